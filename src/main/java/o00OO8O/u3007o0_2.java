package o00OO8O;

import com.google.crypto.tink.subtle.Validators;

import java.security.GeneralSecurityException;

/** Key checks, through Tink's Validators. */
public final class u3007o0_2 {
    private u3007o0_2() {
    }

    /** Rejects a version above the highest one supported. */
    public static void 〇o0〇o0(int version, int maxExpected) throws GeneralSecurityException {
        Validators.validateVersion(version, maxExpected);
    }
}
