/*
 * Holds int identifiers for layout names grouped by name prefix. They are sorted alphabetically,
 * with values from 2131427356 to 2131427419.
 */
package app.resources;

/**
 * These are compile-time constants; their range shares no value with the id, drawable, dimension,
 * color or animation constants.
 */
public final class LayoutResources {
    /**
     * The eleven action_sheet_* entries run without gaps from 2131427356 to 2131427366.
     * action_sheet_child_* sorts before action_sheet_parent_* and action_sheet_popup*.
     */
    public static final int action_sheet_child_button = 2131427356;
    public static final int action_sheet_child_color_picker = 2131427357;
    public static final int action_sheet_child_grid = 2131427358;
    public static final int action_sheet_child_input = 2131427359;
    public static final int action_sheet_child_seekbar = 2131427360;
    public static final int action_sheet_child_title = 2131427361;
    public static final int action_sheet_parent_bottom = 2131427362;
    public static final int action_sheet_parent_grid = 2131427363;
    public static final int action_sheet_parent_top = 2131427364;
    public static final int action_sheet_popup = 2131427365;
    public static final int action_sheet_popup_full = 2131427366;
    /**
     * Values skip 2131427367 between action_sheet_popup_full and
     * browser_actions_context_menu_page.
     */
    public static final int browser_actions_context_menu_page = 2131427368;
    public static final int browser_actions_context_menu_row = 2131427369;
    /**
     * custom_dialog (2131427370) sorts before the dialog_* block because c precedes d.
     */
    public static final int custom_dialog = 2131427370;
    public static final int dialog_confirm_exit = 2131427371;
    public static final int dialog_gridview = 2131427372;
    public static final int dialog_listview = 2131427373;
    public static final int dialog_listview_3_action = 2131427374;
    public static final int dialog_listview_padding_big = 2131427375;
    /**
     * dialog_media_player is 2131427376 and dialog_photo_browser is 2131427378, leaving 2131427377
     * unused.
     */
    public static final int dialog_media_player = 2131427376;
    public static final int dialog_photo_browser = 2131427378;
    public static final int dialog_photo_browser_slide = 2131427379;
    public static final int dialog_request_permissions = 2131427380;
    public static final int dialog_select_theme = 2131427381;
    public static final int dialog_set_password = 2131427382;
    public static final int dialog_video_picker = 2131427383;
    public static final int dialog_web_browser = 2131427384;
    /**
     * The seven item_* entries run from 2131427385 to 2131427391, and the six notification_*
     * entries follow directly at 2131427392 to 2131427397.
     */
    public static final int item_folder_picker = 2131427385;
    public static final int item_library = 2131427386;
    public static final int item_library_slide = 2131427387;
    public static final int item_menu = 2131427388;
    public static final int item_menu_main = 2131427389;
    public static final int item_music = 2131427390;
    public static final int item_video = 2131427391;
    public static final int notification_action = 2131427392;
    public static final int notification_action_tombstone = 2131427393;
    public static final int notification_template_custom_big = 2131427394;
    public static final int notification_template_icon_group = 2131427395;
    public static final int notification_template_part_chronometer = 2131427396;
    public static final int notification_template_part_time = 2131427397;
    /**
     * photo_picker_dialog and photo_picker_dialog_photo_browser sort before
     * photo_picker_fragment_* and photo_picker_item_*. The six entries cover 2131427398 to
     * 2131427403.
     */
    public static final int photo_picker_dialog = 2131427398;
    public static final int photo_picker_dialog_photo_browser = 2131427399;
    public static final int photo_picker_fragment_folder = 2131427400;
    public static final int photo_picker_fragment_photo = 2131427401;
    public static final int photo_picker_item_folder = 2131427402;
    public static final int photo_picker_item_photo = 2131427403;
    /**
     * The ui_* block starts at 2131427415, after eleven unused numbers, and ends with ui_toast,
     * the highest value here.
     */
    public static final int ui_empty = 2131427415;
    public static final int ui_error = 2131427416;
    public static final int ui_header = 2131427417;
    public static final int ui_header_3_action = 2131427418;
    public static final int ui_toast = 2131427419;
}
