/*
 * Assigns a fixed int identifier to each name, listed alphabetically, with values ascending from
 * 2131230726 to 2131231084. Neighbouring names often take consecutive numbers, but gaps appear
 * throughout. Values therefore have to be read from the named field rather than computed from a
 * neighbour.
 */
package app.resources;

/**
 * These compile-time constants are inlined into reading classes. Their range meets no value in
 * AnimResources, ColorResources, DimenResources, DrawableResources or LayoutResources, so a value
 * from here never equals one from those classes.
 */
public final class IdResources {
    /**
     * accessibility_action_clickable_span sorts ahead of every accessibility_custom_action_* name
     * because a precedes c. It therefore takes the lowest value, 2131230726.
     */
    public static final int accessibility_action_clickable_span = 2131230726;
    /**
     * The 32 accessibility_custom_action constants, 0 through 31, take consecutive values from
     * 2131230727 to 2131230758. They follow the string order of their names, not the numeric order
     * of the suffix. So the suffix cannot be turned into a value by adding it to the value of _0.
     */
    public static final int accessibility_custom_action_0 = 2131230727;
    public static final int accessibility_custom_action_1 = 2131230728;
    public static final int accessibility_custom_action_10 = 2131230729;
    public static final int accessibility_custom_action_11 = 2131230730;
    public static final int accessibility_custom_action_12 = 2131230731;
    public static final int accessibility_custom_action_13 = 2131230732;
    public static final int accessibility_custom_action_14 = 2131230733;
    public static final int accessibility_custom_action_15 = 2131230734;
    public static final int accessibility_custom_action_16 = 2131230735;
    public static final int accessibility_custom_action_17 = 2131230736;
    public static final int accessibility_custom_action_18 = 2131230737;
    public static final int accessibility_custom_action_19 = 2131230738;
    /**
     * Worked example: _19 is 2131230738 and _2 is 2131230739. Adding 2 to _0 (2131230727) would
     * give 2131230729, which is _10, not _2.
     */
    public static final int accessibility_custom_action_2 = 2131230739;
    public static final int accessibility_custom_action_20 = 2131230740;
    public static final int accessibility_custom_action_21 = 2131230741;
    public static final int accessibility_custom_action_22 = 2131230742;
    public static final int accessibility_custom_action_23 = 2131230743;
    public static final int accessibility_custom_action_24 = 2131230744;
    public static final int accessibility_custom_action_25 = 2131230745;
    public static final int accessibility_custom_action_26 = 2131230746;
    public static final int accessibility_custom_action_27 = 2131230747;
    public static final int accessibility_custom_action_28 = 2131230748;
    public static final int accessibility_custom_action_29 = 2131230749;
    public static final int accessibility_custom_action_3 = 2131230750;
    public static final int accessibility_custom_action_30 = 2131230751;
    public static final int accessibility_custom_action_31 = 2131230752;
    public static final int accessibility_custom_action_4 = 2131230753;
    public static final int accessibility_custom_action_5 = 2131230754;
    public static final int accessibility_custom_action_6 = 2131230755;
    public static final int accessibility_custom_action_7 = 2131230756;
    public static final int accessibility_custom_action_8 = 2131230757;
    public static final int accessibility_custom_action_9 = 2131230758;
    /**
     * Values jump from 2131230758 to 2131230766 at action_container, and 2131230767 is skipped
     * before action_divider. No field in this class holds those numbers.
     */
    public static final int action_container = 2131230766;
    public static final int action_divider = 2131230768;
    public static final int action_image = 2131230769;
    public static final int action_text = 2131230775;
    public static final int actions = 2131230776;
    public static final int adView = 2131230778;
    public static final int async = 2131230783;
    public static final int blocking = 2131230785;
    public static final int bottom = 2131230786;
    /**
     * The five browser_actions_* entries run consecutively from 2131230787 to 2131230791. They
     * sort before btAction because r precedes t.
     */
    public static final int browser_actions_header_text = 2131230787;
    public static final int browser_actions_menu_item_icon = 2131230788;
    public static final int browser_actions_menu_item_text = 2131230789;
    public static final int browser_actions_menu_items = 2131230790;
    public static final int browser_actions_menu_view = 2131230791;
    /**
     * btAction through btSkipNext are eight consecutive values, 2131230792 to 2131230799.
     * btSkipBack precedes btSkipNext because B sorts before N.
     */
    public static final int btAction = 2131230792;
    public static final int btCancel = 2131230793;
    public static final int btClose = 2131230794;
    public static final int btDontShowAgain = 2131230795;
    public static final int btError = 2131230796;
    public static final int btOK = 2131230797;
    public static final int btSkipBack = 2131230798;
    public static final int btSkipNext = 2131230799;
    /**
     * Uppercase letters sort before lowercase ones. So chrCurrentTime and chrTotalTime
     * (2131230806, 2131230807) come before chronometer (2131230808).
     */
    public static final int chrCurrentTime = 2131230806;
    public static final int chrTotalTime = 2131230807;
    public static final int chronometer = 2131230808;
    public static final int colorPicker = 2131230812;
    public static final int content = 2131230813;
    public static final int dialog_button = 2131230821;
    public static final int empty = 2131230825;
    public static final int end = 2131230826;
    public static final int et = 2131230827;
    /**
     * etPasswordConfirm (2131230828) precedes etPasswordEnter (2131230829). The same order holds
     * for ivPasswordConfirm and ivPasswordEnter at 2131230875 and 2131230876.
     */
    public static final int etPasswordConfirm = 2131230828;
    public static final int etPasswordEnter = 2131230829;
    public static final int flowLayout = 2131230835;
    public static final int footer = 2131230836;
    public static final int forever = 2131230837;
    public static final int gifView = 2131230840;
    public static final int gv = 2131230842;
    public static final int header = 2131230843;
    public static final int icon = 2131230851;
    public static final int icon_group = 2131230852;
    public static final int info = 2131230860;
    public static final int italic = 2131230861;
    public static final int iv = 2131230862;
    /**
     * ivBack through ivFileIcon are consecutive up to 2131230867, but ivHome is 2131230869. So
     * 2131230868 belongs to no field here.
     */
    public static final int ivBack = 2131230863;
    public static final int ivCheckbox = 2131230864;
    public static final int ivDelete = 2131230865;
    public static final int ivEmpty = 2131230866;
    public static final int ivFileIcon = 2131230867;
    public static final int ivHome = 2131230869;
    public static final int ivIcon = 2131230870;
    public static final int ivInfo = 2131230871;
    public static final int ivLeft = 2131230872;
    public static final int ivNext = 2131230873;
    public static final int ivNull = 2131230874;
    public static final int ivPasswordConfirm = 2131230875;
    public static final int ivPasswordEnter = 2131230876;
    public static final int ivPlay = 2131230877;
    public static final int ivPlayPause = 2131230878;
    public static final int ivRefresh = 2131230880;
    public static final int ivRight = 2131230881;
    /**
     * ivRight2 (2131230882) directly follows ivRight, just as tvInfo2 follows tvInfo and text2
     * follows text.
     */
    public static final int ivRight2 = 2131230882;
    public static final int ivSelect = 2131230884;
    public static final int ivShare = 2131230885;
    public static final int ivSpinner = 2131230886;
    /**
     * ivThemeDark, ivThemeDarkTick, ivThemeLight and ivThemeLightTick are consecutive, 2131230887
     * to 2131230890. The rlTheme* and tvTheme* pairs carry the same Dark and Light names at
     * unrelated values.
     */
    public static final int ivThemeDark = 2131230887;
    public static final int ivThemeDarkTick = 2131230888;
    public static final int ivThemeLight = 2131230889;
    public static final int ivThemeLightTick = 2131230890;
    public static final int ivZoom = 2131230892;
    /**
     * The layout* entries span 2131230893 to 2131230915 with gaps at 2131230894, 2131230899,
     * 2131230903, 2131230905 to 2131230907 and 2131230910 to 2131230912.
     */
    public static final int layoutAction = 2131230893;
    public static final int layoutCenter = 2131230895;
    public static final int layoutContent = 2131230896;
    public static final int layoutContentMain = 2131230897;
    public static final int layoutController = 2131230898;
    public static final int layoutDelete = 2131230900;
    public static final int layoutEmpty = 2131230901;
    public static final int layoutError = 2131230902;
    public static final int layoutInfo = 2131230904;
    public static final int layoutParent = 2131230908;
    public static final int layoutParentNew = 2131230909;
    public static final int layoutSelect = 2131230913;
    public static final int layoutSelected = 2131230914;
    public static final int layoutShare = 2131230915;
    /**
     * left (2131230919), right, top, bottom, start and end fall across the list by spelling alone.
     * No two of them are adjacent in value.
     */
    public static final int left = 2131230919;
    /**
     * line1 (2131230920) and line3 (2131230921) are adjacent values; no field here is named line2.
     */
    public static final int line1 = 2131230920;
    public static final int line3 = 2131230921;
    public static final int llAction = 2131230924;
    public static final int llTitle = 2131230925;
    public static final int lv = 2131230926;
    public static final int none = 2131230934;
    public static final int normal = 2131230935;
    public static final int notification_background = 2131230936;
    public static final int notification_main_column = 2131230937;
    public static final int notification_main_column_container = 2131230938;
    /**
     * opacityBar (2131230941) has counterparts rlOpacityBar (2131230953) and tvOpacityBar
     * (2131231050), just as svBar pairs with rlSVBar and tvSVBar. The related names share no
     * arithmetic link.
     */
    public static final int opacityBar = 2131230941;
    public static final int pbProgress = 2131230944;
    public static final int right = 2131230948;
    public static final int right_icon = 2131230949;
    public static final int right_side = 2131230950;
    /**
     * The ten rl* entries from rlAction to rlTitle are consecutive, 2131230951 to 2131230960.
     */
    public static final int rlAction = 2131230951;
    public static final int rlItem = 2131230952;
    public static final int rlOpacityBar = 2131230953;
    public static final int rlParent = 2131230954;
    public static final int rlPasswordConfirm = 2131230955;
    public static final int rlSVBar = 2131230956;
    public static final int rlThemeDark = 2131230957;
    public static final int rlThemeLight = 2131230958;
    public static final int rlThumbnail = 2131230959;
    public static final int rlTitle = 2131230960;
    public static final int sb = 2131230964;
    /**
     * seekDuration (2131230980) follows a run of fifteen unused numbers.
     */
    public static final int seekDuration = 2131230980;
    public static final int start = 2131230992;
    public static final int surfaceView = 2131230998;
    public static final int sv = 2131230999;
    public static final int svBar = 2131231000;
    /**
     * The eight tag_* entries are consecutive, 2131231002 to 2131231009. The number 2131231001,
     * between svBar and tag_accessibility_actions, is unused.
     */
    public static final int tag_accessibility_actions = 2131231002;
    public static final int tag_accessibility_clickable_spans = 2131231003;
    public static final int tag_accessibility_heading = 2131231004;
    public static final int tag_accessibility_pane_title = 2131231005;
    public static final int tag_screen_reader_focusable = 2131231006;
    public static final int tag_transition_group = 2131231007;
    public static final int tag_unhandled_key_event_manager = 2131231008;
    public static final int tag_unhandled_key_listeners = 2131231009;
    /**
     * ColorResources has a field also named text, with value 2131034217. Code that static-imports
     * both classes on demand must qualify text where it uses it.
     */
    public static final int text = 2131231010;
    public static final int text2 = 2131231011;
    public static final int time = 2131231017;
    public static final int title = 2131231018;
    public static final int top = 2131231023;
    public static final int tv = 2131231030;
    /**
     * The tv* entries from tvArtist to tvTitleDes span 2131231031 to 2131231062, with gaps at
     * 2131231042, 2131231052, 2131231054, 2131231057 and 2131231060.
     */
    public static final int tvArtist = 2131231031;
    public static final int tvCount = 2131231032;
    public static final int tvDelete = 2131231033;
    public static final int tvDialogBody = 2131231034;
    public static final int tvDuration = 2131231035;
    public static final int tvEmpty = 2131231036;
    public static final int tvError = 2131231037;
    public static final int tvFileInfo = 2131231038;
    public static final int tvFileName = 2131231039;
    public static final int tvFileSize = 2131231040;
    public static final int tvFileTime = 2131231041;
    public static final int tvInfo = 2131231043;
    public static final int tvInfo2 = 2131231044;
    public static final int tvItem = 2131231045;
    public static final int tvItemDes = 2131231046;
    public static final int tvMessage = 2131231047;
    public static final int tvName = 2131231048;
    public static final int tvNumber = 2131231049;
    public static final int tvOpacityBar = 2131231050;
    public static final int tvProgress = 2131231051;
    /**
     * tvSVBar (2131231053) sorts before tvSelect (2131231055) because uppercase V precedes
     * lowercase e.
     */
    public static final int tvSVBar = 2131231053;
    public static final int tvSelect = 2131231055;
    public static final int tvShare = 2131231056;
    public static final int tvThemeDark = 2131231058;
    public static final int tvThemeLight = 2131231059;
    public static final int tvTitle = 2131231061;
    public static final int tvTitleDes = 2131231062;
    public static final int v = 2131231070;
    /**
     * valueBar takes 2131231071, then viewLine, viewPager and viewSelected follow at 2131231074 to
     * 2131231076, leaving 2131231072 and 2131231073 unused.
     */
    public static final int valueBar = 2131231071;
    public static final int viewLine = 2131231074;
    public static final int viewPager = 2131231075;
    public static final int viewSelected = 2131231076;
    public static final int wv = 2131231084;
}
