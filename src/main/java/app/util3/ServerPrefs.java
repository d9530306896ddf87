/*
 * Reads and writes app flags and server settings in two private preference files. The first-launch
 * flag lives in its own file and defaults to true. The external server IP, domain server and
 * external server are separate keys in a shared file, each defaulting to an empty string. Setters
 * use apply, so the value is visible in memory at once and written to disk in the background.
 */
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class ServerPrefs {
    /**
     * Returns true until setFirstIn stores false, including on a fresh install where the key has
     * never been written.
     */
    public static boolean isFirstIn(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("first_in_app", Context.MODE_PRIVATE);
        boolean firstIn = preferences.getBoolean("first_in", true);
        return firstIn;
    }

    /**
     * Each call opens the preferences by name again; nothing is cached in this class.
     */
    public static void setFirstIn(Context context, boolean firstIn) {
        SharedPreferences preferences = context.getSharedPreferences("first_in_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("first_in", firstIn);
        edit.apply();
    }

    /**
     * This key is separate from exserver, so setting the IP does not change what getExServer
     * returns.
     */
    public static void setExServerIp(Context content, String serverIp) {
        SharedPreferences preferences = content.getSharedPreferences("interanl_flag", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("ex_server_IP", serverIp);
        edit.apply();
    }

    /**
     * Returns an empty string, not null, if no IP has been stored.
     */
    public static String getExServerIp(Context content) {
        SharedPreferences preferences = content.getSharedPreferences("interanl_flag", Context.MODE_PRIVATE);
        String ip = preferences.getString("ex_server_IP", "");
        return ip;
    }

    /**
     * Stored in the same file as the external server keys, under its own key.
     */
    public static void setDomainServer(Context context, String server) {
        SharedPreferences preferences = context.getSharedPreferences("interanl_flag", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("domainserver", server);
        edit.apply();
    }

    /**
     * An empty result means no domain server has been saved.
     */
    public static String getDomainServer(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("interanl_flag", Context.MODE_PRIVATE);
        String server = preferences.getString("domainserver", "");
        return server;
    }

    /**
     * Writes only the exserver key; ex_server_IP keeps its own value.
     */
    public static void setExServer(Context context, String server) {
        SharedPreferences preferences = context.getSharedPreferences("interanl_flag", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("exserver", server);
        edit.apply();
    }

    public static String getExServer(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("interanl_flag", Context.MODE_PRIVATE);
        String server = preferences.getString("exserver", "");
        return server;
    }
}
