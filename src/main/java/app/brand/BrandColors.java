/*
 * Maps Android color resource ids to constants, one group of four per brand, where the names in
 * each group differ only in their brand suffix. BrandManager.getColor takes any of these ids,
 * reads its resource name, swaps the suffix for the selected brand's and looks the new name up
 * again. So each brand needs a color with the same base name, or the lookup finds nothing.
 */
package app.brand;

import com.welvorix.digides.ritto.R;

public abstract class BrandColors {

    /**
     * The ritto group is the one the ThemeColorAliases constants point at, so it acts as the
     * default key for branded colors.
     */
    public final static int logo_theme_brand_ritto = R.color.logo_theme_brand_ritto;
    public final static int topbar_bg_brand_ritto = R.color.topbar_bg_brand_ritto;
    public final static int welcome_bottom_container_brand_ritto = R.color.welcome_bottom_container_brand_ritto;
    public final static int topbar_title_color_brand_ritto = R.color.topbar_title_color_brand_ritto;

    public final static int logo_theme_brand_schneider = R.color.logo_theme_brand_schneider;
    public final static int topbar_bg_brand_schneider = R.color.topbar_bg_brand_schneider;
    public final static int welcome_bottom_container_brand_schneider = R.color.welcome_bottom_container_brand_schneider;
    public final static int topbar_title_color_brand_schneider = R.color.topbar_title_color_brand_schneider;

    public final static int logo_theme_brand_feller = R.color.logo_theme_brand_feller;
    public final static int topbar_bg_brand_feller = R.color.topbar_bg_brand_feller;
    public final static int welcome_bottom_container_brand_feller = R.color.welcome_bottom_container_brand_feller;
    public final static int topbar_title_color_brand_feller = R.color.topbar_title_color_brand_feller;


    /**
     * None of these names ends in a brand suffix, so BrandManager gives the same resource back
     * whichever brand is selected.
     */
    public final static int ripple_material_light = R.color.ripple_material_light;
    public final static int notification_icon_bg_color = R.color.notification_icon_bg_color;
    public final static int notification_action_color_filter = R.color.notification_action_color_filter;
    public final static int secondary_text_default_material_light = R.color.secondary_text_default_material_light;
}
