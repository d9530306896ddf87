package app.measurement.service;

/**
 * Per-app check of a boolean flag.
 */
public interface ConsentChecker {

    boolean isAllowed(String appId, LazyFlag flag);
}
