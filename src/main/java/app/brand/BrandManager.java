/*
 * Keeps the selected brand number, restores it from encrypted preferences and stores it back
 * there. It also turns a generic resource id into the id for that brand. A lookup reads the
 * resource's full name, finds which brand suffix it ends with and replaces that with the selected
 * brand's suffix. It then resolves the new name through getIdentifier. getColor and getDrawable
 * both go through this rewrite, so callers can pass the ritto ids and still get the current
 * brand's resources.
 */
package app.brand;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.util2.CryptoUtil;
import app.util2.PrefsUtil;

public class BrandManager {

    /**
     * Starts at 1, which maps to the first suffix; it keeps this value if the stored string is
     * absent or cannot be decrypted and parsed.
     */
    public int brand = 1;
    public static BrandManager instance;
    public Context context;
    public Resources resources;

    public BrandManager(Context context) {
        this.context = context;
        this.resources = context.getResources();
        // Any exception from decrypting or parsing is caught, so a missing or corrupt preference
        // leaves brand unchanged instead of failing construction.
        String brandString = PrefsUtil.getEncrypted(this.context, "brand_select");
        try {
            brand = Integer.parseInt(CryptoUtil.decryptQuietly(brandString));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The context from the first call is kept for the whole process; contexts passed on later
     * calls are ignored.
     */
    public static synchronized BrandManager getInstance(Context context) {
        if (null == instance) {
            instance = new BrandManager(context);
        }
        return instance;
    }

    /**
     * The in-memory value and the encrypted preference are updated together, so a later
     * constructor restores the same brand.
     */
    public void setBrand(int brand) {
        this.brand = brand;
        PrefsUtil.putEncrypted(context, "brand_select", String.valueOf(brand));
    }

    /**
     * getIdentifier is given the full package:type/entry name with null defaults, and it returns 0
     * if no resource has that name.
     */
    public final int getResourceId(int id) {
        String name = getBrandResourceName(id);
        //noinspection ConstantConditions
        return resources.getIdentifier(name, null, null);
    }

    public final String getBrandResourceName(int id) {
        // A brand of 0, for example a stored 0, makes every lookup throw. Numbers other than 1 to
        // 3 leave the name unchanged.
        if (brand == 0) {
            throw new IllegalStateException("please setBrand first.");
        }
        String name = resources.getResourceName(id);
        String brandName = null;
        // The loop has no break, so if several suffixes match, the last one in the array wins.
        for (String obj : BrandConstants.brandSuffixes) {
            if (name.endsWith(obj)) {
                brandName = obj;
            }
        }
        if (!TextUtils.isEmpty(brandName)) {
            // swap the brand suffix of the resource name for the selected brand's suffix
            switch (brand) {
                case 1: {
                    // Example: brand 3 and id logo_brand_ritto gives the entry name
                    // logo_brand_feller.
                    name = name.replace(brandName, BrandConstants.brandSuffixes[0]);
                    break;
                }
                case 2: {
                    name = name.replace(brandName, BrandConstants.brandSuffixes[1]);
                    break;
                }
                case 3: {
                    name = name.replace(brandName, BrandConstants.brandSuffixes[2]);
                    break;
                }
            }
        }
        return name;
    }

    public int getColor(int id) {
        int resourceId = getResourceId(id);
        return resources.getColor(resourceId, null);
    }

    public int getBrand() {
        return brand;
    }


    public Drawable getDrawable(int id) {
        int resourceId = getResourceId(id);
        return resources.getDrawable(resourceId);
    }
}
