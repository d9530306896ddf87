package app.measurement.service;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.measurement.Ou3007o88O0_2;
import com.google.android.gms.internal.measurement.u30070o_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The process-wide measurement runtime the components work in: its worker, logger, clock,
 * configuration and the parts the tasks call. The runtime itself is not in this app.
 */
public abstract class AppContext {

    /** The runtime's worker. */
    public interface StateLock {
        /** Fails unless called on the worker. */
        void checkLock();

        void execute(Runnable task);
    }

    public interface AppMetadata {
        String getPackageName();
    }

    public interface ServiceClient {
        void fetchWithCallback(Ou3007o88O0_2 callback, String appId, String name, boolean includeInternal);

        void fetchInto(AtomicReference result, String appId, String origin, String name, boolean includeInternal);
    }

    public interface Events {
        void logEvent(String origin, String name, long timestamp, Bundle params);
    }

    public interface UserPropertyService {
        void setUserProperty(AtomicReference result, String appId, String origin, String name);
    }

    /** The part taking the event handler (〇0oo0〇o). */
    public interface EventHandlerHost {
        void 〇0oo0〇o(ServiceEventHandler handler);
    }

    /** The part sending an event to a callback (O〇o8ooOo〇). */
    public interface EventSender {
        void O〇o8ooOo〇(Ou3007o88O0_2 callback, EventOrigin event, String appId);
    }

    /** App state kept across runs. */
    public static final class State {
        public final AtomicBoolean appInBackground = new AtomicBoolean();
    }

    public static void processEvent(AppContext appContext, AppMeasurementConfig config) {
        appContext.processEvent(config);
    }

    public abstract void processEvent(AppMeasurementConfig config);

    public abstract void processAppMetadata(u30070o_2 appMetadata);

    public abstract ServiceManager getManager();

    public abstract ServiceManager getService();

    public abstract void registerInitializable();

    public abstract void markInitialized();

    public abstract String getOverrideTag();

    public abstract AppMetadata getAppMetadata();

    public abstract LogScheduler getLogScheduler();

    public abstract StateLock getStateLock();

    public abstract LeveledLogger getLogger();

    public abstract Settings getSettings();

    public abstract SessionController getSessionController();

    public abstract boolean isActive();

    public abstract Clock getClock();

    public abstract AtomicReference<AtomicReference> getCacheStore();

    public abstract ServiceClient getServiceClient();

    public abstract FlagConfig getConfig();

    /** The configuration under the name the upload and flag tasks use. */
    public final FlagConfig getTimer() {
        return getConfig();
    }

    public final ConsentChecker consentChecker() {
        return getConfig();
    }

    public abstract Configuration getConfiguration();

    public abstract Context getAppContext();

    public abstract State getState();

    public abstract Events getEvents();

    public abstract UserPropertyService getUserPropertyService();

    public abstract EventHandlerHost 〇0oo0〇o();

    public abstract EventSender o〇0〇OoO();
}
