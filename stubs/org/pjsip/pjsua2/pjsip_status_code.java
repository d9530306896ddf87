/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public final class pjsip_status_code {
  public final static int PJSIP_SC_TRYING = 100;
  public final static int PJSIP_SC_RINGING = 180;
  public final static int PJSIP_SC_OK = 200;
  public final static int PJSIP_SC_FORBIDDEN = 403;
  public final static int PJSIP_SC_NOT_FOUND = 404;
  public final static int PJSIP_SC_REQUEST_TIMEOUT = 408;
  public final static int PJSIP_SC_TEMPORARILY_UNAVAILABLE = 480;
  public final static int PJSIP_SC_CALL_TSX_DOES_NOT_EXIST = 481;
  public final static int PJSIP_SC_BUSY_HERE = 486;
  public final static int PJSIP_SC_REQUEST_TERMINATED = 487;
  public final static int PJSIP_SC_SERVICE_UNAVAILABLE = 503;
  public final static int PJSIP_SC_DECLINE = 603;
}
