package host;

import android.content.Context;

import com.welvorix.digides.ritto.R;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import app.util2.CryptoUtil;
import keystore.AndroidKeyStoreProvider;

/**
 * The host side of the tests: what a device gives the app and Robolectric does not.
 */
public final class TestHost {
    private TestHost() {
    }

    /**
     * Registers the AndroidKeyStore stand-in (once per class loader). Call before any app code
     * touches the keystore, e.g. first in a test Application's onCreate.
     */
    public static void install() {
        AndroidKeyStoreProvider.install();
    }

    /**
     * What a device gives the app before its Application.onCreate: the keystore, WorkManager
     * (its start-up provider does not run here) and a Firebase app (no google-services values).
     */
    public static void device(Context context) {
        install();
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:123456789012:android:0123456789abcdef")
                    .setApiKey("AIzaSyA-test-key-0123456789abcdefghijkl")
                    .setProjectId("door-station-host").setGcmSenderId("123456789012").build());
        }
    }

    /**
     * install(), then, unless the app's start has already done it, loads the storage keys from
     * R.raw.ringout through CryptoUtil as DigidesApplication.onCreate does, so that
     * PrefsUtil, LocalStatusDatabase and the other encrypted stores work.
     */
    public static void setUp(Context context) {
        install();
        try {
            if (CryptoUtil.keyBytes != null && CryptoUtil.ivBytes != null && CryptoUtil.getKeystoreKey() != null) {
                return;
            }
            CryptoUtil.createKeystoreKey();
            String[] parts = CryptoUtil.decryptRawResource(context, R.raw.ringout).split("594288");
            CryptoUtil.keyBytes = CryptoUtil.encryptWithKeystore(parts[0]);
            CryptoUtil.ivBytes = CryptoUtil.encryptWithKeystore(parts[1]);
        } catch (Exception e) {
            throw new IllegalStateException("storage keys", e);
        }
    }
}
