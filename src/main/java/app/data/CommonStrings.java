/*
 * Holds one int identifier, set in a static block so it is read at run time rather than inlined.
 */
package app.data;

public abstract class CommonStrings {

    public static final int common_google_play_services_unknown_issue;

    static {
        common_google_play_services_unknown_issue = 2131755140;
    }
}
