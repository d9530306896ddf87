package app.measurement.service;

/**
 * The measurement configuration: flag values looked up for an app. No per-app values are in this
 * app, so each lookup gives the flag's own value (LazyFlag.resolve).
 */
public class FlagConfig implements ConsentChecker {

    public final String appId;

    public FlagConfig(String appId) {
        this.appId = appId;
    }

    public final String getAppId() {
        return appId;
    }

    public final Object getObject(String appId, LazyFlag flag) {
        return flag.resolve(null);
    }

    public final long getLong(String appId, LazyFlag flag) {
        return ((Number) flag.resolve(null)).longValue();
    }

    /** True only for a flag whose value is Boolean.TRUE. */
    public final boolean getFlag(String appId, LazyFlag flag) {
        return Boolean.TRUE.equals(flag.resolve(null));
    }

    @Override
    public final boolean isAllowed(String appId, LazyFlag flag) {
        return getFlag(appId, flag);
    }
}
