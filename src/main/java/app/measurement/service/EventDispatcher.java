/*
 * Wraps the engine that the service-side binder's tasks hand their calls to. Three static
 * accessors return that same engine under different names, and Storage exposes the engine's
 * listener cache by key.
 */
package app.measurement.service;

import java.util.Map;

/**
 * The service-side binder implementation: its tasks hand each call to the runtime (engine),
 * which the three static accessors give under their callers' names.
 */
public class EventDispatcher {

    public interface Engine {
        void initialize();

        void prepare();

        void flush();

        void addCondition(ConditionResult condition);

        void removeCondition(ConditionResult condition);

        void handle(ConditionalPropertyParcel appMetadata);

        void handleMissingValue(ConditionResult condition, ConditionalPropertyParcel appMetadata);

        void handleWithValue(ConditionResult condition, ConditionalPropertyParcel appMetadata);

        void updateUserProperty(UserPropertyParcel property, ConditionalPropertyParcel appMetadata);

        void insertUserProperty(UserPropertyParcel property, ConditionalPropertyParcel appMetadata);

        FlagConfig getConfig();

        void setUserProperty(String key, ListenerHolder value);

        Storage getStorage();
    }

    public interface Storage {
        /**
         * The map is returned as the engine holds it; this class makes no copy.
         */
        Map<String, ListenerHolder> getCache();
    }

    public final Engine engine;

    public EventDispatcher(Engine engine) {
        this.engine = engine;
    }

    /**
     * Returns the engine field directly; the two accessors below delegate here, so all three
     * return the same object.
     */
    public static Engine getAppContext(EventDispatcher dispatcher) {
        return dispatcher.engine;
    }

    /**
     * Same engine as getAppContext, under the name some callers use.
     */
    public static Engine getDispatcher(EventDispatcher dispatcher) {
        return getAppContext(dispatcher);
    }

    /**
     * Also returns the same engine, so changing one accessor's behaviour means changing
     * getAppContext.
     */
    public static Engine hostOf(EventDispatcher dispatcher) {
        return getAppContext(dispatcher);
    }
}
