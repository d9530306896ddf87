/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public class StringVector extends AbstractList<String> implements RandomAccess {
  private final List<String> items = new ArrayList<>();

  public StringVector() {
  }

  public String get(int index) {
    return items.get(index);
  }

  public String set(int index, String value) {
    return items.set(index, value);
  }

  public void add(int index, String value) {
    modCount++;
    items.add(index, value);
  }

  public String remove(int index) {
    modCount++;
    return items.remove(index);
  }

  public int size() {
    return items.size();
  }
}
