/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public class OnInstantMessageStatusParam {
  private final String toUri;
  private final int code;
  private final String msgBody;

  OnInstantMessageStatusParam(String toUri, int code, String msgBody) {
    this.toUri = toUri;
    this.code = code;
    this.msgBody = msgBody;
  }

  public String getToUri() {
    return toUri;
  }

  public int getCode() {
    return code;
  }

  /** The body of the message this status is for. */
  public String getMsgBody() {
    return msgBody;
  }
}
