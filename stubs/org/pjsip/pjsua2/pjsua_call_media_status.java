/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public final class pjsua_call_media_status {
  public final static int PJSUA_CALL_MEDIA_NONE = 0;
  public final static int PJSUA_CALL_MEDIA_ACTIVE = 1;
  public final static int PJSUA_CALL_MEDIA_LOCAL_HOLD = 2;
  public final static int PJSUA_CALL_MEDIA_REMOTE_HOLD = 3;
  public final static int PJSUA_CALL_MEDIA_ERROR = 4;
}
