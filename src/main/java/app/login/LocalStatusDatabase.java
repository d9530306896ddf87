/*
 * Keeps the app's login and status settings as name/value rows in a local SQLite file, behind one
 * shared instance. initialize() creates or upgrades the file, closes it and then releases
 * initLatch. setStatus, getStatus, setIntStatus and getIntStatus reopen the file on demand under
 * lock. readStatus and upsertStatus skip both the lock and the reopen, so they only work while
 * initialize() still holds the file open during a migration. Values written through setStatus and
 * setIntStatus pass through CryptoUtil.encryptForUrl. getStatus hands them back as stored.
 */
package app.login;

import app.codec.PasswordDecoder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import app.util2.CryptoUtil;
import app.util2.DeviceUtil;
import app.util2.KeysetCrypto;
import app.util2.LogUtil;

public class LocalStatusDatabase {
    /**
     * Created lazily by getInstance; later calls reuse it whatever context they pass.
     */
    public static LocalStatusDatabase instance;
    public Context appContext;
    public KeysetCrypto cryptoHelper;
    /**
     * Null whenever the file is closed; initialize() closes it and sets it back to null, and
     * openDatabase reopens it on the next guarded call.
     */
    public SQLiteDatabase database = null;
    /**
     * initialize() uses the same file name as a literal rather than this field.
     */
    public final String dbName = "DigiDES_db.db";
    /**
     * Guards the shared database handle for the reading and writing methods.
     */
    public final Object lock = new Object();

    // Released once initialize() has finished; readers and writers wait on it
    public CountDownLatch initLatch = new CountDownLatch(1);

