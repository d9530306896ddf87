/*
 * Java proxy for a native audio media port reached through pjsua2JNI. It keeps its own native
 * pointer, and the AudioMedia base holds the upcast one. The no-arg constructor creates a
 * Java-owned native object and connects it as a SWIG director. That lets native frame callbacks
 * reach Java overrides of onFrameReceived and onFrameRequested. delete and finalize release the
 * native object only while Java owns it.
 */
package org.pjsip.pjsua2;

public class AudioMediaPort extends AudioMedia {
  private transient long swigCPtr;

  public AudioMediaPort(long cPtr, boolean cMemoryOwn) {
    super(pjsua2JNI.AudioMediaPort_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public AudioMediaPort() {
    this(pjsua2JNI.new_AudioMediaPort(), true);
    // Director connection routes native virtual calls back to this Java object.
    pjsua2JNI.AudioMediaPort_director_connect(this, swigCPtr, true, true);
  }

  public static long getCPtr(AudioMediaPort obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void createPort(String name, MediaFormatAudio fmt) throws Exception {
    pjsua2JNI.AudioMediaPort_createPort(swigCPtr, this, name, MediaFormatAudio.getCPtr(fmt), fmt);
  }

  /**
   * Zeroing the pointer makes repeated calls no-ops. The base delete then clears its own state.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        pjsua2JNI.delete_AudioMediaPort(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void finalize() { delete(); }

  public void onFrameReceived(MediaFrame frame) {
    // The exact class calls the native virtual. A subclass calls the explicit base implementation,
    // so native dispatch does not loop back into the Java override.
    if (getClass() == AudioMediaPort.class) pjsua2JNI.AudioMediaPort_onFrameReceived(swigCPtr, this, MediaFrame.getCPtr(frame), frame); else pjsua2JNI.AudioMediaPort_onFrameReceivedSwigExplicitAudioMediaPort(swigCPtr, this, MediaFrame.getCPtr(frame), frame);
  }

  public void onFrameRequested(MediaFrame frame) {
    if (getClass() == AudioMediaPort.class) pjsua2JNI.AudioMediaPort_onFrameRequested(swigCPtr, this, MediaFrame.getCPtr(frame), frame); else pjsua2JNI.AudioMediaPort_onFrameRequestedSwigExplicitAudioMediaPort(swigCPtr, this, MediaFrame.getCPtr(frame), frame);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, delete leaves the native object in place and native code owns it.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    pjsua2JNI.AudioMediaPort_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    pjsua2JNI.AudioMediaPort_change_ownership(this, swigCPtr, true);
  }

}
