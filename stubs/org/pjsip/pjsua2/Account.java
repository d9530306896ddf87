/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

/**
 * A SIP account. create() takes a copy of the config and, with a registrar, registers at once
 * with the party serving the registrar's host: onRegState 200 (with the expiration) when the
 * credentials are accepted, 403 when not, 408 when nobody serves that host, 503 when the URI asks
 * for a transport the endpoint has not created. Callbacks arrive on the SIP thread.
 */
public class Account {
  volatile int id = -1;
  volatile boolean valid;
  volatile boolean registered;
  String idUri = "";
  String registrarUri = "";
  long timeoutSec;
  long retryIntervalSec;
  List<String> proxies = new ArrayList<>();
  List<AuthCredInfo> creds = new ArrayList<>();
  boolean shutdownTp;
  boolean hangupCalls;
  long reinviteFlags;
  ScheduledFuture<?> regTimer;

  public Account() {
  }

  public void create(AccountConfig cfg) {
    Endpoint ep = Endpoint.current;
    if (ep == null || !ep.isInitialised()) {
      throw new IllegalStateException("Account.create: library not initialised");
    }
    if (valid) {
      throw new IllegalStateException("Account already created");
    }
    if (!cfg.idUri.startsWith("sip:") && !cfg.idUri.startsWith("sips:")) {
      throw new IllegalArgumentException("Invalid URI: " + cfg.idUri);
    }
    idUri = cfg.idUri;
    registrarUri = cfg.regConfig.registrarUri == null ? "" : cfg.regConfig.registrarUri;
    timeoutSec = cfg.regConfig.timeoutSec;
    retryIntervalSec = cfg.regConfig.retryIntervalSec;
    proxies = new ArrayList<>(cfg.sipConfig.proxies);
    creds = new ArrayList<>(cfg.sipConfig.authCreds);
    shutdownTp = cfg.ipChangeConfig.shutdownTp;
    hangupCalls = cfg.ipChangeConfig.hangupCalls;
    reinviteFlags = cfg.ipChangeConfig.reinviteFlags;
    synchronized (StandInNetwork.accounts) {
      int free = 0;
      for (boolean taken = true; taken; ) {
        taken = false;
        for (Account a : StandInNetwork.accounts) {
          if (a.valid && a.id == free) {
            taken = true;
            free++;
          }
        }
      }
      id = free;
      valid = true;
      StandInNetwork.accounts.add(this);
    }
    if (!registrarUri.isEmpty() && cfg.regConfig.registerOnAdd) {
      StandInNetwork.post(() -> {
        if (valid) {
          StandInNetwork.register(this, true, true);
        }
      });
    }
  }

  public int getId() {
    return id;
  }

  public boolean isValid() {
    return valid;
  }

  /**
   * true re-registers, false unregisters (onRegState with expiration 0). As in pjsip, unregistering
   * an account that is not registered (its last REGISTER failed or was undone) throws and sends nothing.
   */
  public void setRegistration(boolean renew) {
    if (!valid) {
      throw new IllegalStateException("Invalid account");
    }
    if (registrarUri.isEmpty()) {
      throw new IllegalStateException("Account has no registrar");
    }
    if (!renew && !registered) {
      throw new IllegalStateException("Currently not registered");
    }
    StandInNetwork.post(() -> {
      if (valid) {
        StandInNetwork.register(this, renew, true);
      }
    });
  }

  /** Removes the account: a live registration is dropped at the registrar, no callbacks follow. */
  public void shutdown() {
    if (!valid) {
      return;
    }
    valid = false;
    StandInNetwork.accounts.remove(this);
    StandInNetwork.post(() -> {
      if (regTimer != null) {
        regTimer.cancel(false);
        regTimer = null;
      }
      if (registered) {
        StandInNetwork.register(this, false, false);
      }
    });
  }

  public synchronized void delete() {
    shutdown();
  }

  /** The credential sent in answer to a digest challenge, or null when none is configured. */
  AuthCredInfo credential() {
    for (AuthCredInfo c : creds) {
      if ("Digest".equalsIgnoreCase(c.scheme)) {
        return c;
      }
    }
    return null;
  }

  public void onIncomingCall(OnIncomingCallParam prm) {
  }

  public void onRegState(OnRegStateParam prm) {
  }

  public void onInstantMessage(OnInstantMessageParam prm) {
  }

  public void onInstantMessageStatus(OnInstantMessageStatusParam prm) {
  }
}
