/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

/**
 * A snapshot of a call, taken by Call.getInfo.
 */
public class CallInfo {
  private final int state;
  private final int lastStatusCode;
  private final String remoteUri;
  private final String remoteContact;
  private final CallMediaInfoVector media;

  CallInfo(int state, int lastStatusCode, String remoteUri, String remoteContact, CallMediaInfoVector media) {
    this.state = state;
    this.lastStatusCode = lastStatusCode;
    this.remoteUri = remoteUri;
    this.remoteContact = remoteContact;
    this.media = media;
  }

  public int getState() {
    return state;
  }

  public int getLastStatusCode() {
    return lastStatusCode;
  }

  public String getRemoteUri() {
    return remoteUri;
  }

  public String getRemoteContact() {
    return remoteContact;
  }

  public CallMediaInfoVector getMedia() {
    return media;
  }
}
