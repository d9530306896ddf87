/*
 * Copies drawable resource ids from R into constants, so other classes in the package can refer to
 * them through one class.
 */
package app.util2;

public abstract class DrawableIds {
    public final static int notification_action_background=R.drawable.notification_action_background;
    public final static int notification_bg=R.drawable.notification_bg;
    public final static int notification_bg_low=R.drawable.notification_bg_low;
    public final static int notification_bg_low_normal=R.drawable.notification_bg_low_normal;
    public final static int notification_bg_low_pressed=R.drawable.notification_bg_low_pressed;
    public final static int notification_bg_normal=R.drawable.notification_bg_normal;
    public final static int notification_bg_normal_pressed=R.drawable.notification_bg_normal_pressed;
    public final static int notification_icon_background=R.drawable.notification_icon_background;
    public final static int notification_template_icon_bg=R.drawable.notification_template_icon_bg;
    public final static int notification_template_icon_low_bg=R.drawable.notification_template_icon_low_bg;
    public final static int notification_tile_bg=R.drawable.notification_tile_bg;
    public final static int notify_panel_notification_icon_bg=R.drawable.notify_panel_notification_icon_bg;
    /**
     * ToastUtil uses toast_success and toast_failed as the toast icon, and my_toast is its layout.
     */
    public final static int toast_failed=R.drawable.toast_failed;
    public final static int toast_shape=R.drawable.toast_shape;
    public final static int toast_success=R.drawable.toast_success;
}
