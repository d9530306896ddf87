/*
 * Empty interface that declares no callbacks of its own.
 */
package account.api.internal;

public interface ConnectionCallbacks {
}
