/*
 * Empty marker interface for the value that PluggableHolder keeps.
 */
package advertising.identifier.ipc;

public interface Pluggable {
}
