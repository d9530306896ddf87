/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

/**
 * Log settings. Entries at or below level reach the writer (pjsua2 defaults: level 5, console 4).
 */
public class LogConfig {
  long level = 5;
  long consoleLevel = 4;
  long decor = pj_log_decoration.PJ_LOG_HAS_SENDER | pj_log_decoration.PJ_LOG_HAS_TIME
      | pj_log_decoration.PJ_LOG_HAS_MICRO_SEC | pj_log_decoration.PJ_LOG_HAS_NEWLINE
      | pj_log_decoration.PJ_LOG_HAS_SPACE | pj_log_decoration.PJ_LOG_HAS_THREAD_SWC
      | pj_log_decoration.PJ_LOG_HAS_INDENT;
  LogWriter writer;

  public LogConfig() {
  }

  public void setWriter(LogWriter value) {
    writer = value;
  }

  public long getDecor() {
    return decor;
  }

  public void setDecor(long value) {
    decor = value;
  }

  public void setLevel(long value) {
    level = value;
  }

  public void setConsoleLevel(long value) {
    consoleLevel = value;
  }
}
