/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public class MediaFormatAudio {
  private transient long swigCPtr;

  public MediaFormatAudio() {
    swigCPtr = pjsua2JNI.newHandle(this);
  }

  public static long getCPtr(MediaFormatAudio obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
