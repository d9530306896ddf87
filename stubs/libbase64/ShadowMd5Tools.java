/*
 * Stand-in for the native library "base64" behind com.welvorix.schneider.common.Md5Tools, which
 * can't be had: a Robolectric shadow doing the work in Java. It is registered for the instrumented
 * package com.welvorix.schneider.common in src/test/resources/robolectric.properties (there
 * Robolectric also makes the class's System.loadLibrary("base64") a no-op).
 *   Base64Decode: decodes a Base64 chunk and appends the bytes to a file.
 *   GetAesRandom / setAesRandom / AesEncode2Base64: the AES challenge helper, with the algorithm the
 *   door-station stand-in shares (doorstation.AesChallenge).
 */
package libbase64;

import com.welvorix.schneider.common.Md5Tools;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import doorstation.AesChallenge;

@Implements(Md5Tools.class)
public class ShadowMd5Tools {
    /** The native library keeps one challenge state for the whole process. */
    private static final AesChallenge challenge = new AesChallenge();

    /** Starts a challenge under the shared key; returns a fresh random value. */
    @Implementation
    public static String GetAesRandom() {
        return challenge.newRandom();
    }

    /**
     * Decodes the first nLen characters of source (Base64) and appends them to the file at
     * filePath. Returns the number of bytes written, 0 when source is not Base64 or the file
     * cannot be written.
     */
    @Implementation
    public static int Base64Decode(String filePath, String source, int nLen) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(source.substring(0, Math.max(0, Math.min(nLen, source.length()))));
        } catch (IllegalArgumentException e) {
            return 0;
        }
        try (OutputStream out = new FileOutputStream(filePath, true)) {
            out.write(bytes);
        } catch (IOException e) {
            return 0;
        }
        return bytes.length;
    }

    /** Uses the first nLen characters of key as the challenge key from now on. */
    @Implementation
    public static void setAesRandom(String key, int nLen) {
        challenge.setKey(key, nLen);
    }

    /** Encrypts the first encodeLen characters of data under the current key, as Base64. */
    @Implementation
    public static String AesEncode2Base64(String data, int encodeLen) {
        return challenge.encode(data, encodeLen);
    }
}
