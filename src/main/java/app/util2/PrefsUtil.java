/*
 * Stores and reads strings in the private "<package>_config" preferences file, with both the key
 * and the value passed through CryptoUtil.encryptForUrl.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PrefsUtil {

    public static void putEncrypted(Context context, String key, String val) {
        // encryptForUrl gives the same output for the same input while ivBytes and keyBytes stay
        // the same, which lets getEncrypted find the entry again. If encryption fails, the key
        // becomes "".
        key = CryptoUtil.encryptForUrl(key);
        val = CryptoUtil.encryptForUrl(val);
        SharedPreferences preferences = getPrefs(context);
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(key,val);
            // apply writes to disk asynchronously, but reads through the same SharedPreferences
            // object see the value at once.
            edit.apply();
        }
    }

    public static String getEncrypted(Context context, String str) {
        // The key is encrypted the same way as in putEncrypted. The returned value is still in its
        // encrypted, URL-encoded form, and a missing entry gives "".
        str = CryptoUtil.encryptForUrl(str);
        if (getPrefs(context)!=null){
            return getPrefs(context).getString(str,"");
        }
        return "";
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_config", Context.MODE_PRIVATE);
    }
}
