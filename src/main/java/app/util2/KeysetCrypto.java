/*
 * Encrypts and decrypts strings with a Tink AEAD key (AES-256-GCM) kept as a cleartext JSON keyset
 * in the app's files directory. The constructor registers the AEAD config and calls initKeyset.
 * initKeyset loads the keyset through getKeysetHandle or, when loading fails, generates a new one
 * and writes it to the file. encrypt and decrypt each fetch an Aead through getCipher and exchange
 * Base64 text, and both return null on a crypto failure. A single shared instance comes from
 * getInstance.
 */
package app.util2;

import android.content.Context;
import android.util.Base64;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.JsonKeysetReader;
import com.google.crypto.tink.JsonKeysetWriter;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.aead.AeadKeyTemplates;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * 使用Google Tink实现对称加密解密的工具
 * <p>
 * 1.封装了Google Tink库的基本加密解密功能；
 * 2.实现了单例模式；
 * 3.keyset文件存储在context.getFilesDir()目录下；
 * 4.实现了encrypt和decrypt方法，分别用于加密和解密数据。
 */
public class KeysetCrypto {
    public static KeysetCrypto instance;
    public KeysetHandle keysetHandle;
    public final String keysetPath;

    // 构造函数
    public KeysetCrypto(Context context) {
        long start = System.currentTimeMillis();
        try {
            // 注册加密配置
            AeadConfig.register();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        // 将keyset文件存储路径保存到私有存储目录下
        keysetPath = context.getFilesDir() + "/my_keyset.json";
        // 初始化KeysetHandle
        initKeyset();
        // The message text is empty unless the tablet override is on; in that case it reports
        // construction time in milliseconds.
        LogUtil.debug("TinkUtil", DeviceUtil.isTabletOverrideEnabled() ? ("TintUtil init： " + (System.currentTimeMillis() - start)) : "");
    }

    // 获取实例的静态方法
    public static synchronized KeysetCrypto getInstance(Context context) {
        // Creation is lazy and synchronized, so only the Context of the first call is used and
        // later contexts are ignored.
        if (instance == null) {
            instance = new KeysetCrypto(context);
        }
        return instance;
    }

    // 加密方法
    public String encrypt(String plainText) {
        byte[] cipherBytes = null;
        Aead aead = getCipher();
        if (aead != null) {
            try {
                // Associated data is null, so decryption must also pass null; the bytes use the
                // platform default charset on both sides.
                cipherBytes = aead.encrypt(plainText.getBytes(), null);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        }

        // Base64.DEFAULT wraps lines and ends with a newline, which decode with DEFAULT accepts.
        return cipherBytes != null ? Base64.encodeToString(cipherBytes, Base64.DEFAULT) : null;
    }

    // 解密方法
    public String decrypt(String cipherText) {
        String plainText = null;
        byte[] cipherBytes = Base64.decode(cipherText, Base64.DEFAULT);
        Aead aead = getCipher();
        try {
            // A wrong key or altered ciphertext raises GeneralSecurityException, which is logged
            // and gives a null result.
            byte[] plainBytes = aead.decrypt(cipherBytes, null);
            plainText = new String(plainBytes);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

        return plainText;
    }

    public final Aead getCipher() {
        Aead aead = null;
        KeysetHandle keysetHandle = getKeysetHandle();
        // 获取Aead实例
        if (keysetHandle != null) {
            try {
                aead = keysetHandle.getPrimitive(Aead.class);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        }
        return aead;
    }

    // 获取KeysetHandle
    public final KeysetHandle getKeysetHandle() {
        // The cached handle is returned without touching the file; if loading fails the field
        // stays null, and the next call reads the file again.
        if (keysetHandle != null) {
            return keysetHandle;
        }
        try {
            // 如果keyset文件存在，则读取keyset文件，并设置keysetHandle
            keysetHandle = CleartextKeysetHandle.read(JsonKeysetReader.withFile(new File(keysetPath)));
            return keysetHandle;
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 初始化KeysetHandle
    public final void initKeyset() {
        KeysetHandle keysetHandle = getKeysetHandle();
        // A null here means the file is absent or unreadable, and a newly generated keyset then
        // overwrites whatever the file held.
        if (keysetHandle == null) {
            try {
                // 如果keyset文件不存在，则生成一个新的keyset，并将其保存到文件中
                keysetHandle = KeysetHandle.generateNew(AeadKeyTemplates.AES256_GCM);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            if (keysetHandle != null) {
                try {
                    CleartextKeysetHandle.write(keysetHandle, JsonKeysetWriter.withFile(new File(keysetPath)));
                    // The field is cached only after the file write succeeds, so a failed write
                    // leaves no keyset in memory and a later getKeysetHandle retries the file.
                    this.keysetHandle = keysetHandle;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