    /**
     * Synchronized so two threads cannot each create an instance; the first caller's context
     * decides the application context kept.
     */
    public static synchronized LocalStatusDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new LocalStatusDatabase(context);
        }
        return instance;
    }

    public LocalStatusDatabase(Context context){
        // Keeping the application context rather than the caller's lets the long-lived singleton
        // outlive any one screen.
        this.appContext = context.getApplicationContext();
        this.cryptoHelper = KeysetCrypto.getInstance(this.appContext);
    }

    /**
     * Takes no lock itself, so callers hold lock around it and around the query that follows.
     */
    public final void openDatabase(Context context) {
        if (this.database == null) {
            this.database = SQLiteDatabase.openOrCreateDatabase(context.getFilesDir() + File.separator + this.dbName, null);
        }
    }

    /**
     * Stores the decimal text of the number, encrypted, inserting the row if the name is new;
     * unlike setStatus it does not wait for initLatch.
     */
    public void setIntStatus(Context context, String statusName, int statusValue){
        String sqlString;
        Cursor cursor;
        String encodeValue = CryptoUtil.encryptForUrl("" + statusValue);
        synchronized (this.lock) {
            openDatabase(context);
            // Checks for an existing row so one name never gets two rows; the update-or-insert
            // choice depends on it.
            cursor = this.database.rawQuery("select statusvalue from tblLocalStatus where statusname=?", new String[]{statusName});
            if (cursor.moveToFirst()) {
                sqlString = "update tblLocalStatus set statusvalue=? where statusname=?";
                this.database.execSQL(sqlString, new Object[]{encodeValue, statusName});
                LogUtil.debug("DigidesDataBaseHelper", sqlString);
            } else {
                // Bare values(?,?) relies on the column order statusname, statusvalue, so bind
                // arguments are name first here and value first in the update.
                sqlString = "insert into tblLocalStatus values(?,?)";
                LogUtil.debug("DigidesDataBaseHelper", sqlString);
                this.database.execSQL(sqlString, new Object[]{statusName, encodeValue});
            }
            cursor.close();
        }
    }

    /**
     * Reads the stored text trimmed and undecrypted, or null when there is no row; it uses the
     * already open handle without lock, so it is meant for the migration inside initialize().
     */
    public final String readStatus(Context context, String name) {
        String result = null;
        Cursor cursor;
        String sqlString = "select statusvalue from tblLocalStatus where statusname=?";
        LogUtil.debug("DigidesDataBaseHelper", sqlString);
        cursor = database.rawQuery(sqlString, new String[]{name});
        if (cursor.moveToFirst()) {
            result = cursor.getString(0).trim();
        }
        cursor.close();
        return result;
    }

    /**
     * Counts matching rows in sqlite_master; any query failure is logged and reported as false,
     * which makes initialize() try to create the table.
     */
    public final boolean tableExists(String tableName) {
        if (tableName == null) {
            return false;
        }

        boolean exists = false;
        Cursor cursor = null;

        try {
            String sql = "select count(*) as c from sqlite_master where type ='table' and name =? ";
            LogUtil.debug("DigidesDataBaseHelper", sql);
            cursor = this.database.rawQuery(sql, new String[]{tableName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                LogUtil.debug("DigidesDataBaseHelper", "cursor: " + cursor.getInt(0));

                if (count > 0) {
                    exists = true;
                }
            }

        } catch (Exception e) {
            LogUtil.debug("DigidesDataBaseHelper", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * Encrypts before waiting, then upserts under lock; a null value writes nothing, so clearing a
     * setting needs an empty string.
     */
    public void setStatus(Context context, String statusName, String statusValue) {
        Cursor cursor;
        String sqlString;
        String encodedValue = CryptoUtil.encryptForUrl(statusValue);
        awaitReady();
        synchronized (lock) {
            openDatabase(context);
            if (statusValue != null) {
                cursor = this.database.rawQuery("select statusvalue from tblLocalStatus where statusname=?", new String[]{statusName});
                Object[] bindArgs;
                if (cursor.moveToFirst()) {
                    sqlString = "update tblLocalStatus set statusvalue=? where statusname=?";
                    bindArgs = new Object[]{encodedValue, statusName};
                } else {
                    sqlString = "insert into tblLocalStatus values(?,?)";
                    bindArgs = new Object[]{statusName, encodedValue};
                }
                cursor.close();
                LogUtil.debug("DigidesDataBaseHelper", sqlString);
                this.database.execSQL(sqlString, bindArgs);
            }
        }
    }

    public final void onVersionUpgrade(int oldVersion) {
        // The old version is logged only when the tablet override is on; otherwise an empty line
        // is logged.
        LogUtil.debug("DigidesDataBaseHelper", DeviceUtil.isTabletOverrideEnabled() ? "onVersionUpgrade, old version: " + oldVersion : "");
        // Only databases at version 0 or 1 hold secrets in the legacy form that
        // migrateLegacyPasswords re-encrypts.
        if (oldVersion == 0 || oldVersion == 1) {
            this.migrateLegacyPasswords();
        }
    }

    /**
     * Returns the row's text trimmed but still in its stored, encrypted form, or null when the
     * name has no row.
     */
    public String getStatus(Context context, String statusName) {
        String sqlString;
        Cursor cursor;
        String result = null;

        awaitReady();
        synchronized (this.lock) {
            openDatabase(context);
            sqlString = "select statusvalue from tblLocalStatus where statusname=?";
            LogUtil.debug("DigidesDataBaseHelper", sqlString);
            cursor = this.database.rawQuery(sqlString, new String[]{statusName});
            if (cursor.moveToFirst()) {
                result = cursor.getString(0).trim();
            }
            cursor.close();
            return result;
        }
    }

    /**
     * If interrupted, it prints the stack trace and returns, so the caller goes on even though
     * initialize() may not have finished.
     */
    public final void awaitReady() {
        try {
            this.initLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must finish before any caller of awaitReady can proceed, because initLatch is released only
     * in the finally block. It opens the file directly rather than through openDatabase and takes
     * no lock.
     */
    public void initialize() {
        try {
            this.database = SQLiteDatabase.openOrCreateDatabase(this.appContext.getFilesDir() + File.separator + "DigiDES_db.db", null);
            boolean needsInitialization = false;
            if (!this.tableExists("tblLocalStatus")) {
                // A fresh table is seeded with the known names so later updates find rows. The
                // seeded secrets start as empty strings and are not encrypted.
                this.database.execSQL("create table if not exists tblLocalStatus(statusname varchar(256) not null,statusvalue varchar(256) not null default 0)");
                LogUtil.debug("DigidesDataBaseHelper", "create table success");
                this.database.execSQL("insert into tblLocalStatus values('LAN_username', '')");
                this.database.execSQL("insert into tblLocalStatus values('LAN_password', '')");
                this.database.execSQL("insert into tblLocalStatus values('LAN_server_addr', '')");
                this.database.execSQL("insert into tblLocalStatus values('LAN_encryption', '')");
                this.database.execSQL("insert into tblLocalStatus values('WAN_username', '')");
                this.database.execSQL("insert into tblLocalStatus values('WAN_password', '')");
                this.database.execSQL("insert into tblLocalStatus values('WAN_server_addr', '')");
                this.database.execSQL("insert into tblLocalStatus values('WAN_encryption', '')");
                this.database.execSQL("insert into tblLocalStatus values('last_callinuser', '')");
                this.database.execSQL("insert into tblLocalStatus values('setpwd', '')");
                this.database.execSQL("insert into tblLocalStatus values('rememberpwd', 1)");
                this.database.execSQL("insert into tblLocalStatus values('last_login_server_type', 1)");
                // A new file is written straight at version 2, and needsInitialization keeps it
                // out of the upgrade path below.
                this.database.setVersion(2);
                needsInitialization = true;
            }
            if (!this.tableExists("tblLocalHistory")) {
                this.database.execSQL("create table if not exists tblLocalHistory(id int not null, h_from varchar(256) not null,h_time varchar(256) not null, h_status int not null)");
                LogUtil.debug("DigidesDataBaseHelper", "create table tblLocalHistory success");
            }

            // Only an already existing database can need an upgrade
            if (!needsInitialization && this.database.getVersion() != 2) {
                int oldVersion = this.database.getVersion();
                this.onVersionUpgrade(oldVersion);
                this.database.setVersion(2);
            }

        } catch (Exception e) {
            LogUtil.debug("DigidesDataBaseHelper", "#e=" + e.toString());
        }
        finally {
            // Closing and clearing the handle here means every later read or write goes through
            // openDatabase.
            if (this.database != null && this.database.isOpen()) {
                this.database.close();
                this.database = null;
            }
            // Counted down even after a failure, so waiters never block forever; they then work on
            // whatever state the file was left in.
            this.initLatch.countDown();
        }
    }

    // Returns -1 when the status is missing, 0 when it cannot be parsed
    public int getIntStatus(Context context, String statusName){
        String sqlString, cryptedValue;
        int result = 0;
        Cursor cursor;
        awaitReady();
        synchronized (this.lock) {
            this.openDatabase(context);
            sqlString = "select statusvalue from tblLocalStatus where statusname=?";
            LogUtil.debug("DigidesDataBaseHelper", sqlString);
            cursor = this.database.rawQuery(sqlString, new String[]{statusName});
            cryptedValue = null;
            if (cursor.moveToFirst())
                cryptedValue = cursor.getString(0).trim();
            try {
                if (cryptedValue != null)
                    result = Integer.valueOf(CryptoUtil.decryptQuietly(cryptedValue)).intValue();
                else
                    result = -1;
            } catch (Exception e) {
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Writes the value exactly as given, with no encryption, lock or reopen.
     * migrateLegacyPasswords uses it while initialize() holds the file open.
     */
    public final void upsertStatus(Context context, String statusName, String statusValue) {
        Cursor cursor;
        String sqlString;

        if (statusValue != null) {
            cursor = this.database.rawQuery("select statusvalue from tblLocalStatus where statusname=?", new String[]{statusName});
            Object[] bindArgs;
            if (cursor.moveToFirst()) {
                sqlString = "update tblLocalStatus set statusvalue=? where statusname=?";
                bindArgs = new Object[]{statusValue, statusName};
            } else {
                sqlString = "insert into tblLocalStatus values(?,?)";
                bindArgs = new Object[]{statusName, statusValue};
            }
            cursor.close();
            LogUtil.debug("DigidesDataBaseHelper", sqlString);
            this.database.execSQL(sqlString, bindArgs);
        }
    }

    /**
     * Decodes each legacy secret with PasswordDecoder and re-encrypts only the non-empty ones with
     * KeysetCrypto. Empty ones keep their stored text. The broadcast is sent afterwards whether or
     * not anything changed.
     */
    public final void migrateLegacyPasswords() {
        String wanPassword =  PasswordDecoder.decode(readStatus(appContext,"WAN_password"));
        String wanEncryption = PasswordDecoder.decode(readStatus(appContext,"WAN_encryption"));
        String lanPassword =  PasswordDecoder.decode(readStatus(appContext,"LAN_password"));
        String lanEncryption = PasswordDecoder.decode(readStatus(appContext,"LAN_encryption"));

        if (!TextUtils.isEmpty(wanPassword)) {
            this.upsertStatus(this.appContext, "WAN_password", this.cryptoHelper.encrypt(wanPassword));
        }
        if (!TextUtils.isEmpty(wanEncryption)) {
            this.upsertStatus(this.appContext, "WAN_encryption", this.cryptoHelper.encrypt(wanEncryption));
        }
        if (!TextUtils.isEmpty(lanPassword)) {
            this.upsertStatus(this.appContext, "LAN_password", this.cryptoHelper.encrypt(lanPassword));
        }
        if (!TextUtils.isEmpty(lanEncryption)) {
            this.upsertStatus(this.appContext, "LAN_encryption", this.cryptoHelper.encrypt(lanEncryption));
        }
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("Migrate_Receiver"));
    }
}
