/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public class LogEntry {
  private final int level;
  private final String msg;

  LogEntry(int level, String msg) {
    this.level = level;
    this.msg = msg;
  }

  public int getLevel() {
    return level;
  }

  public String getMsg() {
    return msg;
  }
}
