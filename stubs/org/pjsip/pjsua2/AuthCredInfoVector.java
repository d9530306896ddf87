/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public class AuthCredInfoVector extends AbstractList<AuthCredInfo> implements RandomAccess {
  private final List<AuthCredInfo> items = new ArrayList<>();

  public AuthCredInfoVector() {
  }

  public AuthCredInfo get(int index) {
    return items.get(index);
  }

  public AuthCredInfo set(int index, AuthCredInfo value) {
    return items.set(index, value);
  }

  public void add(int index, AuthCredInfo value) {
    modCount++;
    items.add(index, value);
  }

  public AuthCredInfo remove(int index) {
    modCount++;
    return items.remove(index);
  }

  public int size() {
    return items.size();
  }
}
