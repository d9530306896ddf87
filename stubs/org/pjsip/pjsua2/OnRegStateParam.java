/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public class OnRegStateParam {
  private final int code;
  private final String reason;
  private final long expiration;

  OnRegStateParam(int code, String reason, long expiration) {
    this.code = code;
    this.reason = reason;
    this.expiration = expiration;
  }

  public int getCode() {
    return code;
  }

  public String getReason() {
    return reason;
  }

  /** Seconds the registration lasts; 0 after unregistering or a failure. */
  public long getExpiration() {
    return expiration;
  }
}
