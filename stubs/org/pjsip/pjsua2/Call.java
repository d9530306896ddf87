/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

/**
 * A call. Call(account, id) with the id from onIncomingCall takes that call; with -1 a new call
 * that makeCall places. answer, hangup, makeCall and reinvite move the call through pjsip_inv_state,
 * reported with onCallState and onCallMediaState on the SIP thread. After DISCONNECTED the object is
 * no longer bound (getId -1); getInfo still gives the last state.
 */
public class Call {
  private final Account account;
  private volatile StandInNetwork.Dialog dialog;
  private volatile CallInfo lastInfo;
  private volatile int id = -1;

  public Call(Account acc, int call_id) {
    this.account = acc;
    if (call_id >= 0) {
      StandInNetwork.Dialog d = StandInNetwork.dialogs.get(call_id);
      if (d != null) {
        bind(d);
      }
    }
  }

  public int getId() {
    return id;
  }

  public CallInfo getInfo() {
    StandInNetwork.Dialog d = dialog;
    if (d != null) {
      return d.info();
    }
    if (lastInfo == null) {
      throw new IllegalStateException("Invalid call");
    }
    return lastInfo;
  }

  public void makeCall(String dst_uri, CallOpParam prm) {
    if (dialog != null || lastInfo != null) {
      throw new IllegalStateException("Call already placed");
    }
    if (account == null || !account.isValid()) {
      throw new IllegalStateException("Invalid account");
    }
    if (!dst_uri.startsWith("sip:") && !dst_uri.startsWith("sips:")) {
      throw new IllegalArgumentException("Invalid URI: " + dst_uri);
    }
    StandInNetwork.Dialog d = new StandInNetwork.Dialog(StandInNetwork.nextCallId.getAndIncrement(), account, null, false, dst_uri);
    StandInNetwork.dialogs.put(d.id, d);
    bind(d);
    StandInNetwork.post(() -> StandInNetwork.makeCall(d, dst_uri));
  }

  /** 180/183 rings, 200 answers (connecting, media, confirmed), 300 and above refuses. */
  public void answer(CallOpParam prm) {
    StandInNetwork.Dialog d = requireDialog();
    if (!d.incoming || d.state >= pjsip_inv_state.PJSIP_INV_STATE_CONNECTING) {
      throw new IllegalStateException("Invalid operation in call state " + d.state);
    }
    int code = prm.statusCode == 0 ? pjsip_status_code.PJSIP_SC_OK : prm.statusCode;
    StandInNetwork.post(() -> {
      if (d.state >= pjsip_inv_state.PJSIP_INV_STATE_CONNECTING) {
        return;
      }
      if (code >= 300) {
        StandInNetwork.end(d, code, true);
      } else if (code / 100 == 2) {
        StandInNetwork.connect(d);
      } else if (code > 100) {
        StandInNetwork.setState(d, pjsip_inv_state.PJSIP_INV_STATE_EARLY, code);
      }
    });
  }

  /** BYE, CANCEL or rejection, as the state asks; DISCONNECTED follows on the SIP thread. */
  public void hangup(CallOpParam prm) {
    StandInNetwork.Dialog d = requireDialog();
    StandInNetwork.post(() -> StandInNetwork.end(d, StandInNetwork.hangupCode(d, prm.statusCode), true));
  }

  /** Only a confirmed call can be re-INVITEd; the media is renegotiated (onCallMediaState). */
  public void reinvite(CallOpParam prm) {
    StandInNetwork.Dialog d = requireDialog();
    if (d.state != pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
      throw new IllegalStateException("Invalid operation in call state " + d.state);
    }
    StandInNetwork.post(() -> {
      if (d.state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
        if (d.peer != null) {
          d.peer.onCallReinvited(d.id);
        }
        StandInNetwork.mediaUpdate(d);
      }
    });
  }

  /** medIdx -1: the first audio media. Only while the call's media is active. */
  public AudioMedia getAudioMedia(int med_idx) {
    StandInNetwork.Dialog d = requireDialog();
    if (!d.mediaActive || med_idx > 0) {
      throw new IllegalStateException("No active audio media at index " + med_idx);
    }
    return d.audio;
  }

  public StreamStat getStreamStat(long med_idx) {
    StandInNetwork.Dialog d = requireDialog();
    if (!d.mediaActive || med_idx < 0 || med_idx > 1) {
      throw new IllegalStateException("No active media at index " + med_idx);
    }
    return new StreamStat(new RtcpStat(new RtcpStreamStat(d.rxPackets())));
  }

  /** Frees the object; a call still going is hung up, without further callbacks to it. */
  public synchronized void delete() {
    StandInNetwork.Dialog d = dialog;
    if (d != null) {
      unbind(d);
      StandInNetwork.post(() -> StandInNetwork.end(d, StandInNetwork.hangupCode(d, 0), true));
    }
  }

  public void onCallState(OnCallStateParam prm) {
  }

  public void onCallMediaState(OnCallMediaStateParam prm) {
  }

  private void bind(StandInNetwork.Dialog d) {
    dialog = d;
    id = d.id;
    d.call = this;
  }

  void unbind(StandInNetwork.Dialog d) {
    if (dialog == d) {
      lastInfo = d.info();
      dialog = null;
      id = -1;
    }
    if (d.call == this) {
      d.call = null;
    }
  }

  private StandInNetwork.Dialog requireDialog() {
    StandInNetwork.Dialog d = dialog;
    if (d == null) {
      throw new IllegalStateException("Invalid call");
    }
    return d;
  }
}
