/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public class OnInstantMessageParam {
  private final String fromUri;
  private final String toUri;
  private final String contactUri;
  private final String contentType;
  private final String msgBody;

  OnInstantMessageParam(String fromUri, String toUri, String contactUri, String contentType, String msgBody) {
    this.fromUri = fromUri;
    this.toUri = toUri;
    this.contactUri = contactUri;
    this.contentType = contentType;
    this.msgBody = msgBody;
  }

  public String getFromUri() {
    return fromUri;
  }

  public String getToUri() {
    return toUri;
  }

  public String getContactUri() {
    return contactUri;
  }

  public String getContentType() {
    return contentType;
  }

  public String getMsgBody() {
    return msgBody;
  }
}
