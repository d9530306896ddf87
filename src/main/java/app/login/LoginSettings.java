/*
 * Maps login settings onto named rows in the shared LocalStatusDatabase: LAN, WAN and SAME server
 * groups, the last login type, a login-enabled flag, a stored password and the last call-in user.
 * Every call goes through setStatus, getStatus or their int forms, so each one waits for the
 * database's initialize() to finish. Strings are returned as the database stores them, still
 * carrying the setStatus encryption layer. saveLanConfig and saveWanConfig add a KeysetCrypto
 * layer on the password and encryption fields before writing.
 */
package app.login;

import android.content.Context;
import android.text.TextUtils;

import app.util2.KeysetCrypto;

public class LoginSettings {
    public Context appContext;
    public KeysetCrypto cryptoHelper;
    public LocalStatusDatabase statusDb;

    public LoginSettings(Context context){
        // Keeps the context as given, unlike LocalStatusDatabase, which switches to the
        // application context.
        this.appContext = context;
        this.statusDb = LocalStatusDatabase.getInstance(context);
        this.cryptoHelper = KeysetCrypto.getInstance(context);
    }

    public void clearWanConfig() {
        this.setWanConfig("", "", "","");
    }

    public boolean isLastLoginLan() {
        // Because getIntStatus returns 0 for a value it cannot parse, an unreadable row counts as
        // LAN. A missing row (-1) counts as WAN here.
        return this.statusDb.getIntStatus(this.appContext, "lastlogin") == 0;
    }

    public void setEncryption(boolean isLan, String encryption) {
        if (isLan) {
            this.statusDb.setStatus(this.appContext, "LAN_encryption", encryption);
            return;
        }
        this.statusDb.setStatus(this.appContext, "WAN_encryption", encryption);
    }

    /**
     * Missing rows come back as null fields; nothing is decrypted.
     */
    public ServerConfig getLanConfig() {
        String lanUsername = this.statusDb.getStatus(this.appContext, "LAN_username");
        String lanPassword = this.statusDb.getStatus(this.appContext, "LAN_password");
        String lanAddress = this.statusDb.getStatus(this.appContext, "LAN_server_addr");
        String lanEncryption = this.statusDb.getStatus(this.appContext, "LAN_encryption");
        return new ServerConfig(lanAddress, lanUsername, lanPassword, lanEncryption);
    }

    public void setPassword(String pwd) {
        this.statusDb.setStatus(this.appContext, "setpwd", pwd);
    }

    /**
     * Four separate writes, each taking the lock on its own, so a reader can see a partly updated
     * group. Null arguments leave their rows unchanged.
     */
    public void setLanConfig(String lanAddress, String lanUsername, String lanPassword, String lanEncryption) {
        this.statusDb.setStatus(this.appContext, "LAN_server_addr", lanAddress);
        this.statusDb.setStatus(this.appContext, "LAN_username", lanUsername);
        this.statusDb.setStatus(this.appContext, "LAN_password", lanPassword);
        this.statusDb.setStatus(this.appContext, "LAN_encryption", lanEncryption);
    }

    /**
     * Stores a LAN config given in plain text. The password and door key are kept as KeysetCrypto
     * ciphertext, as the version 2 database holds them; empty ones stay empty.
     */
    public void saveLanConfig(String lanAddress, String lanUsername, String lanPassword, String lanEncryption) {
        this.setLanConfig(lanAddress, lanUsername, encryptSecret(lanPassword), encryptSecret(lanEncryption));
    }

    /**
     * The WAN twin of saveLanConfig.
     */
    public void saveWanConfig(String wanAddress, String wanUsername, String wanPassword, String wanEncryption) {
        this.setWanConfig(wanAddress, wanUsername, encryptSecret(wanPassword), encryptSecret(wanEncryption));
    }

    /**
     * Null and empty pass through unchanged; a null then makes setStatus skip that row.
     */
    public final String encryptSecret(String secret) {
        return TextUtils.isEmpty(secret) ? secret : this.cryptoHelper.encrypt(secret);
    }

    public void setLastLoginLan(boolean isLan) {
        // 0 = LAN, 1 = WAN
        int lastLoginType = isLan ? 0 : 1;
        // Skips the write when the value is already stored. A missing row reads as -1, so the
        // first call always writes.
        if (lastLoginType != this.statusDb.getIntStatus(this.appContext, "lastlogin")) {
            this.statusDb.setIntStatus(this.appContext, "lastlogin", lastLoginType);
        }
    }

