/*
 * Provides int identifiers for drawable names with bg_, ic_, list_selector, no_thumbnail and
 * notification prefixes. They are listed alphabetically, with values ascending from 2131165270 to
 * 2131165376.
 */
package app.resources;

/**
 * Like the other constant classes, these are inlined at compile time. Their range shares no value
 * with the color, dimension, id, layout or animation constants.
 */
public final class DrawableResources {
    /**
     * The fourteen bg_button* entries are consecutive, 2131165270 to 2131165283. Because names
     * sort character by character, bg_button_circle_* falls between bg_button and bg_button_dark.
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
     * bg_button_play_small (2131165282) precedes bg_button_pressed (2131165283) because l sorts
     * before r.
     */
    public static final int bg_button_play = 2131165281;
    public static final int bg_button_play_small = 2131165282;
    public static final int bg_button_pressed = 2131165283;
    /**
     * bg_edittext and its dark, disabled and enabled variants run from 2131165284 to 2131165289.
     * Unlike bg_button, there is no pressed variant.
     */
    public static final int bg_edittext = 2131165284;
    public static final int bg_edittext_dark = 2131165285;
    public static final int bg_edittext_dark_disabled = 2131165286;
    public static final int bg_edittext_dark_enabled = 2131165287;
    public static final int bg_edittext_disabled = 2131165288;
    public static final int bg_edittext_enabled = 2131165289;
    public static final int bg_footer = 2131165290;
    public static final int bg_footer_dark = 2131165291;
    public static final int bg_header = 2131165292;
    public static final int bg_header_dark = 2131165293;
    public static final int bg_menu_main = 2131165294;
    public static final int bg_menu_main_dark = 2131165295;
    public static final int bg_popup = 2131165296;
    public static final int bg_popup_dark = 2131165297;
    public static final int bg_text_on_photo = 2131165298;
    public static final int bg_text_on_photo_light = 2131165299;
    public static final int bg_toast = 2131165300;
    public static final int bg_video_info = 2131165301;
    public static final int bg_video_info_dark = 2131165302;
    /**
     * ic_back, at 2131165311, starts the ic_* block after eight unused numbers following
     * bg_video_info_dark.
     */
    public static final int ic_back = 2131165311;
    public static final int ic_cancel = 2131165312;
    public static final int ic_checkbox_checked = 2131165313;
    public static final int ic_checkbox_uncheck = 2131165314;
    public static final int ic_color = 2131165315;
    public static final int ic_done = 2131165316;
    public static final int ic_download = 2131165317;
    public static final int ic_email = 2131165318;
    /**
     * ic_expand is 2131165320 while ic_email is 2131165318, so the ic_* values are not contiguous.
     * Further skips occur before ic_menu, ic_play, ic_refresh and ic_right_arrow.
     */
    public static final int ic_expand = 2131165320;
    public static final int ic_file = 2131165321;
    public static final int ic_folder = 2131165322;
    public static final int ic_heart = 2131165323;
    public static final int ic_home = 2131165324;
    public static final int ic_info = 2131165325;
    /**
     * The ic_l_* entries sit together at 2131165326 to 2131165330 because the names share the
     * ic_l_ stem.
     */
    public static final int ic_l_pause = 2131165326;
    public static final int ic_l_play = 2131165327;
    public static final int ic_l_redo = 2131165328;
    public static final int ic_l_spinner = 2131165329;
    public static final int ic_l_undo = 2131165330;
    public static final int ic_menu = 2131165332;
    public static final int ic_more = 2131165333;
    public static final int ic_next = 2131165334;
    public static final int ic_null = 2131165335;
    public static final int ic_play = 2131165337;
    public static final int ic_plus = 2131165338;
    public static final int ic_power = 2131165339;
    public static final int ic_refresh = 2131165341;
    public static final int ic_right_arrow = 2131165343;
    public static final int ic_sd_card = 2131165344;
    public static final int ic_share = 2131165345;
    public static final int ic_show = 2131165346;
    public static final int ic_sort = 2131165347;
    public static final int ic_spinner = 2131165348;
    public static final int ic_star = 2131165349;
    public static final int ic_trash = 2131165350;
    public static final int ic_upload = 2131165351;
    /**
     * The ic_xxl_* entries sort after ic_upload, since x follows u, and take 2131165352 to
     * 2131165354.
     */
    public static final int ic_xxl_clock_gray_padding_20 = 2131165352;
    public static final int ic_xxl_emoticon = 2131165353;
    public static final int ic_xxl_link_broken_gray_padding_20 = 2131165354;
    public static final int ic_zoom_in = 2131165355;
    /**
     * The six list_selector* entries are consecutive, 2131165356 to 2131165361, with
     * list_selector_dark_* ahead of list_selector_normal.
     */
    public static final int list_selector = 2131165356;
    public static final int list_selector_dark = 2131165357;
    public static final int list_selector_dark_normal = 2131165358;
    public static final int list_selector_dark_selected = 2131165359;
    public static final int list_selector_normal = 2131165360;
    public static final int list_selector_selected = 2131165361;
    /**
     * The underscore in no_ sorts before the t in not, so both no_thumbnail_* entries come ahead
     * of the notification_* block.
     */
    public static final int no_thumbnail_audio = 2131165362;
    public static final int no_thumbnail_video = 2131165363;
    /**
     * The twelve notification_* and notify_* entries continue without gaps from 2131165364 to
     * 2131165375.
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
     * one_pixel closes the list with the highest value, 2131165376.
     */
    public static final int one_pixel = 2131165376;
}
