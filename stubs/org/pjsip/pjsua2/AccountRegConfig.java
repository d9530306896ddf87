/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public class AccountRegConfig {
  String registrarUri = "";
  boolean registerOnAdd = true;
  long timeoutSec = 300;
  long retryIntervalSec = 300;

  AccountRegConfig() {
  }

  public void setRegistrarUri(String value) {
    registrarUri = value;
  }

  public void setTimeoutSec(long value) {
    timeoutSec = value;
  }

  public void setRetryIntervalSec(long value) {
    retryIntervalSec = value;
  }
}
