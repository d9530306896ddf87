/*
 * Polls a remote status on a fixed schedule and publishes it as an integer state: 3 after a
 * response with code 0, and 1 otherwise. A Timer task hands each tick to the disk I/O executor.
 * That task reads the last call-in user and the auto-login flag from LoginSettings, then either
 * sends a request for that user or resets the state to 1. The request's callback updates the
 * shared state field and notifies the listener; the reset for an empty user is reported from the
 * executor thread.
 */
package app.call2;

import android.content.Context;
import android.text.TextUtils;

import app.login.LoginSettings;
import app.message2.BaseMessage;
import app.message2.MessageCallback;
import app.util2.AppExecutors;
import app.util2.DeviceUtil;
import app.util2.LogUtil;
import protocol.JsonMessages;

import java.util.Timer;
import java.util.TimerTask;

public class RoomStateObserver {
    public Timer timer;
    public TimerTask timerTask;
    public StateListener listener;
    public LoginSettings userSession;
    public UserInfoSource helper;
    /**
     * Starts at 1; written by the callback, resetState and the executor task, and read by
     * closeMenu.
     */
    public int state = 1;
    public boolean running = false;

    public interface StateListener {
        void onStateChanged(int state);
    }

    public MessageCallback authCallback = new MessageCallback() {
        @Override
        public void onResult(int code, String data) {
            // Any non-zero code, including failures, maps back to 1.
            int newValue = 1;
            if (code == 0) {
                newValue = 3;
            }
            state = newValue;
            if (listener != null) listener.onStateChanged(newValue);
        }
    };

    public RoomStateObserver(Context context) {
        helper = new UserInfoSource();
        helper.setCallback(authCallback);
        userSession = new LoginSettings(context);
        ensureTimer();
    }

    /**
     * Returns the latest polled state without triggering a request.
     */
    public int closeMenu() {
        return state;
    }

    public void start() {
        LogUtil.debug("RoomStateObserver", DeviceUtil.isTabletOverrideEnabled() ? "Timer start..." : "");
        // Recreates the timer and task when stop has cleared them, since a cancelled Timer cannot
        // schedule again.
        ensureTimer();
        running = true;
        // Runs immediately, then every 20 seconds
        timer.schedule(timerTask, 0L, 20000L);
    }

    public void stop() {
        LogUtil.debug("RoomStateObserver", DeviceUtil.isTabletOverrideEnabled() ? "Timer stop..." : "");
        if (timer != null) {
            // Both are cancelled and nulled so a later start builds fresh ones through
            // ensureTimer.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        running = false;
    }

    public void resetState() {
        state = 1;
        if (listener != null) listener.onStateChanged(1);
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public final void ensureTimer() {
        // Returns early while a timer exists, so the calls from the constructor and from start
        // create only one timer and task.
        if (timer != null) return;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                AppExecutors.getDiskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        String lastUser = userSession.getLastCallinUser();
                        boolean isAutoLogin = userSession.isLoginEnabled();
                        LogUtil.debug("RoomStateObserver", DeviceUtil.isTabletOverrideEnabled() ? "TimerTask Run...remoteUser=" + lastUser + "  isAutoLogin=" + isAutoLogin : "");
                        LogUtil.debug("RoomStateObserver", DeviceUtil.isTabletOverrideEnabled() ? "----LastInCallUser:" + lastUser : "");
                        if (!TextUtils.isEmpty(lastUser)) {
                            // With a user saved but auto-login off, nothing is sent and the state
                            // is left unchanged.
                            if (isAutoLogin) {
                                helper.request(lastUser);
                            }
                        } else {
                            state = 1;
                            if (listener != null) listener.onStateChanged(state);
                        }
                    }
                });
            }
        };
    }

    public class UserInfoSource extends BaseMessage {
        @Override
        public String getTag() {
            return JsonMessages.buildTestRequest();
        }

        @Override
        public String buildPayload(String data) {
            return JsonMessages.parseTaResult(data);
        }
    }
}
