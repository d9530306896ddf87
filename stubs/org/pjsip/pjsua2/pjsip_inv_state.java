/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public final class pjsip_inv_state {
  public final static int PJSIP_INV_STATE_NULL = 0;
  public final static int PJSIP_INV_STATE_CALLING = 1;
  public final static int PJSIP_INV_STATE_INCOMING = 2;
  public final static int PJSIP_INV_STATE_EARLY = 3;
  public final static int PJSIP_INV_STATE_CONNECTING = 4;
  public final static int PJSIP_INV_STATE_CONFIRMED = 5;
  public final static int PJSIP_INV_STATE_DISCONNECTED = 6;
}
