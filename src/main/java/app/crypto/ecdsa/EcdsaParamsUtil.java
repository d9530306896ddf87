/*
 * Translates the app's own ECDSA curve, hash and signature-encoding enums into Tink's subtle enum
 * types, one static method per kind. Each method throws GeneralSecurityException for a constant it
 * has no case for. 〇o0〇o0 builds on them to validate a whole parameter object: it checks the
 * encoding first, then checks that the curve and hash go together.
 */
package app.crypto.ecdsa;

import com.google.crypto.tink.subtle.EllipticCurves;
import com.google.crypto.tink.subtle.Enums;

import java.security.GeneralSecurityException;

import o008O8u30070.ou30070u30078ou3007_2;

/** Maps the ECDSA parameter enums to Tink's, and checks that parameters go together. */
final class EcdsaParamsUtil {
    private EcdsaParamsUtil() {
    }

    /** The curve. */
    static EllipticCurves.CurveType O8〇oO8〇88(ou30070u30078ou3007_2.EllipticCurveType curve)
            throws GeneralSecurityException {
        // Each case maps a constant to Tink's constant of the same name. Passing null makes the
        // switch throw NullPointerException rather than reach the default branch.
        switch (curve) {
            case NIST_P256:
                return EllipticCurves.CurveType.NIST_P256;
            case NIST_P384:
                return EllipticCurves.CurveType.NIST_P384;
            case NIST_P521:
                return EllipticCurves.CurveType.NIST_P521;
            default:
                throw new GeneralSecurityException("unknown curve type: " + curve);
        }
    }

    /** The hash. */
    static Enums.HashType 〇O8(ou30070u30078ou3007_2.HashType hash) throws GeneralSecurityException {
        switch (hash) {
            case SHA1:
                return Enums.HashType.SHA1;
            case SHA224:
                return Enums.HashType.SHA224;
            case SHA256:
                return Enums.HashType.SHA256;
            case SHA384:
                return Enums.HashType.SHA384;
            case SHA512:
                return Enums.HashType.SHA512;
            // SHA1 and SHA224 translate here, but 〇o0〇o0 rejects both on every curve.
            default:
                throw new GeneralSecurityException("unsupported hash type: " + hash);
        }
    }

    /** The signature encoding. */
    static EllipticCurves.EcdsaEncoding 〇Ooo(ou30070u30078ou3007_2.EcdsaSignatureEncoding encoding)
            throws GeneralSecurityException {
        switch (encoding) {
            case DER:
                return EllipticCurves.EcdsaEncoding.DER;
            case IEEE_P1363:
                return EllipticCurves.EcdsaEncoding.IEEE_P1363;
            default:
                throw new GeneralSecurityException("unknown ECDSA encoding: " + encoding);
        }
    }

    /**
     * Accepts a known encoding and a curve with a hash of matching strength: SHA256 on P-256,
     * SHA384 or SHA512 on P-384, SHA512 on P-521.
     */
    static void 〇o0〇o0(ou30070u30078ou3007_2 params) throws GeneralSecurityException {
        // The result is discarded; the call is made only for its exception, so an unknown encoding
        // fails before the curve and hash are examined.
        〇Ooo(params.O〇oO());
        ou30070u30078ou3007_2.HashType hash = params.〇OO〇〇〇0();
        boolean matches;
        // For example, P-384 with SHA512 sets matches to true, while P-256 with SHA384 leaves it
        // false and throws below.
        switch (params.O8()) {
            case NIST_P256:
                matches = hash == ou30070u30078ou3007_2.HashType.SHA256;
                break;
            case NIST_P384:
                matches = hash == ou30070u30078ou3007_2.HashType.SHA384
                        || hash == ou30070u30078ou3007_2.HashType.SHA512;
                break;
            case NIST_P521:
                matches = hash == ou30070u30078ou3007_2.HashType.SHA512;
                break;
            // Any curve constant other than the three NIST ones can never match a hash.
            default:
                matches = false;
        }
        if (!matches) {
            throw new GeneralSecurityException("invalid ECDSA parameters");
        }
    }
}
