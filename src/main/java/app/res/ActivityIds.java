/*
 * Holds two integer resource ID constants, named after their resources.
 */
package app.res;

public abstract class ActivityIds {

    public static final int hwpush_trans_activity = 2131492946;
    public static final int activity_endisable_service = 2131492895;
}
