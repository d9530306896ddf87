package o00OO8O;

import com.google.crypto.tink.subtle.EllipticCurves;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;

/** Elliptic-curve key helpers, through Tink's EllipticCurves. */
public final class u3007o08o_2 {
    private u3007o08o_2() {
    }

    /** The private key with the big-endian private value on the curve. */
    public static ECPrivateKey Oo0(EllipticCurves.CurveType curve, byte[] privateValue)
            throws GeneralSecurityException {
        return EllipticCurves.getEcPrivateKey(curve, privateValue);
    }

    /** A new key pair on the curve. */
    public static KeyPair 〇o0〇o0(EllipticCurves.CurveType curve) throws GeneralSecurityException {
        return EllipticCurves.generateKeyPair(curve);
    }
}
