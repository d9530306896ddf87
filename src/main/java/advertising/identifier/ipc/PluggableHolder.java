/*
 * Process-wide holder of one Pluggable. The field is volatile, so other threads see a replacement
 * at once. Both methods do nothing.
 */
package advertising.identifier.ipc;

public abstract class PluggableHolder {

  public static volatile Pluggable instance = new NullPluggable();

  public static void clear() {
  }

  public static void setState(int anotherState) {
  }
}
