/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/** The list behind the binding's vectors of one element type (StringVector, AuthCredInfoVector). */
abstract class StandInVector<E> extends AbstractList<E> implements RandomAccess {
  private final List<E> items = new ArrayList<>();

  public E get(int index) {
    return items.get(index);
  }

  public E set(int index, E value) {
    return items.set(index, value);
  }

  public void add(int index, E value) {
    modCount++;
    items.add(index, value);
  }

  public E remove(int index) {
    modCount++;
    return items.remove(index);
  }

  public int size() {
    return items.size();
  }
}
