/*
 * Integer resource ids for dimensions used by compat buttons, notifications, fast scrolling and
 * item touch dragging, kept as static fields of an abstract namespace class. The three fast-scroll
 * fields are blank finals filled in by the static initializer when the class loads; every other
 * field is a compile-time constant.
 */
package app.ids;

public abstract class DimenIds {

	public static final int compat_button_inset_horizontal_material = 2131165279;

	public static final int compat_button_inset_vertical_material = 2131165280;

	public static final int compat_button_padding_horizontal_material = 2131165281;

	public static final int compat_button_padding_vertical_material = 2131165282;

	public static final int compat_control_corner_material = 2131165283;

	public static final int compat_notification_large_icon_max_height = 2131165284;

	public static final int compat_notification_large_icon_max_width = 2131165285;

	/**
	 * Blank final with no initializer, so Java requires the static block to assign it exactly
	 * once, and callers read it at run time rather than inlining the value.
	 */
	public static final int fastscroll_default_thickness;

	public static final int fastscroll_margin;

	public static final int fastscroll_minimum_range;

	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165417;

	public static final int item_touch_helper_swipe_escape_max_velocity = 2131165418;

	public static final int item_touch_helper_swipe_escape_velocity = 2131165419;

	/**
	 * The fifteen notification ids run consecutively, 2131165749 through 2131165763, one per field
	 * in declaration order.
	 */
	public static final int notification_action_icon_size = 2131165749;

	public static final int notification_action_text_size = 2131165750;

	public static final int notification_big_circle_margin = 2131165751;

	public static final int notification_content_margin_start = 2131165752;

	public static final int notification_large_icon_height = 2131165753;

	public static final int notification_large_icon_width = 2131165754;

	public static final int notification_main_column_padding_top = 2131165755;

	public static final int notification_media_narrow_margin = 2131165756;

	public static final int notification_right_icon_size = 2131165757;

	public static final int notification_right_side_padding_top = 2131165758;

	public static final int notification_small_icon_background_padding = 2131165759;

	public static final int notification_small_icon_size_as_large = 2131165760;

	public static final int notification_subtext_size = 2131165761;

	public static final int notification_top_pad = 2131165762;

	public static final int notification_top_pad_large_text = 2131165763;

	static {
		// Assigns the three fast-scroll ids, which are consecutive: 2131165358, 2131165359 and
		// 2131165360.
		fastscroll_default_thickness = 2131165358;
		fastscroll_margin = 2131165359;
		fastscroll_minimum_range = 2131165360;
	}
}
