/*
 * Holds the two byte caches in a fixed order: primary, then secondary.
 */
package app.data;

public abstract class SharedCaches {
  public static final BytesBase[] CACHES = {BytesCaches.PRIMARY, BytesCaches.SECONDARY};
}
