package app.apimanager;

/**
 * Handed to ApiMethodCall.notifyResult: the tracker of the calls still waiting for a result.
 */
public final class DelayedRunnable {
}
