/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public class TransportConfig {
  long port;
  TlsConfig tlsConfig = new TlsConfig();

  public TransportConfig() {
  }

  public void setTlsConfig(TlsConfig value) {
    tlsConfig = value;
  }

  /** Reads the "TransportConfig" container of a pjsua2 settings document. */
  public void readObject(ContainerNode node) throws Exception {
    ContainerNode tp = node.readContainer("TransportConfig");
    port = tp.readNumber("port", port);
    ContainerNode tls = tp.optContainer("TlsConfig");
    if (tls != null) {
      tlsConfig.caListFile = tls.readString("CaListFile", tlsConfig.caListFile);
      tlsConfig.certFile = tls.readString("certFile", tlsConfig.certFile);
      tlsConfig.privKeyFile = tls.readString("privKeyFile", tlsConfig.privKeyFile);
      tlsConfig.method = (int) tls.readNumber("method", tlsConfig.method);
      tlsConfig.verifyServer = tls.readBool("verifyServer", tlsConfig.verifyServer);
      tlsConfig.verifyClient = tls.readBool("verifyClient", tlsConfig.verifyClient);
      tlsConfig.requireClientCert = tls.readBool("requireClientCert", tlsConfig.requireClientCert);
    }
  }
}
