/*
 * Exposes a native vector of shorts as a mutable List<Short>. Every read, write and size query is
 * a JNI call, and no elements are cached in Java. Structural changes bump modCount, so
 * AbstractList iterators fail fast when the vector changes during iteration. The native memory is
 * freed by delete only when this proxy owns it.
 */
package org.pjsip.pjsua2;

import java.util.AbstractList;
import java.util.RandomAccess;

public class ByteVector extends AbstractList<Short>
  implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Passing false wraps memory owned elsewhere, as MediaFrame.getBuf does, so delete will not free
   * it.
   */
  public ByteVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

private void doAdd(short x) {
    pjsua2JNI.ByteVector_doAdd__SWIG_0(swigCPtr, this, x);
}
private void doAdd(int index, short x) {
    pjsua2JNI.ByteVector_doAdd__SWIG_1(swigCPtr, this, index, x);
}
public Short get(int index) {
return doGet(index);
}
public Short remove(int index) {
// modCount rises only for structural changes; set leaves it alone because the size stays the same.
modCount++;
return doRemove(index);
}
public Short set(int index, Short val) {
return doSet(index, val);
}
/**
 * Unboxing a null Short throws NullPointerException before any native call is made.
 */
public boolean add(Short x) {
modCount++;
doAdd(x);
return true;
}
/**
 * Reserving arr.length first lets the per-element adds run without repeated native reallocation.
 */
public ByteVector(short[] arr) {
this();
this.reserve(arr.length);
for(short x : arr) add(x);
}
public void add(int idx, Short val) {
modCount++;
doAdd(idx, val);
}
public ByteVector(Iterable<Short> vec) {
this();
for(Short x : vec) add(x);
}


  public ByteVector() {
    this(pjsua2JNI.new_ByteVector__SWIG_0(), true);
  }

  /**
   * Builds a new native vector from arg0's native contents.
   */
  public ByteVector(ByteVector arg0) {
    this(pjsua2JNI.new_ByteVector__SWIG_1(ByteVector.getCPtr(arg0), arg0), true);
  }

  public ByteVector(int n, short value) {
    this(pjsua2JNI.new_ByteVector__SWIG_2(n, value), true);
  }

  private short doGet(int index) {
    return pjsua2JNI.ByteVector_doGet(swigCPtr, this, index);
  }

  private short doRemove(int index) {
    return pjsua2JNI.ByteVector_doRemove(swigCPtr, this, index);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    pjsua2JNI.ByteVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  private short doSet(int index, short e) {
    return pjsua2JNI.ByteVector_doSet(swigCPtr, this, index, e);
  }

  private int doSize() {
    return pjsua2JNI.ByteVector_doSize(swigCPtr, this);
  }

  public static long getCPtr(ByteVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long capacity() {
    return pjsua2JNI.ByteVector_capacity(swigCPtr, this);
  }

  public void clear() {
pjsua2JNI.ByteVector_clear(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        pjsua2JNI.delete_ByteVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() { delete(); }

  public boolean isEmpty() {
    return pjsua2JNI.ByteVector_isEmpty(swigCPtr, this);
  }

  /**
   * Removes the elements from fromIndex up to but not including toIndex, matching the AbstractList
   * contract.
   */
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public void reserve(long n) {
    pjsua2JNI.ByteVector_reserve(swigCPtr, this, n);
  }

  public int size() {
    return doSize();
  }

}
