/*
 * Java proxy for a native media frame whose buffer, size and type are read and written through
 * pjsua2JNI. The no-arg constructor creates a frame that Java owns, and delete frees it only while
 * that ownership holds.
 */
package org.pjsip.pjsua2;

public class MediaFrame {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public MediaFrame(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }


  public MediaFrame() {
    this(pjsua2JNI.new_MediaFrame(), true);
  }

  public static long getCPtr(MediaFrame obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        pjsua2JNI.delete_MediaFrame(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() { delete(); }

  public void setBuf(ByteVector value) {
    pjsua2JNI.MediaFrame_buf_set(swigCPtr, this, ByteVector.getCPtr(value), value);
  }

  /**
   * Returns null when the native buffer pointer is 0. Otherwise the returned vector does not own
   * the buffer, so deleting it leaves the frame's buffer intact.
   */
  public ByteVector getBuf() {
    long cPtr = pjsua2JNI.MediaFrame_buf_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ByteVector(cPtr, false);
  }

  public void setSize(long value) {
    pjsua2JNI.MediaFrame_size_set(swigCPtr, this, value);
  }

  public long getSize() {
    return pjsua2JNI.MediaFrame_size_get(swigCPtr, this);
  }

  public void setType(int value) {
    pjsua2JNI.MediaFrame_type_set(swigCPtr, this, value);
  }

  public int getType() {
    return pjsua2JNI.MediaFrame_type_get(swigCPtr, this);
  }

}
