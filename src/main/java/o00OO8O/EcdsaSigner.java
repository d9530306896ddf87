/*
 * Signs byte arrays with ECDSA: one Tink EcdsaSignJce is built from the key, hash type and
 * encoding, and sign hands each input to it.
 */
package o00OO8O;

import O8u3007o0.ou30070u30078ou3007_2;
import com.google.crypto.tink.subtle.EcdsaSignJce;
import com.google.crypto.tink.subtle.EllipticCurves;
import com.google.crypto.tink.subtle.Enums;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;

/** ECDSA signer over a private key, through Tink's EcdsaSignJce. */
public final class EcdsaSigner implements ou30070u30078ou3007_2 {
    private final EcdsaSignJce signer;

    public EcdsaSigner(ECPrivateKey privateKey, Enums.HashType hash,
            EllipticCurves.EcdsaEncoding encoding) throws GeneralSecurityException {
        // A GeneralSecurityException from Tink passes straight to the caller, so no signer exists
        // without its EcdsaSignJce.
        this.signer = new EcdsaSignJce(privateKey, hash, encoding);
    }

    /** The signature of data. */
    public byte[] sign(byte[] data) throws GeneralSecurityException {
        return signer.sign(data);
    }
}
