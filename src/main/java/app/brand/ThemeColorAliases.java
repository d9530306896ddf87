/*
 * Gives theme-neutral names to the ritto color ids. Passing one to BrandManager.getColor returns
 * the selected brand's matching color.
 */
package app.brand;

public abstract class ThemeColorAliases {

    public final static int logoTheme = BrandColors.logo_theme_brand_ritto;
    public final static int welcomeBottomContainer = BrandColors.welcome_bottom_container_brand_ritto;
    public final static int topbarBg = BrandColors.topbar_bg_brand_ritto;
    public final static int topbarTitleColor = BrandColors.topbar_title_color_brand_ritto;
}
