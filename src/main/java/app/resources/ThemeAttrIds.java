/*
 * Holds two theme attribute ids as constants: one from the app's resources, one from appcompat.
 */
package app.resources;

/**
 * Theme attributes read by app.theme.ThemeOverlayUtils.
 */
public abstract class ThemeAttrIds {

    public static final int materialThemeOverlay = com.welvorix.digides.ritto.R.attr.materialThemeOverlay;
    public static final int theme = androidx.appcompat.R.attr.theme;
}
