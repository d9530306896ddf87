package app.crypto.ecdsa;

import O8u3007o0.o8o0_2;
import O8u3007o0.ou30070u30078ou3007_2;
import O8u3007o0.u3007oO00O_2;

/**
 * Produces primitive instances that hold the object they are created from.
 */
public class EcdsaPrivateKeyFactory implements o8o0_2 {

  /**
   * Only holds the object it was created from; it signs nothing itself.
   */
  public static class EcdsaSignerImpl implements ou30070u30078ou3007_2 {
    public EcdsaSignerImpl(u3007oO00O_2 key) {
      this.key = key;
    }

    public final u3007oO00O_2 key;
  }

  // Class of the produced primitive.
  @Override
  public Class O8〇oO8〇88() {
    return ou30070u30078ou3007_2.class;
  }

  // Creates the primitive holding the given object.
  @Override
  public ou30070u30078ou3007_2 〇Ooo(u3007oO00O_2 key) {
    // Each call returns a new wrapper; the argument is stored as is, even null.
    return new EcdsaSignerImpl(key);
  }
}
