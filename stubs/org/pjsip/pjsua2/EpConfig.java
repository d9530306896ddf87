/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public class EpConfig {
  private final UaConfig uaConfig = new UaConfig();
  private final LogConfig logConfig = new LogConfig();
  private final MediaConfig medConfig = new MediaConfig();

  public EpConfig() {
  }

  public UaConfig getUaConfig() {
    return uaConfig;
  }

  public LogConfig getLogConfig() {
    return logConfig;
  }

  public MediaConfig getMedConfig() {
    return medConfig;
  }

  /** Reads the "EpConfig" container of a pjsua2 settings document. */
  public void readObject(ContainerNode node) throws Exception {
    ContainerNode ep = node.readContainer("EpConfig");
    ContainerNode ua = ep.optContainer("UaConfig");
    if (ua != null) {
      uaConfig.userAgent = ua.readString("userAgent", uaConfig.userAgent);
      uaConfig.threadCnt = ua.readNumber("threadCnt", uaConfig.threadCnt);
      uaConfig.mainThreadOnly = ua.readBool("mainThreadOnly", uaConfig.mainThreadOnly);
      uaConfig.stunServer = ua.readStringVector("stunServer");
    }
    ContainerNode log = ep.optContainer("LogConfig");
    if (log != null) {
      logConfig.level = log.readNumber("level", logConfig.level);
      logConfig.consoleLevel = log.readNumber("consoleLevel", logConfig.consoleLevel);
      logConfig.decor = log.readNumber("decor", logConfig.decor);
    }
    ContainerNode med = ep.optContainer("MediaConfig");
    if (med != null) {
      medConfig.ecOptions = med.readNumber("ecOptions", medConfig.ecOptions);
      medConfig.ecTailLen = med.readNumber("ecTailLen", medConfig.ecTailLen);
    }
  }
}
