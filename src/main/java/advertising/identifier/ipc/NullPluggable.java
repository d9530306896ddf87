/*
 * Empty Pluggable that PluggableHolder uses as its starting instance.
 */
package advertising.identifier.ipc;

public final class NullPluggable implements Pluggable {
}
