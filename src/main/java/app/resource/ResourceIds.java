/*
 * Holds fixed int identifiers, one per named resource entry, for other code to read as static
 * constants; the class is abstract and declares no methods, so it serves only as a holder for
 * these values.
 */
package app.resource;

public abstract  class ResourceIds {
    /**
     * Identifiers rise by exactly one per field in declaration order, from 0x7f080091 through
     * 0x7f0800a3, with no gaps.
     */
    public static final  int common_full_open_on_phone = 0x7f080091;
    /**
     * Each suffix variant of a base name, such as focused, normal or normal_background, has its
     * own constant rather than being derived from the base value.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f080092;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f080093;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080094;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080095;
    public static final int common_google_signin_btn_icon_disabled = 0x7f080096;
    public static final int common_google_signin_btn_icon_light = 0x7f080097;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f080098;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f080099;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08009a;
    public static final int common_google_signin_btn_text_dark = 0x7f08009b;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f08009c;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f08009d;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08009e;
    public static final int common_google_signin_btn_text_disabled = 0x7f08009f;
    public static final int common_google_signin_btn_text_light = 0x7f0800a0;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0800a1;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0800a2;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800a3;
    /**
     * The sequence jumps here from 0x7f0800a3 to 0x7f0800ba, so identifiers should be read by
     * name, not computed by offsetting from another field.
     */
    public static final int googleg_disabled_color_18 = 0x7f0800ba;
    public static final int googleg_standard_color_18 = 0x7f0800bb;
}
