/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public class PresenceStatus {
  private final int status;
  private final String statusText;

  PresenceStatus(int status, String statusText) {
    this.status = status;
    this.statusText = statusText;
  }

  public int getStatus() {
    return status;
  }

  public String getStatusText() {
    return statusText;
  }
}
