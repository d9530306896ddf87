/*
 * Lazily computes bytes through the subclass's computeBytes and holds them weakly, so getBytes
 * recomputes once the collector has cleared them.
 */
package app.data;

import java.lang.ref.WeakReference;

/** Computes bytes on demand and keeps them behind a weak reference. */
public abstract class CachedBytes extends BytesBase {
  /**
   * Shared starting reference whose get returns null, so the first getBytes call computes.
   */
  public static final WeakReference EMPTY_REF = new WeakReference<>(null);

  public WeakReference cachedBytes = EMPTY_REF;

  public CachedBytes(byte[] bytes) {
    super(bytes);
  }

  @Override
  public final byte[] getBytes() {
    synchronized (this) {
      byte[] b = (byte[]) cachedBytes.get();
      if (b == null) {
        b = computeBytes();
        cachedBytes = new WeakReference<>(b);
      }

      return b;
    }
  }

  public abstract byte[] computeBytes();
}
