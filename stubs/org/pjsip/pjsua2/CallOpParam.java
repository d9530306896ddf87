/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

/**
 * Options of a call operation. statusCode 0 lets the operation pick its usual code.
 */
public class CallOpParam {
  int statusCode;

  public CallOpParam() {
  }

  public CallOpParam(boolean useDefaultCallSetting) {
  }

  public void setStatusCode(int value) {
    statusCode = value;
  }
}
