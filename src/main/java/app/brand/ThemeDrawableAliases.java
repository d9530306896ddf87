/*
 * Gives theme-neutral names to the ritto drawable ids, which BrandManager.getDrawable rewrites to
 * the selected brand's drawables.
 */
package app.brand;

public abstract class ThemeDrawableAliases {

    public final static int logo = BrandDrawables.logo_brand_ritto;
    public final static int welcomeText = BrandDrawables.welcom_text_brand_ritto;
    public final static int bottomContainer = BrandDrawables.bottom_container_brand_ritto;
    public final static int menuBack = BrandDrawables.menu_back_brand_ritto;
}
