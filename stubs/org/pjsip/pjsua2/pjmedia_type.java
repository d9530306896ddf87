/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public final class pjmedia_type {
  public final static int PJMEDIA_TYPE_NONE = 0;
  public final static int PJMEDIA_TYPE_AUDIO = 1;
  public final static int PJMEDIA_TYPE_VIDEO = 2;
  public final static int PJMEDIA_TYPE_APPLICATION = 3;
  public final static int PJMEDIA_TYPE_UNKNOWN = 4;
}
