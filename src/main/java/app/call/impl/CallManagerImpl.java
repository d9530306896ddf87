/*
 * Maps the CallManager API onto one PjSipCore engine and fans engine events out to any number of
 * registered listeners. The constructor creates the engine and installs fanOutListener as its
 * callback, so listeners added or removed later never have to be registered with the engine
 * itself. Each API method is a one-line delegation, and several call engine methods whose names
 * differ from their own, so the engine call decides what happens. The listener list is guarded by
 * its own monitor during changes and during every dispatch.
 */
package app.call.impl;

import app.call.PjSipCore;
import app.call.SipCall;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import org.pjsip.pjsua2.VideoWindowHandle;

import app.call.api.CallManager;
import app.call.api.CallStateListener;

public class CallManagerImpl implements CallManager {
    public PjSipCore engine;
    /**
     * Guarded by synchronizing on the list itself. Duplicates are allowed, so a listener added
     * twice gets each event twice.
     */
    public final List<CallStateListener> listeners = new ArrayList<CallStateListener>();
    // Forwards every engine callback to all registered listeners.
    public CallStateListener fanOutListener = new CallStateListener() {
        @Override
        public void onStateChanged() {
            // The lock is held for the whole dispatch. A listener that calls addListener or
            // removeListener from inside a callback re-enters the lock and alters the list
            // mid-iteration, which makes the iterator throw ConcurrentModificationException. Other
            // threads that change the list block until the dispatch ends.
            synchronized (listeners) {
                for (CallStateListener listener : listeners) {
                    listener.onStateChanged();
                }
            }
        }

        @Override
        public void onRegState(int state) {
            synchronized (listeners) {
                for (CallStateListener listener : listeners) {
                    listener.onRegState(state);
                }
            }
        }

        @Override
        public void onResult(int code, String reason) {
            synchronized (listeners) {
                for (CallStateListener listener : listeners) {
                    listener.onResult(code, reason);
                }
            }
        }

        @Override
        public void onCallState(int state, int sipCode) {
            synchronized (listeners) {
                for (CallStateListener listener : listeners) {
                    listener.onCallState(state, sipCode);
                }
            }
        }

        @Override
        public void onMediaReady() {
            synchronized (listeners) {
                for (CallStateListener listener : listeners) {
                    listener.onMediaReady();
                }
            }
        }

        @Override
        public void onMessage(String message) {
            synchronized (listeners) {
                for (CallStateListener listener : listeners) {
                    listener.onMessage(message);
                }
            }
        }

        @Override
        public void onCall(SipCall call) {
            synchronized (listeners) {
                for (CallStateListener listener : listeners) {
                    listener.onCall(call);
                }
            }
        }
    };

    public CallManagerImpl(Context context, PjSipCore.InitCallback options) {
        this.engine = new PjSipCore(options);
        // fanOutListener is already initialized here because field initializers run before the
        // constructor body.
        this.engine.setCallListener(this.fanOutListener);
    }

    @Override // app.call.api.CallManager
    public void addListener(CallStateListener listener) {
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }

    @Override // app.call.api.CallManager
    public void removeListener(CallStateListener listener) {
        synchronized (this.listeners) {
            // Removes the first element equal to the listener and does nothing if it is absent.
            this.listeners.remove(listener);
        }
    }

    @Override // app.call.api.CallManager
    public void setMuted(boolean muted) {
        // The flag goes straight to the engine's postUnregister, which decides what it means.
        this.engine.postUnregister(muted);
    }

    @Override // app.call.api.CallManager
    public void reconnect() {
        this.engine.onIpChanged();
    }

    @Override // app.call.api.CallManager
    public Handler getMainHandler() {
        return this.engine.getHandler();
    }

    @Override // app.call.api.CallManager
    public void setCredentials(String username, String password) {
        // The two strings are passed to the engine's sendMessage in the same order.
        this.engine.sendMessage(username, password);
    }

    @Override // app.call.api.CallManager
    public int getCallStatus() {
        // Returns the engine's registration state, not the state of a call.
        return this.engine.getRegState();
    }

    @Override // app.call.api.CallManager
    public void startPreview() {
        this.engine.postUpdateStreamStats();
    }

    @Override // app.call.api.CallManager
    public SipCall makeCall(String destination, String platform) {
        return this.engine.makeCall(destination, platform);
    }

    @Override // app.call.api.CallManager
    public void stopVideo() {
        // Calls the engine's hangup, so it ends the call rather than only the video.
        this.engine.hangup();
    }

    @Override // app.call.api.CallManager
    public void hangUp() {
        // Calls the engine's postReLogin, not hangup.
        this.engine.postReLogin();
    }

    @Override // app.call.api.CallManager
    public void initialize() {
        // Calls the engine's answer.
        this.engine.answer();
    }

    @Override // app.call.api.CallManager
    public long getDuration() {
        // The value is the engine's received-packet count, not a time span.
        return this.engine.getRxPacketCount();
    }

    @Override // app.call.api.CallManager
    public void setVideoWindow(VideoWindowHandle handle) {
        this.engine.postUpdateVideoWindow(handle);
    }

    @Override // app.call.api.CallManager
    public void setVolume(int volume) {
        // The integer is handed to the engine's mute.
        this.engine.mute(volume);
    }

    @Override // app.call.api.CallManager
    public int getMediaState() {
        // Returns the engine's call state.
        return this.engine.getCallState();
    }

    @Override // app.call.api.CallManager
    public SipCall getCurrentCall() {
        return this.engine.getCurrentCall();
    }

    @Override // app.call.api.CallManager
    public void refreshVideo() {
        this.engine.postReInvite();
    }

    @Override // app.call.api.CallManager
    public void configure(String credential, String password, String username, boolean reregister) {
        // The arguments are passed unchanged and in the same order to ensureRegistration.
        this.engine.ensureRegistration(credential, password, username, reregister);
    }
}
