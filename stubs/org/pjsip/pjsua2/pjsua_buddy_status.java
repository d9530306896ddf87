/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public final class pjsua_buddy_status {
  public final static int PJSUA_BUDDY_STATUS_UNKNOWN = 0;
  public final static int PJSUA_BUDDY_STATUS_ONLINE = 1;
  public final static int PJSUA_BUDDY_STATUS_OFFLINE = 2;
}
