/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public class AccountVideoConfig {
  boolean autoShowIncoming;
  boolean autoTransmitOutgoing;

  AccountVideoConfig() {
  }

  public void setAutoShowIncoming(boolean value) {
    autoShowIncoming = value;
  }

  public void setAutoTransmitOutgoing(boolean value) {
    autoTransmitOutgoing = value;
  }
}
