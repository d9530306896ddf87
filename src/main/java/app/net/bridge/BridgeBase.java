/*
 * Abstract base type that declares no members, state or behavior.
 */
package app.net.bridge;

public abstract class BridgeBase {
}
