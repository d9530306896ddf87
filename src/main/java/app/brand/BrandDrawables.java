/*
 * Maps drawable resource ids to constants, split into per-brand groups and shared ones. The
 * per-brand groups share base names and differ only in their suffix. BrandManager.getDrawable
 * rewrites the suffix of the id it is given to the selected brand's, so the ritto id for logo can
 * come back as the feller logo. Adding a branded drawable means adding one id per suffix with the
 * same base name.
 */
package app.brand;

import com.welvorix.digides.ritto.R;

public abstract class BrandDrawables {

    /**
     * ThemeDrawableAliases points at these ritto ids, so the ritto names are the ones other code
     * passes to BrandManager.
     */
    public final static int logo_brand_ritto = R.drawable.logo_brand_ritto;
    public final static int menu_back_brand_ritto = R.drawable.menu_back_brand_ritto;
    public final static int bottom_container_brand_ritto = R.drawable.bottom_container_brand_ritto;
    public final static int welcom_text_brand_ritto = R.drawable.welcom_text_brand_ritto;


    /**
     * Each name here must match its ritto counterpart except for the suffix, or getIdentifier
     * finds no resource after the swap.
     */
    public final static int logo_brand_schneider = R.drawable.logo_brand_schneider;
    public final static int menu_back_brand_schneider = R.drawable.menu_back_brand_schneider;
    public final static int bottom_container_brand_schneider = R.drawable.bottom_container_brand_schneider;
    public final static int welcom_text_brand_schneider = R.drawable.welcom_text_brand_schneider;


    public final static int logo_brand_feller = R.drawable.logo_brand_feller;
    public final static int menu_back_brand_feller = R.drawable.menu_back_brand_feller;
    public final static int bottom_container_brand_feller = R.drawable.bottom_container_brand_feller;
    public final static int welcom_text_brand_feller = R.drawable.welcom_text_brand_feller;


    /**
     * These names end in no brand suffix, so BrandManager resolves them to the same drawable for
     * every brand.
     */
    public final static int notification_action_background = R.drawable.notification_action_background;
    public final static int notification_bg = R.drawable.notification_bg;
    public final static int notification_bg_low = R.drawable.notification_bg_low;
    public final static int notification_bg_low_normal = R.drawable.notification_bg_low_normal;

    public final static int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
    public final static int notification_bg_normal = R.drawable.notification_bg_normal;
    public final static int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
    public final static int notification_icon_background = R.drawable.notification_icon_background;
    public final static int notification_template_icon_bg = R.drawable.notification_template_icon_bg;

    public final static int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
    public final static int notification_tile_bg = R.drawable.notification_tile_bg;
    public final static int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
    /**
     * The toast drawables are shared by all brands too, as their names carry no suffix.
     */
    public final static int toast_failed = R.drawable.toast_failed;
    public final static int toast_shape = R.drawable.toast_shape;
    public final static int toast_success = R.drawable.toast_success;
}
