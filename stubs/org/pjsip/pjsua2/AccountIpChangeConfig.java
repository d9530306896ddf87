/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public class AccountIpChangeConfig {
  boolean shutdownTp = true;
  boolean hangupCalls;
  long reinviteFlags;

  public AccountIpChangeConfig() {
  }

  public void setShutdownTp(boolean value) {
    shutdownTp = value;
  }

  public void setHangupCalls(boolean value) {
    hangupCalls = value;
  }

  public void setReinviteFlags(long value) {
    reinviteFlags = value;
  }
}
