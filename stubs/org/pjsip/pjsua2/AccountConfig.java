/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An account's settings. The getters return the live parts (as the SWIG binding does), so changes
 * made through them stay in this config; Account.create takes a copy.
 */
public class AccountConfig {
  String idUri = "";
  final AccountRegConfig regConfig = new AccountRegConfig();
  final AccountSipConfig sipConfig = new AccountSipConfig();
  final AccountNatConfig natConfig = new AccountNatConfig();
  final AccountMediaConfig mediaConfig = new AccountMediaConfig();
  final AccountVideoConfig videoConfig = new AccountVideoConfig();
  AccountIpChangeConfig ipChangeConfig = new AccountIpChangeConfig();

  public AccountConfig() {
  }

  public void setIdUri(String value) {
    idUri = value;
  }

  public AccountRegConfig getRegConfig() {
    return regConfig;
  }

  public AccountSipConfig getSipConfig() {
    return sipConfig;
  }

  public AccountNatConfig getNatConfig() {
    return natConfig;
  }

  public AccountMediaConfig getMediaConfig() {
    return mediaConfig;
  }

  public AccountVideoConfig getVideoConfig() {
    return videoConfig;
  }

  public void setIpChangeConfig(AccountIpChangeConfig value) {
    ipChangeConfig = value;
  }

  /** Reads the "AccountConfig" container of a pjsua2 settings document. */
  public void readObject(ContainerNode node) throws Exception {
    ContainerNode acc = node.readContainer("AccountConfig");
    idUri = acc.readString("idUri", idUri);
    // Each sub-container and member is optional in this stub: a missing one keeps the value
    // already set. pjsua2's own reader throws on a missing member. Only the fields read below are
    // loaded, so any other settings in the document are ignored.
    ContainerNode reg = acc.optContainer("AccountRegConfig");
    if (reg != null) {
      regConfig.registrarUri = reg.readString("registrarUri", regConfig.registrarUri);
      regConfig.registerOnAdd = reg.readBool("registerOnAdd", regConfig.registerOnAdd);
      regConfig.timeoutSec = reg.readNumber("timeoutSec", regConfig.timeoutSec);
      regConfig.retryIntervalSec = reg.readNumber("retryIntervalSec", regConfig.retryIntervalSec);
    }
    ContainerNode sip = acc.optContainer("AccountSipConfig");
    if (sip != null) {
      sipConfig.proxies = sip.readStringVector("proxies");
      Object creds = sip.readOptional("authCreds");
      sipConfig.authCreds.clear();
      if (creds instanceof JSONArray) {
        JSONArray a = (JSONArray) creds;
        for (int i = 0; i < a.length(); i++) {
          JSONObject c = a.getJSONObject(i);
          c = c.optJSONObject("AuthCredInfo") != null ? c.getJSONObject("AuthCredInfo") : c;
          sipConfig.authCreds.add(new AuthCredInfo(c.optString("scheme"), c.optString("realm"),
              c.optString("username"), c.optInt("dataType"), c.optString("data")));
        }
      }
    }
    ContainerNode nat = acc.optContainer("AccountNatConfig");
    if (nat != null) {
      natConfig.iceEnabled = nat.readBool("iceEnabled", natConfig.iceEnabled);
      natConfig.contactRewriteUse = (int) nat.readNumber("contactRewriteUse", natConfig.contactRewriteUse);
    }
    ContainerNode med = acc.optContainer("AccountMediaConfig");
    if (med != null) {
      mediaConfig.srtpUse = (int) med.readNumber("srtpUse", mediaConfig.srtpUse);
      mediaConfig.srtpSecureSignaling = (int) med.readNumber("srtpSecureSignaling", mediaConfig.srtpSecureSignaling);
    }
    ContainerNode vid = acc.optContainer("AccountVideoConfig");
    if (vid != null) {
      videoConfig.autoShowIncoming = vid.readBool("autoShowIncoming", videoConfig.autoShowIncoming);
      videoConfig.autoTransmitOutgoing = vid.readBool("autoTransmitOutgoing", videoConfig.autoTransmitOutgoing);
    }
    ContainerNode ipc = acc.optContainer("AccountIpChangeConfig");
    if (ipc != null) {
      ipChangeConfig.shutdownTp = ipc.readBool("shutdownTp", ipChangeConfig.shutdownTp);
      ipChangeConfig.hangupCalls = ipc.readBool("hangupCalls", ipChangeConfig.hangupCalls);
      ipChangeConfig.reinviteFlags = ipc.readNumber("reinviteFlags", ipChangeConfig.reinviteFlags);
    }
  }
}
