/*
 * Exercises LoginSettings and LocalStatusDatabase under Robolectric against a real SQLite file in
 * the app's files dir. Stored values come back wrapped in layers: CryptoUtil.decryptQuietly
 * unwraps each field, and password and encryption then need a KeysetCrypto (Tink) decrypt as well.
 * Each test calls initialize on the database before using LoginSettings. The migration test writes
 * a version-1 file first, so that initialize finds it and upgrades it.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util2.CryptoUtil;
import app.util2.KeysetCrypto;
import host.TestHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until the app's own Application is in the build
public class LoginSettingsTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TestHost.setUp(context);
        // each test has its own files dir: drop the singletons made for an earlier one
        LocalStatusDatabase.instance = null;
        KeysetCrypto.instance = null;
    }

    @Test
    public void lanConfigReadsBackThroughTheDatabaseAndTink() {
        // the SIP core opens the database at start
        LocalStatusDatabase.getInstance(context).initialize();
        LoginSettings settings = new LoginSettings(context);

        settings.saveLanConfig("127.0.0.1", "door-user", "secret", "4711");
        settings.setLastLoginLan(true);

        ServerConfig config = settings.getLastLoginConfig();
        KeysetCrypto tink = KeysetCrypto.getInstance(context);
        // Address and user name carry only the CryptoUtil layer. Password and encryption are also
        // Tink-encrypted, so the outer CryptoUtil layer is removed first and the Tink layer
        // second.
        assertEquals("127.0.0.1", CryptoUtil.decryptQuietly(config.serverAddress));
        assertEquals("door-user", CryptoUtil.decryptQuietly(config.username));
        assertEquals("secret", tink.decrypt(CryptoUtil.decryptQuietly(config.password)));
        assertEquals("4711", tink.decrypt(CryptoUtil.decryptQuietly(config.encryption)));
        assertTrue(settings.isLastLoginLan());
    }

    @Test
    public void versionOneDatabaseIsMigratedToTink() {
        // The file name and the tblLocalStatus layout are what LocalStatusDatabase opens, so
        // initialize later upgrades this version-1 file rather than creating a fresh one.
        String path = context.getFilesDir() + File.separator + "DigiDES_db.db";
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("create table tblLocalStatus(statusname varchar(256) not null,statusvalue varchar(256) not null default 0)");
        // The three rows cover three shapes: a CryptoUtil-encrypted password, a plain one and an
        // empty value. The asserts below show that the first two both end up readable through Tink
        // and the empty one stays empty.
        old.execSQL("insert into tblLocalStatus values(?,?)", new Object[]{"LAN_password", CryptoUtil.encryptForUrl("old-secret")});
        old.execSQL("insert into tblLocalStatus values(?,?)", new Object[]{"WAN_password", "plain-v0"});
        old.execSQL("insert into tblLocalStatus values(?,?)", new Object[]{"LAN_encryption", ""});
        old.setVersion(1);
        old.close();
        // The migration announces itself with a local broadcast on Migrate_Receiver. The flag
        // records whether that broadcast arrived.
        AtomicBoolean migrated = new AtomicBoolean();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                migrated.set(true);
            }
        }, new IntentFilter("Migrate_Receiver"));

        LocalStatusDatabase db = LocalStatusDatabase.getInstance(context);
        db.initialize();

        KeysetCrypto tink = KeysetCrypto.getInstance(context);
        assertEquals("old-secret", tink.decrypt(db.getStatus(context, "LAN_password")));
        assertEquals("plain-v0", tink.decrypt(db.getStatus(context, "WAN_password")));
        assertEquals("", db.getStatus(context, "LAN_encryption"));
        // LocalBroadcastManager delivers on the main looper, so the looper must be drained before
        // the flag can be true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(migrated.get());
        // Reopening the raw file read-only confirms that the stored schema version went from 1 to
        // 2.
        SQLiteDatabase now = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(2, now.getVersion());
        now.close();
    }

    @Test
    public void setLastLoginLanSwitchesTheConfigRead() {
        LocalStatusDatabase.getInstance(context).initialize();
        LoginSettings settings = new LoginSettings(context);
        settings.setWanConfig("wan.example", "wan-user", "", "");
        settings.setLanConfig("127.0.0.1", "lan-user", "", "");

        // no "lastlogin" row yet: neither config is chosen
        assertNull(settings.getLastLoginConfig().username);
        // false selects the WAN config and true the LAN one. Each switch changes what
        // getLastLoginConfig returns without saving either config again.
        settings.setLastLoginLan(false);
        assertEquals("wan-user", CryptoUtil.decryptQuietly(settings.getLastLoginConfig().username));
        settings.setLastLoginLan(true);
        assertEquals("lan-user", CryptoUtil.decryptQuietly(settings.getLastLoginConfig().username));
    }
}
