/*
 * Holds AES helpers built around an Android Keystore key under the alias "logintoa". Keystore
 * AES-GCM encrypts values into a blob with the IV in front. ivBytes and keyBytes hold two such
 * blobs; their decrypted text supplies the IV and key for AES-CBC via encryptForUrl and
 * decryptQuietly. decryptRawResource Base64-decodes a raw resource and decrypts it with AES-ECB.
 * createKeystoreKey must have run, and both static blobs must be set, before the CBC helpers can
 * succeed.
 */
package app.util2;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidParameterSpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public abstract class CryptoUtil {
    /**
     * Each blob has the layout IV followed by ciphertext, as produced by encryptWithKeystore.
     * Decrypted and turned into default-charset bytes, ivBytes must give 16 bytes for the CBC IV,
     * and keyBytes must give 16, 24 or 32 bytes for the AES key.
     */
    public static byte[] ivBytes;
    public static byte[] keyBytes;

    public static void createKeystoreKey()
            throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // The key is generated only when the alias is absent, so repeated calls keep using the
        // same key.
        if (!keyStore.containsAlias("logintoa")) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder("logintoa", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes("GCM").setEncryptionPaddings("NoPadding").build();
            keyGenerator.init(keyGenParameterSpec);
            keyGenerator.generateKey();
        }
    }

    /**
     * Forces a 16-character key. For example, "abc" is left-justified to 16 with spaces and every
     * space becomes '0', giving "abc0000000000000". Spaces already in the key also become '0', and
     * longer keys keep only their first 16 characters.
     */
    public static String padKey(String key) {
        int keyLength = key.length();
        if (keyLength < 16) {
            return String.format("%-16s", key).replace(' ', '0');
        }
        if (keyLength > 16) {
            return key.substring(0, 16);
        }
        return key;
    }

    public static byte[] encryptWithKeystore(String str)
            throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            UnrecoverableEntryException, CertificateException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // getKeystoreKey returns null when the alias is missing, and cipher init then fails, so
        // createKeystoreKey has to come first.
        SecretKey keystoreKey = getKeystoreKey();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, keystoreKey);
        // The IV comes from the cipher rather than the caller. It is written in front of the
        // ciphertext (which carries the GCM tag), matching the 12-byte split in
        // decryptWithKeystore.
        byte[] iv = cipher.getIV();
        byte[] encrypted = cipher.doFinal(str.getBytes("UTF-8"));
        byte[] combined = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, combined, 0, iv.length);
        System.arraycopy(encrypted, 0, combined, iv.length, encrypted.length);
        return combined;
    }

    public static String decryptRawResource(Context context, int i) {
        try {
            InputStream openRawResource = context.getResources().openRawResource(i);
            // The buffer is sized from available() and filled with one read. The contents are
            // treated as Base64 text and decrypted with the padded alias as key; any exception
            // gives null.
            byte[] bArr = new byte[openRawResource.available()];
            openRawResource.read(bArr);
            openRawResource.close();
            return decryptEcb(Base64.getDecoder().decode(new String(bArr, "UTF-8")), "logintoa");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static SecretKey getKeystoreKey()
            throws IOException, KeyStoreException, NoSuchAlgorithmException,
            UnrecoverableEntryException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // Returns null rather than throwing when no key exists under the alias.
        if (keyStore.containsAlias("logintoa")) {
            return ((KeyStore.SecretKeyEntry) keyStore.getEntry("logintoa", null)).getSecretKey();
        }
        return null;
    }

    /**
     * Null or blank input gives "". Otherwise the value is CBC-encrypted, Base64-encoded and
     * URL-encoded, so '+', '/' and '=' become %2B, %2F and %3D. Any exception also gives "".
     */
    public static String encryptForUrl(String str) {
        String str2 = "";
        if (str != null && !TextUtils.isEmpty(str.trim())) {
            try {
                return URLEncoder.encode(encryptCbcBase64(str, decryptWithKeystore(ivBytes).getBytes(), decryptWithKeystore(keyBytes).getBytes()), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return str2;
            } catch (Exception e2) {
                e2.printStackTrace();
                return str2;
            }
        } else {
            return "";
        }
    }

    public static String decryptWithKeystore(byte[] bArr)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException,
            CertificateException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        SecretKey keystoreKey = getKeystoreKey();
        // The first 12 bytes are the GCM IV and the rest is ciphertext plus a 128-bit tag. Input
        // shorter than 12 bytes throws from arraycopy.
        byte[] bArr2 = new byte[12];
        System.arraycopy(bArr, 0, bArr2, 0, 12);
        byte[] bArr3 = new byte[(bArr.length - 12)];
        System.arraycopy(bArr, 12, bArr3, 0, bArr3.length);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, keystoreKey, new GCMParameterSpec(128, bArr2));
        return new String(cipher.doFinal(bArr3), "UTF-8");
    }

    public static String decryptEcb(byte[] bArr, String str)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // padKey gives 16 characters, which are 16 UTF-8 bytes for ASCII input, so the key is
        // AES-128. Whitespace at either end of the plaintext is trimmed.
        SecretKeySpec secretKeySpec = new SecretKeySpec(padKey(str).getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        return new String(cipher.doFinal(bArr), "UTF-8").trim();
    }

    public static String decryptQuietly(String str) {
        String str2;
        try {
            // Any failure, including unset ivBytes or keyBytes, returns the input unchanged.
            str2 = decryptCbcBase64(str, decryptWithKeystore(ivBytes).getBytes(), decryptWithKeystore(keyBytes).getBytes());
        } catch (Exception e) {
            str2 = str;
        }
        return str2;
    }

    public static String decryptCbcBase64(String str, byte[] bArr, byte[] bArr2) {
        if (str == null || TextUtils.isEmpty(str.trim())) {
            return "";
        }
        try {
            // For values from encryptForUrl, a '%' means the text is still URL-encoded, and
            // decoding turns %2B, %2F and %3D back into Base64 characters. Spaces are mapped back
            // to '+' first.
            if (str.contains(" ")) {
                str = str.replaceAll(" ", "+");
            }
            if (str.contains("%")) {
                str = URLDecoder.decode(str, "UTF-8");
            }
            // addProvider does nothing when a provider of the same name is already installed, so
            // repeated calls are harmless. The provider supplies the "PKCS7Padding" name. Mode 2
            // is Cipher.DECRYPT_MODE.
            Security.addProvider(new BouncyCastleProvider());
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
            instance.init(2, new SecretKeySpec(bArr2, "AES"), createIvParams(bArr));
            // The plaintext is built with the default charset. On any exception the method returns
            // the input, possibly after URL-decoding, instead of throwing.
            return new String(instance.doFinal(Base64.getDecoder().decode(str)));
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    public static String encryptCbcBase64(String str, byte[] bArr, byte[] bArr2) {
        try {
            Security.addProvider(new BouncyCastleProvider());
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE. A null str throws inside the try and gives "".
            instance.init(1, new SecretKeySpec(bArr2, "AES"), createIvParams(bArr));
            return Base64.getEncoder().encodeToString(instance.doFinal(str.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Wraps raw IV bytes as AES parameters. AES-CBC needs exactly 16 bytes here, or cipher init
     * fails.
     */
    public static AlgorithmParameters createIvParams(byte[] bArr)
            throws NoSuchAlgorithmException, InvalidParameterSpecException {
        AlgorithmParameters instance = AlgorithmParameters.getInstance("AES");
        instance.init(new IvParameterSpec(bArr));
        return instance;
    }
}
