/*
 * Stand-in for the AES challenge helpers of the native library "base64" (Md5Tools.GetAesRandom,
 * setAesRandom, AesEncode2Base64), whose algorithm can't be had. This is the stand-in's own
 * algorithm, used by both sides: the app's Md5Tools stand-in (libbase64.ShadowMd5Tools) and the
 * door-station stand-in (DoorStation), so the door-open ("ol") exchange works between them.
 *
 * Algorithm: the AES-128 key is the MD5 digest of the key text (UTF-8); data is encrypted with
 * AES/CBC/PKCS5Padding under a random IV and sent as Base64(IV || ciphertext). A session starts
 * with the key both sides share (BASE_KEY); setAesRandom switches it to a key the door station
 * handed out.
 */
package doorstation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesChallenge {
    /** The key the app's helper and the door station share before a session key is handed out. */
    public static final String BASE_KEY = "door-station-stand-in";

    private static final SecureRandom RANDOM = new SecureRandom();

    private String key = BASE_KEY;

    /** Starts a new exchange: back to the shared key. Returns a fresh random value (hex). */
    public synchronized String newRandom() {
        key = BASE_KEY;
        return randomHex(16);
    }

    /** Uses the first len characters of keyText as the key from now on. */
    public synchronized void setKey(String keyText, int len) {
        key = keyText.substring(0, Math.max(0, Math.min(len, keyText.length())));
    }

    /** Encrypts the first len characters of data under the current key. */
    public synchronized String encode(String data, int len) {
        return encrypt(key, data.substring(0, Math.max(0, Math.min(len, data.length()))));
    }

    public static String encrypt(String keyText, String plain) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(keyText), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null when encoded was not made under keyText. */
    public static String decrypt(String keyText, String encoded) {
        try {
            byte[] in = Base64.getDecoder().decode(encoded);
            if (in.length <= 16) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyOf(keyText), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static SecretKeySpec keyOf(String keyText) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
