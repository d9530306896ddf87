/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The library instance. libCreate, libInit (which takes the log settings) and libStart must run in
 * that order; transports can be created after libInit. Callbacks arrive on the SIP thread.
 */
public class Endpoint {
  static volatile Endpoint current;

  private static final int STATE_NULL = 0;
  private static final int STATE_CREATED = 1;
  private static final int STATE_INIT = 2;
  private static final int STATE_RUNNING = 3;

  private volatile int state = STATE_NULL;
  EpConfig config;
  final Set<Integer> transports = ConcurrentHashMap.newKeySet();
  private int nextTransportId;
  private final Map<String, Short> codecPriorities = new HashMap<>();
  private final Set<Thread> registeredThreads = ConcurrentHashMap.newKeySet();
  private final AudDevManager audDevManager = new AudDevManager();

  public Endpoint() {
    current = this;
  }

  public void libCreate() {
    state = STATE_CREATED;
  }

  public void libInit(EpConfig prmEpConfig) {
    if (state != STATE_CREATED) {
      throw new IllegalStateException("libInit: library not created");
    }
    config = prmEpConfig;
    state = STATE_INIT;
  }

  public void libStart() {
    if (state < STATE_INIT) {
      throw new IllegalStateException("libStart: library not initialised");
    }
    state = STATE_RUNNING;
  }

  public boolean libIsThreadRegistered() {
    return Thread.currentThread().getName().equals("pjsua-sip") || registeredThreads.contains(Thread.currentThread());
  }

  public void libRegisterThread(String name) {
    registeredThreads.add(Thread.currentThread());
  }

  /**
   * Returns the transport id. A TLS transport fails, as in pjsip, when a CA list, certificate or
   * key file it names cannot be read.
   */
  public synchronized int transportCreate(int type, TransportConfig cfg) {
    if (state < STATE_INIT) {
      throw new IllegalStateException("transportCreate: library not initialised");
    }
    if (type == pjsip_transport_type_e.PJSIP_TRANSPORT_TLS) {
      String missing = cfg.tlsConfig.missingFile();
      if (missing != null) {
        throw new IllegalStateException("TLS transport: cannot read " + missing);
      }
    } else if (type != pjsip_transport_type_e.PJSIP_TRANSPORT_UDP && type != pjsip_transport_type_e.PJSIP_TRANSPORT_TCP) {
      throw new IllegalArgumentException("Unsupported transport type " + type);
    }
    transports.add(type);
    return nextTransportId++;
  }

  public synchronized void codecSetPriority(String codec_id, short priority) {
    codecPriorities.put(codec_id, priority);
  }

  public void handleIpChange(IpChangeParam param) {
    requireRunning();
    StandInNetwork.postDelayed(() -> StandInNetwork.ipChange(this), param.restartLisDelay);
  }

  public void hangupAllCalls() {
    requireRunning();
    StandInNetwork.post(StandInNetwork::hangupAll);
  }

  public AudDevManager audDevManager() {
    return audDevManager;
  }

  public void onIpChangeProgress(OnIpChangeProgressParam param) {
  }

  public void onTransportState(OnTransportStateParam param) {
  }

  boolean isInitialised() {
    return state >= STATE_INIT;
  }

  private void requireRunning() {
    if (state != STATE_RUNNING) {
      throw new IllegalStateException("library not started");
    }
  }
}
