/*
 * Fixed int identifiers for drawables, inlined by callers at compile time. Names are alphabetical
 * and values rise in step. The families are bg_ backgrounds for buttons, edit texts, header,
 * footer, main menu, popup and toast, then ic_ icons, list_selector states and notification_
 * backgrounds. Many bg_ and list_selector names come in a plain and a _dark form, each with state
 * variants such as _enabled, _pressed, _disabled or _selected.
 */
package app.menu;

public final class DrawableResources {


	/**
	 * The button family, meaning bg_button, its circle and dark forms and their _enabled and
	 * _pressed states, runs from 2131165270 to 2131165280.
	 */
	public static final int bg_button = 2131165270;
	public static final int bg_button_circle = 2131165271;
	public static final int bg_button_circle_dark = 2131165272;
	public static final int bg_button_circle_dark_enabled = 2131165273;
	public static final int bg_button_circle_dark_pressed = 2131165274;
	public static final int bg_button_circle_enabled = 2131165275;
	public static final int bg_button_circle_pressed = 2131165276;
	public static final int bg_button_dark = 2131165277;
	public static final int bg_button_dark_enabled = 2131165278;
	public static final int bg_button_dark_pressed = 2131165279;
	public static final int bg_button_enabled = 2131165280;

	/**
	 * bg_button_pressed sits at 2131165283, three values past bg_button_enabled, so ids here do
	 * not step by one.
	 */
	public static final int bg_button_pressed = 2131165283;
	/**
	 * Edit text backgrounds have _disabled and _enabled states in both the plain and the _dark
	 * form.
	 */
	public static final int bg_edittext = 2131165284;
	public static final int bg_edittext_dark = 2131165285;
	public static final int bg_edittext_dark_disabled = 2131165286;
	public static final int bg_edittext_dark_enabled = 2131165287;
	public static final int bg_edittext_disabled = 2131165288;
	public static final int bg_edittext_enabled = 2131165289;
	/**
	 * Header, footer, main menu and popup each have one plain and one _dark background.
	 */
	public static final int bg_footer = 2131165290;
	public static final int bg_footer_dark = 2131165291;
	public static final int bg_header = 2131165292;
	public static final int bg_header_dark = 2131165293;
	public static final int bg_menu_main = 2131165294;
	public static final int bg_menu_main_dark = 2131165295;
	public static final int bg_popup = 2131165296;
	public static final int bg_popup_dark = 2131165297;
	public static final int bg_toast = 2131165300;

	/**
	 * Icons start at 2131165311. Gaps such as 2131165335 to 2131165338, between ic_null and
	 * ic_plus, mean listed icons skip values.
	 */
	public static final int ic_back = 2131165311;
	public static final int ic_cancel = 2131165312;
	public static final int ic_checkbox_checked = 2131165313;
	public static final int ic_checkbox_uncheck = 2131165314;
	public static final int ic_color = 2131165315;
	public static final int ic_done = 2131165316;
	public static final int ic_download = 2131165317;
	public static final int ic_email = 2131165318;

	public static final int ic_expand = 2131165320;


	public static final int ic_folder = 2131165322;
	public static final int ic_heart = 2131165323;
	public static final int ic_home = 2131165324;

	public static final int ic_menu = 2131165332;


	public static final int ic_next = 2131165334;
	public static final int ic_null = 2131165335;
	public static final int ic_plus = 2131165338;
	public static final int ic_power = 2131165339;
	
	public static final int ic_refresh = 2131165341;
	public static final int ic_right_arrow = 2131165343;
	public static final int ic_share = 2131165345;
	public static final int ic_show = 2131165346;

	public static final int ic_spinner = 2131165348;
	public static final int ic_star = 2131165349;
	public static final int ic_xxl_emoticon = 2131165353;
	/**
	 * Selector drawables come in plain and _dark forms, each with _normal and _selected states.
	 */
	public static final int list_selector = 2131165356;
	public static final int list_selector_dark = 2131165357;
	public static final int list_selector_dark_normal = 2131165358;
	public static final int list_selector_dark_selected = 2131165359;
	public static final int list_selector_normal = 2131165360;
	public static final int list_selector_selected = 2131165361;

	/**
	 * Notification backgrounds come with _low, _normal and _pressed variants.
	 */
	public static final int notification_action_background = 2131165364;
	public static final int notification_bg = 2131165365;
	public static final int notification_bg_low = 2131165366;
	public static final int notification_bg_low_normal = 2131165367;
	public static final int notification_bg_low_pressed = 2131165368;
	public static final int notification_bg_normal = 2131165369;
	public static final int notification_bg_normal_pressed = 2131165370;
	public static final int notification_icon_background = 2131165371;
	public static final int notification_template_icon_bg = 2131165372;
	public static final int notification_template_icon_low_bg = 2131165373;
	public static final int notification_tile_bg = 2131165374;
	public static final int notify_panel_notification_icon_bg = 2131165375;
	/**
	 * one_pixel at 2131165376 is the highest value in this table.
	 */
	public static final int one_pixel = 2131165376;
}