    /**
     * Same row-by-row, non-atomic writes as setLanConfig, for the WAN names.
     */
    public void setWanConfig(String wanAddress, String wanUsername, String wanPassword, String wanEncryption) {
        this.statusDb.setStatus(this.appContext, "WAN_server_addr", wanAddress);
        this.statusDb.setStatus(this.appContext, "WAN_username", wanUsername);
        this.statusDb.setStatus(this.appContext, "WAN_password", wanPassword);
        this.statusDb.setStatus(this.appContext, "WAN_encryption", wanEncryption);
    }

    public void setLoginEnabled(boolean enabled) {
        this.statusDb.setIntStatus(this.appContext, "login_enabled", enabled? 1: 0);
    }

    public boolean isLoginEnabled() {
        // Only a stored 1 means enabled; a missing row (-1) or an unparseable one (0) reads as
        // disabled.
        return this.statusDb.getIntStatus(this.appContext, "login_enabled") == 1;
    }

    /**
     * The SAME rows are not seeded by initialize(), so the first call inserts them.
     */
    public void setSameConfig(String serverAddr, String username, String password, String encryption) {
        this.statusDb.setStatus(this.appContext, "SAME_server_address", serverAddr);
        this.statusDb.setStatus(this.appContext, "SAME_username", username);
        this.statusDb.setStatus(this.appContext, "SAME_password", password);
        this.statusDb.setStatus(this.appContext, "SAME_encryption", encryption);
    }

    public String getLastCallinUser() {
        return this.statusDb.getStatus(this.appContext, "last_callinuser");
    }

    public void clearLastCallinUser() {
        // Writes an empty string because setStatus ignores null.
        this.statusDb.setStatus(this.appContext, "last_callinuser", "");
    }

    public void clearLanConfig() {
        // Uses empty strings rather than null so that every row is actually overwritten.
        this.setLanConfig("", "", "","");
    }

    public String getPassword() {
        return this.statusDb.getStatus(this.appContext, "setpwd");
    }

    public ServerConfig getWanConfig() {
        String wanUsername = this.statusDb.getStatus(this.appContext, "WAN_username");
        String wanPassword = this.statusDb.getStatus(this.appContext, "WAN_password");
        String wanAddr = this.statusDb.getStatus(this.appContext, "WAN_server_addr");
        String wanEncryption = this.statusDb.getStatus(this.appContext, "WAN_encryption");
        return new ServerConfig(wanAddr, wanUsername, wanPassword, wanEncryption);
    }

    /**
     * "lastlogin" is not among the rows initialize() seeds. Until setLastLoginLan runs,
     * getIntStatus returns -1 and every field stays null.
     */
    public ServerConfig getLastLoginConfig() {
        String username = null;
        String password = null;
        String address = null;
        String encryption = null;

        int lastLoginType = this.statusDb.getIntStatus(this.appContext, "lastlogin");
        // 1 selects the WAN rows and 0 the LAN rows, the same mapping setLastLoginLan writes.
        if (lastLoginType == 1) {
            username = this.statusDb.getStatus(this.appContext, "WAN_username");
            password = this.statusDb.getStatus(this.appContext, "WAN_password");
            address = this.statusDb.getStatus(this.appContext, "WAN_server_addr");
            encryption = this.statusDb.getStatus(this.appContext, "WAN_encryption");
        } else if (lastLoginType == 0) {
            username = this.statusDb.getStatus(this.appContext, "LAN_username");
            password = this.statusDb.getStatus(this.appContext, "LAN_password");
            address = this.statusDb.getStatus(this.appContext, "LAN_server_addr");
            encryption = this.statusDb.getStatus(this.appContext, "LAN_encryption");
        }
        return new ServerConfig(address, username, password, encryption);
    }

    /**
     * Returns null fields until setSameConfig has written these rows.
     */
    public ServerConfig getSameConfig() {
        String username = this.statusDb.getStatus(this.appContext, "SAME_username");
        String password = this.statusDb.getStatus(this.appContext, "SAME_password");
        String address = this.statusDb.getStatus(this.appContext, "SAME_server_address");
        String encryption = this.statusDb.getStatus(this.appContext, "SAME_encryption");
        return new ServerConfig(address, username, password, encryption);
    }


}
