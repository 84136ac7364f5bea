/*
 * Fixed int identifiers for named dimensions, each a static final int that callers inline at
 * compile time, so edits here need those callers rebuilt. Entries are in alphabetical order and
 * their values rise in the same order. Gaps such as 2131099744 to 2131099747 mean neighbouring ids
 * do not always differ by one.
 */
package app.menu;

public final class DimenResources {
	/**
	 * The four bar_ entries, the two browser_actions_ entries and the six color_ entries run
	 * without gaps from 2131099726 to 2131099737.
	 */
	public static final int bar_length = 2131099726;
	public static final int bar_pointer_halo_radius = 2131099727;
	public static final int bar_pointer_radius = 2131099728;
	public static final int bar_thickness = 2131099729;
	public static final int browser_actions_context_menu_max_width = 2131099730;
	public static final int browser_actions_context_menu_min_padding = 2131099731;
	public static final int color_center_halo_radius = 2131099732;
	public static final int color_center_radius = 2131099733;
	public static final int color_pointer_halo_radius = 2131099734;
	public static final int color_pointer_radius = 2131099735;
	public static final int color_wheel_radius = 2131099736;
	public static final int color_wheel_thickness = 2131099737;
	/**
	 * The compat_ entries continue that run up to 2131099744.
	 */
	public static final int compat_button_inset_horizontal_material = 2131099738;
	public static final int compat_button_inset_vertical_material = 2131099739;
	public static final int compat_button_padding_horizontal_material = 2131099740;
	public static final int compat_button_padding_vertical_material = 2131099741;
	public static final int compat_control_corner_material = 2131099742;
	public static final int compat_notification_large_icon_max_height = 2131099743;
	public static final int compat_notification_large_icon_max_width = 2131099744;
	/**
	 * gifViewScale at 2131099747 skips two values after the compat_ run, and marginBig then skips
	 * seven more.
	 */
	public static final int gifViewScale = 2131099747;
	public static final int marginBig = 2131099755;
	public static final int marginNormal = 2131099756;
	public static final int notification_action_icon_size = 2131099757;
	public static final int notification_action_text_size = 2131099758;
	public static final int notification_big_circle_margin = 2131099759;
	public static final int notification_content_margin_start = 2131099760;
	public static final int notification_large_icon_height = 2131099761;
	public static final int notification_large_icon_width = 2131099762;
	public static final int notification_main_column_padding_top = 2131099763;
	public static final int notification_media_narrow_margin = 2131099764;
	public static final int notification_right_icon_size = 2131099765;
	public static final int notification_right_side_padding_top = 2131099766;
	public static final int notification_small_icon_background_padding = 2131099767;
	public static final int notification_small_icon_size_as_large = 2131099768;
	public static final int notification_subtext_size = 2131099769;
	public static final int notification_top_pad = 2131099770;
	public static final int notification_top_pad_large_text = 2131099771;
	/**
	 * The padding, radius, stroke and textSize entries run without gaps from 2131099772 to
	 * 2131099782. The text sizes follow alphabetical order: Large, LargeX, LargeXX, Normal, then
	 * the Small series.
	 */
	public static final int paddingBig = 2131099772;
	public static final int paddingNormal = 2131099773;
	public static final int radiusNormal = 2131099774;
	public static final int strokeNormal = 2131099775;
	public static final int textSizeLarge = 2131099776;
	public static final int textSizeLargeX = 2131099777;
	public static final int textSizeLargeXX = 2131099778;
	public static final int textSizeNormal = 2131099779;
	public static final int textSizeSmall = 2131099780;
	public static final int textSizeSmallX = 2131099781;
	public static final int textSizeSmallXX = 2131099782;
	/**
	 * widthMenuLeft jumps to 2131099813, which is 31 past textSizeSmallXX.
	 */
	public static final int widthMenuLeft = 2131099813;
}
