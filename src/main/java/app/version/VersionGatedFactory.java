/*
 * Picks which loader to create from the platform API level. At level 34 or above, or when the
 * level cannot be read, it returns a RandomProvider; otherwise it uses the superclass's loader.
 * The nested SdkVersion class reads the level once, during class initialization, into a static
 * field that isSdkAtLeast checks on every call.
 */
package app.version;

import app.random.RandomProvider;
import request.ConditionalRequest;
import ui.compat.ThemeResolverCompat;

public class VersionGatedFactory extends ThemeResolverCompat {
    @Override
    public ConditionalRequest createLoader() {
        // With sdkInt 33 this is false and the superclass path runs; with 34, or null, a
        // RandomProvider is returned.
        if (isSdkAtLeast(34)) {
            return new RandomProvider();
        }
        return super.createLoader();
    }

    public final boolean isSdkAtLeast(int i) {
        Integer sdk = SdkVersion.sdkInt;
        // An unknown SDK level counts as new enough
        return sdk == null || sdk.intValue() >= i;
    }

    public static final class SdkVersion {
        public static final Integer sdkInt;
        public static final SdkVersion instance = new SdkVersion();

        // Reads Build.VERSION.SDK_INT reflectively; a missing or non-positive value becomes null
        static {
            Integer found;
            Integer result = null;
            try {
                // get(null) works because SDK_INT is a static field; on a JVM without the Android
                // Build class, forName throws and is caught below.
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    found = (Integer) value;
                } else {
                    found = null;
                }
            } catch (Throwable e) {
                // Catching Throwable also absorbs linkage errors, so class initialization cannot
                // fail here and leave SdkVersion unusable.
                found = null;
            }
            if (found != null && found.intValue() > 0) {
                result = found;
            }
            sdkInt = result;
        }
    }
}
