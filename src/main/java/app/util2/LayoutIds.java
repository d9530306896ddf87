/*
 * Copies layout resource ids from R into constants for the package's own UI code.
 */
package app.util2;

public abstract class LayoutIds {
    public final static int custom_dialog=R.layout.custom_dialog;
    /**
     * ToastUtil inflates this layout and casts ToastViewIds.tvMsg to TextView and tvImg to
     * ImageView, so the layout must contain those views with those types.
     */
    public final static int my_toast=R.layout.my_toast;
    public final static int notification_action=R.layout.notification_action;
    public final static int notification_action_tombstone=R.layout.notification_action_tombstone;
    public final static int notification_template_custom_big=R.layout.notification_template_custom_big;
    public final static int notification_template_icon_group=R.layout.notification_template_icon_group;
    public final static int notification_template_part_chronometer=R.layout.notification_template_part_chronometer;
    public final static int notification_template_part_time=R.layout.notification_template_part_time;
}
