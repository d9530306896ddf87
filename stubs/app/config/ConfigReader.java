package app.config;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Huawei SDK's services config reader (AGConnect style), which no registry here
 * serves. Like it, it reads the asset "agconnect-services.json" and answers a path such as
 * "client/app_id"; without that asset (as here) every value is null unless a test sets it (set).
 * getInstance and fromContext are the two names the callers use for it.
 */
public class ConfigReader {
    private static final Map<String, String> values = new ConcurrentHashMap<>();
    private final JSONObject config;

    private ConfigReader(JSONObject config) {
        this.config = config;
    }

    public static ConfigReader getInstance(Context context) {
        JSONObject config = new JSONObject();
        try (InputStream in = context.getAssets().open("agconnect-services.json");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            config = new JSONObject(scanner.hasNext() ? scanner.next() : "{}");
        } catch (Exception e) {
            // no config asset: no values
        }
        return new ConfigReader(config);
    }

    public static ConfigReader fromContext(Context context) {
        return getInstance(context);
    }

    public static void set(String path, String value) {
        if (value == null) {
            values.remove(path);
        } else {
            values.put(path, value);
        }
    }

    public String getString(String path) {
        if (values.containsKey(path)) {
            return values.get(path);
        }
        JSONObject node = config;
        String[] parts = path.split("/");
        for (int i = 0; i < parts.length - 1 && node != null; i++) {
            node = node.optJSONObject(parts[i]);
        }
        return node == null ? null : node.optString(parts[parts.length - 1], null);
    }
}
