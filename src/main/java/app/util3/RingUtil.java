package app.util3;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;

import app.serverlogin.RingtoneFragment;
import app.util2.CryptoUtil;
import app.util2.PrefsUtil;

/**
 * The built-in ringtones (RingtoneFragment's list) and the one chosen in the "ringtone" pref. A
 * ringtone's name is also its notification channel id.
 */
public abstract class RingUtil {
    public static final String[] ringtoneNames = RingtoneFragment.RINGTONE_NAMES;
    public static final int[] ringtoneResIds = RingtoneFragment.RINGTONE_RES_IDS;

    /**
     * The saved index; 0 when none is saved or it is not a valid index.
     */
    public static int getRingtoneIndex(Context context) {
        String index = CryptoUtil.decryptQuietly(PrefsUtil.getEncrypted(context, "ringtone"));
        try {
            int i = TextUtils.isEmpty(index) ? 0 : Integer.parseInt(index);
            return i >= 0 && i < ringtoneNames.length ? i : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getRingtoneName(Context context) {
        return ringtoneNames[getRingtoneIndex(context)];
    }

    public static int getRingtoneResId(Context context) {
        return ringtoneResIds[getRingtoneIndex(context)];
    }

    public static boolean isValidRingtoneName(String name) {
        return Arrays.asList(ringtoneNames).contains(name);
    }
}
