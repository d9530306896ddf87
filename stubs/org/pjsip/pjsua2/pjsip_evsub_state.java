/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public final class pjsip_evsub_state {
  public final static int PJSIP_EVSUB_STATE_NULL = 0;
  public final static int PJSIP_EVSUB_STATE_SENT = 1;
  public final static int PJSIP_EVSUB_STATE_ACCEPTED = 2;
  public final static int PJSIP_EVSUB_STATE_PENDING = 3;
  public final static int PJSIP_EVSUB_STATE_ACTIVE = 4;
  public final static int PJSIP_EVSUB_STATE_TERMINATED = 5;
  public final static int PJSIP_EVSUB_STATE_UNKNOWN = 6;
}
