/*
 * Wraps a PJSUA2 account, holding its login fields, a map of buddies keyed by URI, and one
 * optional listener. The library calls onIncomingCall, onInstantMessage and onRegState, and each
 * one logs the event and then passes the result on to the listener. onRegState reduces the SIP
 * status to one of four codes. Both onRegState and onInstantMessageStatus decrement counters kept
 * in PjSipCore. getOrCreateBuddy and delete take the same lock on the buddy map, so a buddy cannot
 * be added while the account is being torn down.
 */
package app.call;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.BuddyConfig;
import org.pjsip.pjsua2.OnIncomingCallParam;
import org.pjsip.pjsua2.OnInstantMessageParam;
import org.pjsip.pjsua2.OnInstantMessageStatusParam;
import org.pjsip.pjsua2.OnRegStateParam;

import app.util2.DeviceUtil;
import app.util2.LogUtil;

public class SipAccount extends Account {

    /**
     * Keys are buddy URI strings and values are SipBuddy objects. Inside this class every access
     * happens while holding this map's monitor.
     */
    public final Map buddies = new HashMap();
    public String user;
    public String host;
    public String password;
    public boolean autoRegister;
    public AccountConfig config;
    public Listener listener;

    /**
     * Only stores the values. Nothing here calls into the native library.
     */
    public SipAccount(String u, String password, String host, boolean autoRegister, AccountConfig accountConfig) {
        this.user = u;
        this.host = host;
        this.password = password;
        this.autoRegister = autoRegister;
        this.config = accountConfig;
    }

