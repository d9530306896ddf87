/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public class CallMediaInfo {
  private final int type;
  private final int status;
  private final int videoIncomingWindowId;

  CallMediaInfo(int type, int status, int videoIncomingWindowId) {
    this.type = type;
    this.status = status;
    this.videoIncomingWindowId = videoIncomingWindowId;
  }

  public int getType() {
    return type;
  }

  public int getStatus() {
    return status;
  }

  /** The window showing the incoming video, or -1 when there is none. */
  public int getVideoIncomingWindowId() {
    return videoIncomingWindowId;
  }
}
