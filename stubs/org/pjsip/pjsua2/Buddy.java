/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

/**
 * A remote party of an account. sendInstantMessage sends a MESSAGE through the account; its result
 * comes back as Account.onInstantMessageStatus on the SIP thread.
 */
public class Buddy {
  private volatile Account account;
  private String uri = "";
  private volatile int subState = pjsip_evsub_state.PJSIP_EVSUB_STATE_NULL;
  private volatile int presStatus = pjsua_buddy_status.PJSUA_BUDDY_STATUS_UNKNOWN;

  public Buddy() {
  }

  public void create(Account acc, BuddyConfig cfg) {
    if (acc == null || !acc.isValid()) {
      throw new IllegalStateException("Buddy.create: invalid account");
    }
    if (!cfg.uri.startsWith("sip:") && !cfg.uri.startsWith("sips:")) {
      throw new IllegalArgumentException("Invalid URI: " + cfg.uri);
    }
    account = acc;
    uri = cfg.uri;
  }

  /** Presence: active and online while a party serves the buddy's host; reported with onBuddyState. */
  public void subscribePresence(boolean subscribe) {
    Account acc = requireAccount();
    StandInNetwork.post(() -> {
      if (account == null) {
        return;
      }
      if (!subscribe) {
        subState = pjsip_evsub_state.PJSIP_EVSUB_STATE_NULL;
        presStatus = pjsua_buddy_status.PJSUA_BUDDY_STATUS_UNKNOWN;
      } else if (StandInNetwork.route(acc, uri, new int[1]) != null) {
        subState = pjsip_evsub_state.PJSIP_EVSUB_STATE_ACTIVE;
        presStatus = pjsua_buddy_status.PJSUA_BUDDY_STATUS_ONLINE;
      } else {
        subState = pjsip_evsub_state.PJSIP_EVSUB_STATE_TERMINATED;
        presStatus = pjsua_buddy_status.PJSUA_BUDDY_STATUS_UNKNOWN;
      }
      onBuddyState();
    });
  }

  public BuddyInfo getInfo() {
    requireAccount();
    return new BuddyInfo(subState, new PresenceStatus(presStatus, ""));
  }

  public void sendInstantMessage(SendInstantMessageParam prm) {
    Account acc = requireAccount();
    String to = uri;
    String body = prm.content;
    StandInNetwork.post(() -> {
      if (acc.isValid()) {
        StandInNetwork.message(acc, to, body);
      }
    });
  }

  public synchronized void delete() {
    account = null;
  }

  public void onBuddyState() {
  }

  private Account requireAccount() {
    Account acc = account;
    if (acc == null || !acc.isValid()) {
      throw new IllegalStateException("Invalid buddy");
    }
    return acc;
  }
}