    /**
     * Returns the cached buddy for the URI when there is one. Otherwise it builds a BuddyConfig,
     * creates the native buddy under this account, caches it and subscribes to presence if the
     * config asks for it. It returns null if creation throws, so callers must handle null, and a
     * later call with the same URI tries again.
     */
    public SipBuddy getOrCreateBuddy(String uri) {
        SipBuddy sipBuddy;
        synchronized (this.buddies) {
            sipBuddy = (SipBuddy) this.buddies.get(uri);
            if (sipBuddy == null) {
                BuddyConfig buddyConfig = new BuddyConfig();
                buddyConfig.setUri(uri);
                sipBuddy = new SipBuddy(buddyConfig);
                try {
                    sipBuddy.create(this, buddyConfig);
                    this.buddies.put(uri, sipBuddy);
                    // The config was freshly built with only its URI set, so whether to subscribe
                    // depends on its default. A failed subscription is swallowed, which keeps the
                    // buddy cached.
                    if (buddyConfig.getSubscribe()) {
                        try {
                            sipBuddy.subscribePresence(true);
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Releases the native side of the half-built buddy and drops any map entry for
                    // the URI, so the next call starts clean.
                    sipBuddy.delete();
                    this.buddies.remove(uri);
                    sipBuddy = null;
                }
            }
        }
        return sipBuddy;
    }

    public void setListener(Listener lis) {
        this.listener = lis;
    }

    @Override
    public void delete() {
        // Buddies were created under this account, so they are deleted first, while the lock is
        // held. The map is cleared before shutdown() and super.delete() release the account
        // itself.
        synchronized ( this.buddies ) {
            for (Iterator j = this.buddies.keySet().iterator(); j.hasNext(); ) {
                String key = (String) j.next();
                SipBuddy buddy = (SipBuddy) this.buddies.get(key);
                if (buddy != null) {
                    buddy.delete();
                }
            }
            this.buddies.clear();
        }
        shutdown();
        super.delete();
    }


    @Override
    public void onIncomingCall(OnIncomingCallParam prm) {
        String DPTag = "";
        if (DeviceUtil.isTabletOverrideEnabled()) {
            DPTag = "======== Incoming call ======== " + prm.getCallId();
        }
        LogUtil.debug("AccountImpl",  DPTag);
        // Each incoming call becomes a MAIN_CALL SipCall. If no listener is set, nothing else is
        // done with it here.
        SipCall call = new SipCall(this, prm.getCallId(), SipCall.CallType.MAIN_CALL);
        if (listener != null) {
            listener.onCall(call);
        }
    }

    @Override
    public void onInstantMessage(OnInstantMessageParam prm) {
        String TsipTag = "";
        if (DeviceUtil.isTabletOverrideEnabled()) {
            TsipTag = "======== onInstantMessage ======== ";
        }
        LogUtil.debug("AccountImpl", TsipTag);
        TsipTag = "";
        if (DeviceUtil.isTabletOverrideEnabled()) {
            TsipTag = "From     : " + prm.getFromUri();
        }
        LogUtil.debug("AccountImpl", TsipTag);
        TsipTag = "";
        if (DeviceUtil.isTabletOverrideEnabled()) {
            TsipTag = "To       : " + prm.getToUri();
        }
        LogUtil.debug("AccountImpl", TsipTag);
        TsipTag = "";
        if (DeviceUtil.isTabletOverrideEnabled()) {
            TsipTag = "Contact  : " + prm.getContactUri();
        }
        LogUtil.debug("AccountImpl", TsipTag);
        TsipTag = "";
        if (DeviceUtil.isTabletOverrideEnabled()) {
            TsipTag = "MimeType : " + prm.getContentType();
        }

        LogUtil.debug("AccountImpl", TsipTag);

        TsipTag = "";
        // The body is read apart from the log text, so the listener receives it even when the
        // detailed log lines are left empty.
        String msgBody = prm.getMsgBody();
        if (DeviceUtil.isTabletOverrideEnabled()) {
            TsipTag = "Body     : " + prm.getMsgBody();
        }

        LogUtil.debug("AccountImpl", TsipTag);


        if (listener != null) {
            listener.onMessage(msgBody);
        }
    }

    @Override
    public void onInstantMessageStatus(OnInstantMessageStatusParam prm) {
        String TsipTag = "";
        if (DeviceUtil.isTabletOverrideEnabled()) {
            TsipTag = "======== onInstantMessageStatus ======== ";
        }
        LogUtil.debug("AccountImpl", TsipTag);
        TsipTag = "";
        if (DeviceUtil.isTabletOverrideEnabled()) {
            TsipTag = "To     :" + prm.getToUri();
        }
        LogUtil.debug("AccountImpl", TsipTag);
        TsipTag = "";
        if (DeviceUtil.isTabletOverrideEnabled()) {
            TsipTag = "Code   :" + prm.getCode();
        }
        LogUtil.debug("AccountImpl", TsipTag);
        TsipTag = "";
        if (DeviceUtil.isTabletOverrideEnabled()) {
            TsipTag = "Body   :" + prm.getMsgBody();
        }
        LogUtil.debug("AccountImpl", TsipTag);
        // Every status report lowers PjSipCore's message count by one, whatever its code.
        PjSipCore.setMsgCount(PjSipCore.getMsgCount() - 1);
    }

    @Override
    public void onRegState(OnRegStateParam param) {

        String DpTag = "";

        if (DeviceUtil.isTabletOverrideEnabled()) {
            DpTag = "======= onRegState =======";
        }
        LogUtil.debug("AccountImpl", DpTag);
        DpTag = "";
        if (DeviceUtil.isTabletOverrideEnabled()) {
            DpTag = "Code      :" + param.getCode();
        }
        LogUtil.debug("AccountImpl", DpTag);
        int statusCode = param.getCode();
        DpTag = "";
        if (DeviceUtil.isTabletOverrideEnabled()) {
            DpTag = "SwigValue :" + statusCode;
        }
        LogUtil.debug("AccountImpl", DpTag);
        DpTag = "";
        if (DeviceUtil.isTabletOverrideEnabled()) {
            DpTag = "reason    :" + param.getReason();
        }
        LogUtil.debug("AccountImpl", DpTag);
        DpTag = "";
        if (DeviceUtil.isTabletOverrideEnabled()) {
            DpTag = "expiration:" + param.getExpiration();
        }
        LogUtil.debug("AccountImpl", DpTag);
        DpTag = "";
        if (DeviceUtil.isTabletOverrideEnabled()) {
            DpTag = "Account id: " + getId() + ", isValid: " + isValid();
        }
        LogUtil.debug("AccountImpl", DpTag);
        int code = 0;
        // Integer division treats any 2xx as success, because 299/100 is 2. For example, 200 with
        // expiration 3600 gives 101, 200 with expiration 0 gives 104, 403 or 404 gives 103, and
        // anything else, such as 408 or 503, gives 102.
        if (statusCode / 100 == 2) {
            if (param.getExpiration() > 0) {
                code = 101;
            } else {
                code = 104;
            }
        } else if (statusCode == 403 || statusCode == 404) {
            code = 103;
        } else {
            code = 102;
        }
        // The registration counted by PjSipCore has its result.
        PjSipCore.setSipCount(PjSipCore.getSipCount() - 1);
        if (listener != null) {
            // The listener receives the mapped code, not the raw SIP status, together with this
            // account's user field.
            listener.onRegState2(code, getUser());
        }
    }

    public String getPassword() {
        return password;
    }

    public String getHost() {
        return host;
    }

    public String getUser() {
        return user;
    }

    public boolean isAutoRegister() {
        return autoRegister;
    }

    /**
     * Receives wrapped incoming calls, mapped registration codes with the user name, and instant
     * message bodies. It is set through setListener and may be null.
     */
    public interface Listener {

        void onCall(SipCall call);

        void onRegState2(int reason, String id);

        void onMessage(String msg);
    }
}
