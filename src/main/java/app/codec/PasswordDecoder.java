package app.codec;

import app.util2.CryptoUtil;

/**
 * Reads a password or door key stored by database versions 0 and 1. Those versions kept the value
 * as CryptoUtil.encryptForUrl wrote it (or plain); the result is the plain value, or the input
 * unchanged when it does not decrypt.
 */
public abstract class PasswordDecoder {

    public static String decode(String value) {
        return CryptoUtil.decryptQuietly(value);
    }
}
