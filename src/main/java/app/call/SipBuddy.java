/*
 * Wraps a PJSUA2 buddy. It turns the buddy's presence info into a short status text and, whenever
 * the library reports a state change, logs that text and notifies an optional StateListener.
 */
package app.call;

import org.pjsip.pjsua2.Buddy;
import org.pjsip.pjsua2.BuddyConfig;
import org.pjsip.pjsua2.BuddyInfo;
import org.pjsip.pjsua2.pjsip_evsub_state;
import org.pjsip.pjsua2.pjsua_buddy_status;

import app.util2.LogUtil;

public class SipBuddy extends Buddy {
    public BuddyConfig config;
    public StateListener listener;

    public SipBuddy(BuddyConfig loan) {
        this.config = loan;
    }

    /**
     * Returns "?" if getInfo throws, and an empty string while the subscription is not active.
     * Otherwise an online buddy gives the server's status text, or "Online" if that text is empty;
     * offline gives "Offline"; any other status gives "Unknown".
     */
    public final String getStatusText2() {
        BuddyInfo info;
        try {
            info = getInfo();
        } catch (Exception e) {
            return "?";
        }

        String availabilityStatus = "";

        if (info.getSubState() == pjsip_evsub_state.PJSIP_EVSUB_STATE_ACTIVE) {
            if (info.getPresStatus().getStatus()
                    == pjsua_buddy_status.PJSUA_BUDDY_STATUS_ONLINE) {
                availabilityStatus = info.getPresStatus().getStatusText();

                if ((availabilityStatus == null)
                        || availabilityStatus.length() == 0) {
                    availabilityStatus = "Online";
                }
            } else if (info.getPresStatus().getStatus()
                    == pjsua_buddy_status.PJSUA_BUDDY_STATUS_OFFLINE) {
                availabilityStatus = "Offline";
            } else {
                availabilityStatus = "Unknown";
            }
        }

        return availabilityStatus;
    }

    @Override
    public void onBuddyState() {
        LogUtil.debug("BuddyImpl", "======= onBuddyState ======");
        LogUtil.debug("BuddyImpl", "StatusText: " + getStatusText2());
        // The listener is optional, so a null listener only skips the notification.
        if (this.listener != null) {
            listener.onStateChanged();
        }
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public interface StateListener {

        void onStateChanged();
    }
}
