/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public class AccountMediaConfig {
  int srtpUse;
  int srtpSecureSignaling = 1;

  AccountMediaConfig() {
  }

  public void setSrtpUse(int value) {
    srtpUse = value;
  }

  public void setSrtpSecureSignaling(int value) {
    srtpSecureSignaling = value;
  }
}
