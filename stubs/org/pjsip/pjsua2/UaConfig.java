/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public class UaConfig {
  String userAgent = "";
  StringVector stunServer = new StringVector();
  long threadCnt = 1;
  boolean mainThreadOnly;

  public UaConfig() {
  }

  public void setUserAgent(String value) {
    userAgent = value;
  }

  public void setStunServer(StringVector value) {
    stunServer = value;
  }

  public void setThreadCnt(long value) {
    threadCnt = value;
  }

  public void setMainThreadOnly(boolean value) {
    mainThreadOnly = value;
  }
}
