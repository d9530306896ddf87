/*
 * Opaque native pointer holder with no operations; getCPtr yields 0 for null, and the
 * constructor's flag is ignored.
 */
package org.pjsip.pjsua2;

public class SWIGTYPE_p_pjmedia_aud_dev_index {
  private transient long swigCPtr;

  public SWIGTYPE_p_pjmedia_aud_dev_index(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_pjmedia_aud_dev_index() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_pjmedia_aud_dev_index obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
