/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public class BuddyInfo {
  private final int subState;
  private final PresenceStatus presStatus;

  BuddyInfo(int subState, PresenceStatus presStatus) {
    this.subState = subState;
    this.presStatus = presStatus;
  }

  public int getSubState() {
    return subState;
  }

  public PresenceStatus getPresStatus() {
    return presStatus;
  }
}
