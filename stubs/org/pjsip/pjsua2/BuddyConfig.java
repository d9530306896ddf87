/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public class BuddyConfig {
  String uri = "";
  boolean subscribe;

  public BuddyConfig() {
  }

  public void setUri(String value) {
    uri = value;
  }

  public boolean getSubscribe() {
    return subscribe;
  }

  /** Reads the "BuddyConfig" container of a pjsua2 settings document. */
  public void readObject(ContainerNode node) throws Exception {
    ContainerNode buddy = node.readContainer("BuddyConfig");
    uri = buddy.readString("uri", uri);
    subscribe = buddy.readBool("subscribe", subscribe);
  }
}
