/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

import java.io.File;

/**
 * TLS settings. As in pjsip, a TLS transport can only be created when the named CA list,
 * certificate and key files can be read.
 */
public class TlsConfig {
  String caListFile = "";
  String certFile = "";
  String privKeyFile = "";
  int method;
  boolean verifyServer;
  boolean verifyClient;
  boolean requireClientCert;

  public TlsConfig() {
  }

  public void setCaListFile(String value) {
    caListFile = value;
  }

  public void setCertFile(String value) {
    certFile = value;
  }

  public void setPrivKeyFile(String value) {
    privKeyFile = value;
  }

  public void setMethod(int value) {
    method = value;
  }

  public void setVerifyServer(boolean value) {
    verifyServer = value;
  }

  public void setVerifyClient(boolean value) {
    verifyClient = value;
  }

  public void setRequireClientCert(boolean value) {
    requireClientCert = value;
  }

  /** The first named file that cannot be read, or null when all can. */
  String missingFile() {
    for (String name : new String[] {caListFile, certFile, privKeyFile}) {
      if (name != null && !name.isEmpty() && !new File(name).canRead()) {
        return name;
      }
    }
    return null;
  }
}
