/*
 * Abstract base class that declares no members or behaviour.
 */
package messenger.ipc;

public abstract class IpcBase {
}
