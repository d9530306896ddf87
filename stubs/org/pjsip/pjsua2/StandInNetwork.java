/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * This class is the stand-in's own part (no pjsua2 API): the SIP "wire" between the app's
 * accounts and calls and the remote parties (the door-station/registrar stand-in), all in process.
 * Every callback pjsua2 would make reaches the app on one background "SIP thread", never on the
 * caller's thread. No media flows: calls only move through pjsua2's states.
 */
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInNetwork {

  /**
   * A remote SIP party serving one host (a registrar, a device). Its methods run on the SIP thread;
   * they answer with a SIP status code and must not block.
   */
  public interface Peer {
    /** REGISTER; request.expires 0 unregisters. */
    int onRegister(Request request);

    /** MESSAGE; a reply is sent later with StandInNetwork.sendMessage. */
    int onMessage(Request request);

    /**
     * INVITE from the app (request.callId). 180 rings (answer later with StandInNetwork.answer),
     * 200 answers at once, 300 and above refuses.
     */
    int onInvite(Request request);

    /** The app answered a call this peer placed. */
    void onCallAnswered(int callId);

    /** The app re-INVITEd a confirmed call. */
    void onCallReinvited(int callId);

    /** A call ended from the app's side (or the network's), with the SIP code the app sees. */
    void onCallEnded(int callId, int code);
  }

  /** One request as the peer receives it; user and password are the digest credentials sent. */
  public static final class Request {
    public final String method;
    public final String fromUri;
    public final String toUri;
    public final String user;
    public final String password;
    public final String body;
    public final long expires;
    public final int callId;

    Request(String method, String fromUri, String toUri, AuthCredInfo cred, String body, long expires, int callId) {
      this.method = method;
      this.fromUri = fromUri;
      this.toUri = toUri;
      this.user = cred == null ? null : cred.username;
      this.password = cred == null ? null : cred.data;
      this.body = body;
      this.expires = expires;
      this.callId = callId;
    }
  }

  static final int TP_STATE_CONNECTED = 0;
  static final int TP_STATE_DISCONNECTED = 1;
  static final int IP_CHANGE_OP_RESTART_LIS = 1;
  static final int IP_CHANGE_OP_ACC_SHUTDOWN_TP = 2;
  static final int IP_CHANGE_OP_ACC_UPDATE_CONTACT = 3;
  static final int IP_CHANGE_OP_ACC_HANGUP_CALLS = 4;
  static final int IP_CHANGE_OP_ACC_REINVITE_CALLS = 5;
  static final int IP_CHANGE_OP_COMPLETED = 6;
  /** Media packets per second counted for a stream while the peer sends. */
  static final int PACKETS_PER_SECOND = 50;

  static final ScheduledExecutorService SIP_THREAD = Executors.newSingleThreadScheduledExecutor(r -> {
    Thread t = new Thread(r, "pjsua-sip");
    t.setDaemon(true);
    return t;
  });

  static final Map<String, Peer> peers = new ConcurrentHashMap<>();
  static final List<Account> accounts = new CopyOnWriteArrayList<>();
  static final Map<Integer, Dialog> dialogs = new ConcurrentHashMap<>();
  static final AtomicInteger nextCallId = new AtomicInteger();
  static final AtomicInteger nextWindowId = new AtomicInteger();
  static final AtomicInteger nextPortId = new AtomicInteger(1);
  /** Conference bridge ports by id; port 0 is the sound device. */
  static final Map<Integer, Port> ports = new ConcurrentHashMap<>();
  /** Incoming video windows by id, with the handle last set (null: none). */
  static final Map<Integer, VideoWindowHandle[]> windows = new ConcurrentHashMap<>();
  /** Connection-oriented transports (host + type) that reached a peer. */
  static final Set<String> connections = ConcurrentHashMap.newKeySet();

  private StandInNetwork() {
  }

  // ---- for the remote party ----

  /** Serves host (an IP address or name, no port) with peer until detach. */
  public static void attach(String host, Peer peer) {
    if (peers.putIfAbsent(host, peer) != null) {
      throw new IllegalStateException("host already served: " + host);
    }
  }

  /** Stops serving host: its calls end (408 for the app), its TCP/TLS connections drop. */
  public static void detach(String host, Peer peer) {
    if (!peers.remove(host, peer)) {
      return;
    }
    post(() -> {
      for (Dialog d : new ArrayList<>(dialogs.values())) {
        if (d.peer == peer) {
          end(d, pjsip_status_code.PJSIP_SC_REQUEST_TIMEOUT, false);
        }
      }
      for (String c : new ArrayList<>(connections)) {
        if (c.startsWith(host + "/")) {
          connections.remove(c);
          transportState(TP_STATE_DISCONNECTED);
        }
      }
    });
  }

  /**
   * Sends a MESSAGE to the live account whose id URI is toUri. False when there is none (the
   * request would time out).
   */
  public static boolean sendMessage(String fromUri, String toUri, String body) {
    Account acc = findAccount(toUri);
    if (acc == null) {
      return false;
    }
    post(() -> {
      if (acc.isValid()) {
        log(4, "MESSAGE from " + fromUri + " to " + toUri);
        acc.onInstantMessage(new OnInstantMessageParam(fromUri, toUri, "<" + fromUri + ">", "text/plain", body));
      }
    });
    return true;
  }

  /**
   * Sends an INVITE from peer to the live account whose id URI is toUri; it arrives as
   * Account.onIncomingCall. Returns the call id, or -1 when no such account exists.
   */
  public static int invite(Peer peer, String fromUri, String toUri) {
    Account acc = findAccount(toUri);
    if (acc == null) {
      return -1;
    }
    Dialog d = new Dialog(nextCallId.getAndIncrement(), acc, peer, true, fromUri);
    dialogs.put(d.id, d);
    d.state = pjsip_inv_state.PJSIP_INV_STATE_INCOMING;
    post(() -> {
      if (!acc.isValid()) {
        end(d, pjsip_status_code.PJSIP_SC_NOT_FOUND, true);
        return;
      }
      log(4, "INVITE from " + fromUri + ", call " + d.id);
      acc.onIncomingCall(new OnIncomingCallParam(d.id));
    });
    return d.id;
  }

  /** The peer answers the app's call (200 OK): connecting, media, confirmed. */
  public static void answer(int callId) {
    post(() -> {
      Dialog d = dialogs.get(callId);
      if (d != null && !d.incoming && d.state < pjsip_inv_state.PJSIP_INV_STATE_CONNECTING) {
        connect(d);
      }
    });
  }

  /** The peer ends a call; the app sees DISCONNECTED with code. */
  public static void endCall(int callId, int code) {
    post(() -> {
      Dialog d = dialogs.get(callId);
      if (d != null) {
        end(d, code, false);
      }
    });
  }

  /** The peer starts or stops sending media on a call (received packets grow while it sends). */
  public static void setSending(int callId, boolean sending) {
    Dialog d = dialogs.get(callId);
    if (d != null) {
      synchronized (d) {
        d.peerSending = sending;
        d.updateSending();
      }
    }
  }

  // ---- the SIP thread ----

  static void post(Runnable task) {
    SIP_THREAD.execute(guard(task));
  }

  static ScheduledFuture<?> postDelayed(Runnable task, long delayMs) {
    return SIP_THREAD.schedule(guard(task), delayMs, TimeUnit.MILLISECONDS);
  }

  private static Runnable guard(Runnable task) {
    return () -> {
      try {
        task.run();
      } catch (Throwable t) {
        // A failing app callback must not stop the SIP thread.
        t.printStackTrace();
      }
    };
  }

  static void log(int level, String msg) {
    Endpoint ep = Endpoint.current;
    LogConfig cfg = ep == null || ep.config == null ? null : ep.config.getLogConfig();
    if (cfg != null && cfg.writer != null && level <= cfg.level) {
      cfg.writer.write(new LogEntry(msg));
    }
  }

  static void transportState(int state) {
    Endpoint ep = Endpoint.current;
    if (ep != null) {
      ep.onTransportState(new OnTransportStateParam(state));
    }
  }

  // ---- addressing ----

  /** "sip:user@host:port;params" → "user@host" (no port, no params, lower-case host). */
  static String addressOf(String uri) {
    String s = uri == null ? "" : uri.trim();
    if (s.startsWith("<") && s.endsWith(">")) {
      s = s.substring(1, s.length() - 1);
    }
    int colon = s.indexOf(':');
    if (s.startsWith("sip:") || s.startsWith("sips:")) {
      s = s.substring(colon + 1);
    }
    int semi = s.indexOf(';');
    if (semi >= 0) {
      s = s.substring(0, semi);
    }
    int at = s.indexOf('@');
    String user = at >= 0 ? s.substring(0, at + 1) : "";
    String host = s.substring(at + 1);
    int port = host.lastIndexOf(':');
    if (port >= 0 && host.indexOf(':') == port) {
      host = host.substring(0, port);
    }
    return user + host.toLowerCase();
  }

  static String hostOf(String uri) {
    String a = addressOf(uri);
    return a.substring(a.indexOf('@') + 1);
  }

  /** The transport a URI asks for: "sips:" or ";transport=tls" TLS, ";transport=tcp" TCP, else UDP. */
  static int transportOf(String uri) {
    String s = uri == null ? "" : uri.toLowerCase();
    if (s.startsWith("sips:") || s.contains(";transport=tls")) {
      return pjsip_transport_type_e.PJSIP_TRANSPORT_TLS;
    }
    if (s.contains(";transport=tcp")) {
      return pjsip_transport_type_e.PJSIP_TRANSPORT_TCP;
    }
    return pjsip_transport_type_e.PJSIP_TRANSPORT_UDP;
  }

  static Account findAccount(String uri) {
    String address = addressOf(uri);
    Account found = null;
    for (Account acc : accounts) {
      if (acc.isValid() && addressOf(acc.idUri).equals(address)) {
        found = acc;
      }
    }
    return found;
  }

  /**
   * Where a request of acc to targetUri goes: through the account's first proxy when it has one,
   * else to the target's host. Returns the peer, or sets a failure code in status[0].
   */
  static Peer route(Account acc, String targetUri, int[] status) {
    String next = acc.proxies.isEmpty() ? targetUri : acc.proxies.get(0);
    int transport = transportOf(next);
    Endpoint ep = Endpoint.current;
    if (ep == null || !ep.transports.contains(transport)) {
      status[0] = pjsip_status_code.PJSIP_SC_SERVICE_UNAVAILABLE;
      return null;
    }
    String host = hostOf(next);
    Peer peer = peers.get(host);
    if (peer == null) {
      status[0] = pjsip_status_code.PJSIP_SC_REQUEST_TIMEOUT;
      return null;
    }
    if (transport != pjsip_transport_type_e.PJSIP_TRANSPORT_UDP && connections.add(host + "/" + transport)) {
      transportState(TP_STATE_CONNECTED);
    }
    return peer;
  }

  static String reason(int code) {
    switch (code) {
      case 100: return "Trying";
      case 180: return "Ringing";
      case 200: return "OK";
      case 401: return "Unauthorized";
      case 403: return "Forbidden";
      case 404: return "Not Found";
      case 408: return "Request Timeout";
      case 480: return "Temporarily Unavailable";
      case 486: return "Busy Here";
      case 487: return "Request Terminated";
      case 503: return "Service Unavailable";
      case 603: return "Decline";
      default: return "Status " + code;
    }
  }

  // ---- registration ----

  /** REGISTER (renew) or un-REGISTER, then onRegState; a registration refreshes before it expires. */
  static void register(Account acc, boolean renew, boolean report) {
    if (acc.regTimer != null) {
      acc.regTimer.cancel(false);
      acc.regTimer = null;
    }
    int[] status = {0};
    Peer peer = route(acc, acc.registrarUri, status);
    int code = status[0];
    if (peer != null) {
      code = peer.onRegister(new Request("REGISTER", acc.idUri, acc.registrarUri, acc.credential(),
          null, renew ? acc.timeoutSec : 0, -1));
    }
    boolean ok = code / 100 == 2;
    acc.registered = ok && renew;
    log(4, "REGISTER " + acc.registrarUri + (renew ? "" : " (unregister)") + ": " + code);
    if (report && acc.isValid()) {
      acc.onRegState(new OnRegStateParam(code, reason(code), acc.registered ? acc.timeoutSec : 0));
    }
    if (!acc.isValid()) {
      return;
    }
    if (acc.registered) {
      long refreshSec = Math.max(1, acc.timeoutSec - 5);
      acc.regTimer = postDelayed(() -> {
        if (acc.isValid() && acc.registered) {
          register(acc, true, true);
        }
      }, refreshSec * 1000);
    } else if (renew && acc.retryIntervalSec > 0 && (code == 408 || code / 100 == 5 || code / 100 == 6)) {
      acc.regTimer = postDelayed(() -> {
        if (acc.isValid() && !acc.registered) {
          register(acc, true, true);
        }
      }, acc.retryIntervalSec * 1000);
    }
  }

  // ---- messages and presence ----

  static void message(Account acc, String toUri, String body) {
    int[] status = {0};
    Peer peer = route(acc, toUri, status);
    int code = status[0];
    if (peer != null) {
      code = peer.onMessage(new Request("MESSAGE", acc.idUri, toUri, acc.credential(), body, 0, -1));
    }
    log(4, "MESSAGE to " + toUri + ": " + code);
    if (acc.isValid()) {
      acc.onInstantMessageStatus(new OnInstantMessageStatusParam(toUri, code, body));
    }
  }

  // ---- calls ----

  /** A call as the stand-in keeps it; the app's Call object is bound to it by id. */
  static final class Dialog {
    final int id;
    final Account account;
    final boolean incoming;
    final String remoteUri;
    Peer peer;
    volatile int state = pjsip_inv_state.PJSIP_INV_STATE_NULL;
    volatile int lastStatusCode;
    volatile Call call;
    volatile boolean mediaActive;
    AudioMedia audio;
    int windowId = -1;
    boolean peerSending = true;
    long rxPackets;
    long sendingSince = -1;

    Dialog(int id, Account account, Peer peer, boolean incoming, String remoteUri) {
      this.id = id;
      this.account = account;
      this.peer = peer;
      this.incoming = incoming;
      this.remoteUri = remoteUri;
    }

    synchronized long rxPackets() {
      long now = System.currentTimeMillis();
      return rxPackets + (sendingSince < 0 ? 0 : (now - sendingSince) * PACKETS_PER_SECOND / 1000);
    }

    /** Folds the running count in and restarts or stops it as media and the peer allow. */
    synchronized void updateSending() {
      rxPackets = rxPackets();
      sendingSince = mediaActive && peerSending ? System.currentTimeMillis() : -1;
    }

    CallInfo info() {
      CallMediaInfoVector media = new CallMediaInfoVector();
      int status = mediaActive ? pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE : pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE;
      media.add(new CallMediaInfo(pjmedia_type.PJMEDIA_TYPE_AUDIO, status, -1));
      media.add(new CallMediaInfo(pjmedia_type.PJMEDIA_TYPE_VIDEO, status, mediaActive ? windowId : -1));
      return new CallInfo(state, lastStatusCode, remoteUri, "<" + remoteUri + ">", media);
    }
  }

  static void setState(Dialog d, int state, int code) {
    d.state = state;
    d.lastStatusCode = code;
    Call call = d.call;
    if (call != null) {
      call.onCallState(new OnCallStateParam());
    }
  }

  /** SDP negotiated: audio gets a bridge port, video an incoming window; media state reported. */
  static void mediaUpdate(Dialog d) {
    if (!d.mediaActive) {
      int port = nextPortId.getAndIncrement();
      ports.put(port, new Port());
      d.audio = new AudioMedia(port);
      d.windowId = nextWindowId.getAndIncrement();
      windows.put(d.windowId, new VideoWindowHandle[1]);
      d.mediaActive = true;
    }
    d.updateSending();
    Call call = d.call;
    if (call != null) {
      call.onCallMediaState(new OnCallMediaStateParam());
    }
  }

  /** 200 OK sent or received: connecting, media, confirmed. */
  static void connect(Dialog d) {
    setState(d, pjsip_inv_state.PJSIP_INV_STATE_CONNECTING, pjsip_status_code.PJSIP_SC_OK);
    mediaUpdate(d);
    setState(d, pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, pjsip_status_code.PJSIP_SC_OK);
    if (d.incoming && d.peer != null) {
      d.peer.onCallAnswered(d.id);
    }
  }

  /** Ends a call: DISCONNECTED with code, media and window released, the Call object unbound. */
  static void end(Dialog d, int code, boolean tellPeer) {
    if (d.state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
      return;
    }
    d.mediaActive = false;
    d.updateSending();
    if (d.audio != null) {
      ports.remove(d.audio.portId);
    }
    windows.remove(d.windowId);
    setState(d, pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, code);
    dialogs.remove(d.id);
    Call call = d.call;
    if (call != null) {
      call.unbind(d);
    }
    log(4, "call " + d.id + " disconnected: " + code);
    if (tellPeer && d.peer != null) {
      d.peer.onCallEnded(d.id, code);
    }
  }

  /** The code pjsua uses when a hang-up gives none: 200 (BYE), 603 (decline), 487 (cancel). */
  static int hangupCode(Dialog d, int code) {
    if (d.state >= pjsip_inv_state.PJSIP_INV_STATE_CONNECTING) {
      return code == 0 ? pjsip_status_code.PJSIP_SC_OK : code;
    }
    if (d.incoming) {
      return code == 0 ? pjsip_status_code.PJSIP_SC_DECLINE : code;
    }
    return pjsip_status_code.PJSIP_SC_REQUEST_TERMINATED;
  }

  static void makeCall(Dialog d, String dstUri) {
    setState(d, pjsip_inv_state.PJSIP_INV_STATE_CALLING, 0);
    int[] status = {0};
    Peer peer = route(d.account, dstUri, status);
    if (peer == null) {
      end(d, status[0], false);
      return;
    }
    d.peer = peer;
    int code = peer.onInvite(new Request("INVITE", d.account.idUri, dstUri, d.account.credential(), null, 0, d.id));
    log(4, "INVITE " + dstUri + ": " + code);
    if (code >= 300) {
      end(d, code, false);
    } else if (code / 100 == 2) {
      connect(d);
    } else if (code > 100) {
      setState(d, pjsip_inv_state.PJSIP_INV_STATE_EARLY, code);
    }
  }

  /** Ends every call of every account with the hang-up code pjsua picks. */
  static void hangupAll() {
    for (Dialog d : new ArrayList<>(dialogs.values())) {
      end(d, hangupCode(d, 0), true);
    }
  }

  /** The IP address changed: listener restart, then per account transport, contact and calls. */
  static void ipChange(Endpoint ep) {
    ep.onIpChangeProgress(new OnIpChangeProgressParam(IP_CHANGE_OP_RESTART_LIS));
    for (Account acc : accounts) {
      if (!acc.isValid()) {
        continue;
      }
      if (acc.shutdownTp) {
        ep.onIpChangeProgress(new OnIpChangeProgressParam(IP_CHANGE_OP_ACC_SHUTDOWN_TP));
      }
      if (acc.registered) {
        register(acc, true, true);
        ep.onIpChangeProgress(new OnIpChangeProgressParam(IP_CHANGE_OP_ACC_UPDATE_CONTACT));
      }
      for (Dialog d : new ArrayList<>(dialogs.values())) {
        if (d.account != acc) {
          continue;
        }
        if (acc.hangupCalls) {
          end(d, hangupCode(d, 0), true);
        } else if (d.state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED && acc.reinviteFlags != 0) {
          if (d.peer != null) {
            d.peer.onCallReinvited(d.id);
          }
          mediaUpdate(d);
        }
      }
      ep.onIpChangeProgress(new OnIpChangeProgressParam(
          acc.hangupCalls ? IP_CHANGE_OP_ACC_HANGUP_CALLS : IP_CHANGE_OP_ACC_REINVITE_CALLS));
    }
    ep.onIpChangeProgress(new OnIpChangeProgressParam(IP_CHANGE_OP_COMPLETED));
  }

  // ---- audio bridge ----

  /** A conference bridge port: its receive level adjustment and the ports it transmits to. */
  static final class Port {
    volatile float rxLevel = 1f;
    final Set<Integer> sinks = ConcurrentHashMap.newKeySet();
  }

  static Port port(int id) {
    if (id == 0) {
      return ports.computeIfAbsent(0, k -> new Port());
    }
    Port p = ports.get(id);
    if (p == null) {
      throw new IllegalStateException("Invalid conference port " + id);
    }
    return p;
  }
}
