/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public class CallMediaInfoVector extends AbstractList<CallMediaInfo> implements RandomAccess {
  private final List<CallMediaInfo> items = new ArrayList<>();

  public CallMediaInfoVector() {
  }

  public CallMediaInfo get(int index) {
    return items.get(index);
  }

  public void add(int index, CallMediaInfo value) {
    modCount++;
    items.add(index, value);
  }

  public int size() {
    return items.size();
  }
}
