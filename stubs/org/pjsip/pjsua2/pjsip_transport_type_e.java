/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public final class pjsip_transport_type_e {
  public final static int PJSIP_TRANSPORT_UNSPECIFIED = 0;
  public final static int PJSIP_TRANSPORT_UDP = 1;
  public final static int PJSIP_TRANSPORT_TCP = 2;
  public final static int PJSIP_TRANSPORT_TLS = 3;
}
