/*
 * Holds a flat table of named int constants and nothing else: no methods, no state that changes
 * and no instance that anything here needs. Callers read a value by name, as in StringIds.cancel.
 * Each field is a compile-time constant, so javac copies its number into every class that reads
 * it; a changed value only reaches callers that are recompiled. The values climb strictly from the
 * first field to the last, so no two names share a number.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java still supplies a
 * public no-argument one, but every field is static, so no instance is ever needed to read them.
 */
public final class StringIds {
    /**
     * The first four fields take consecutive values, 2131558427 through 2131558430. Every later
     * field is larger than the one above it, which is what keeps all values distinct. Any two of
     * them can therefore sit as case labels in one switch, where equal labels would not compile.
     */
    public static final int adsIdBanner = 2131558427;
    public static final int adsIdInterstitial = 2131558428;
    public static final int adsIdNative = 2131558429;
    public static final int adsVivuVideo = 2131558430;
    public static final int all = 2131558431;
    public static final int allPhotos = 2131558432;
    public static final int allow = 2131558433;
    /**
     * Names run in character-code order, and the values rise in that same order. A field added in
     * its sorted place therefore needs a number between its neighbours' numbers, or the ascending
     * rule breaks.
     */
    public static final int appLanguage = 2131558434;
    /**
     * The numbering is not dense. appLanguage is 2131558434 and areYouSure is 2131558436, so
     * 2131558435 belongs to no field here. The same happens between cancel and areYouSure, where
     * 2131558437 is skipped.
     */
    public static final int areYouSure = 2131558436;
    public static final int cancel = 2131558438;
    public static final int cannotOpenAPK = 2131558439;
    public static final int cannotOpenFile = 2131558440;
    public static final int change = 2131558441;
    public static final int chooseAlbum = 2131558442;
    public static final int chooseColor = 2131558443;
    public static final int chooseEffect = 2131558444;
    public static final int chooseMusic = 2131558445;
    public static final int choosePhoto = 2131558446;
    public static final int chooseTime = 2131558447;
    public static final int chooseVideo = 2131558448;
    public static final int close = 2131558449;
    public static final int colorPickerOpacity = 2131558450;
    public static final int colorPickerValue = 2131558451;
    /**
     * One of several snake_case names among camelCase ones. The spelling is only a Java
     * identifier: renaming it means changing every reference but leaves the value alone.
     */
    public static final int common_google_play_services_unknown_issue = 2131558452;
    public static final int confirmDeleteItem = 2131558453;
    public static final int confirmDeleteItemAll = 2131558454;
    public static final int confirmDeleteSItem = 2131558455;
    public static final int confirmDeleteSItems = 2131558456;
    public static final int confirmExit = 2131558457;
    public static final int confirmExitMessage = 2131558458;
    public static final int confirmLeaveVideoEditor = 2131558459;
    public static final int confirmResetAll = 2131558460;
    public static final int confirmRestart = 2131558461;
    public static final int confirmSaveVideo = 2131558462;
    public static final int contactUs = 2131558463;
    public static final int contrast = 2131558464;
    public static final int copiedToClipboard = 2131558465;
    public static final int copy = 2131558466;
    public static final int copyURL = 2131558467;
    public static final int defaultText = 2131558468;
    public static final int delete = 2131558469;
    public static final int deleteAll = 2131558470;
    public static final int deselect = 2131558471;
    public static final int details = 2131558472;
    public static final int dontShowThisAgain = 2131558473;
    public static final int edit = 2131558474;
    /**
     * The error fields fill 2131558480 to 2131558486 with no hole, seven values for seven names.
     * Five numbers, 2131558475 to 2131558479, go unused between edit and error.
     */
    public static final int error = 2131558480;
    public static final int errorConnect = 2131558481;
    public static final int errorGeneral = 2131558482;
    public static final int errorInternet = 2131558483;
    public static final int errorInvalidFileFormat = 2131558484;
    public static final int errorOutOfMemory = 2131558485;
    public static final int errorStorage = 2131558486;
    public static final int fileInfos = 2131558487;
    public static final int fileInfosPhoto = 2131558488;
    public static final int fileNameExisted = 2131558489;
    public static final int fileNameNotValid = 2131558490;
    public static final int fileNotFound = 2131558491;
    public static final int folderName = 2131558492;
    public static final int folderNameAlreadyExist = 2131558493;
    public static final int fromDeveloper = 2131558494;
    public static final int fullScreen = 2131558495;
    public static final int helps = 2131558496;
    public static final int hideFileInfo = 2131558497;
    public static final int info = 2131558499;
    public static final int library = 2131558500;
    public static final int login = 2131558501;
    public static final int more = 2131558503;
    public static final int moreApps = 2131558504;
    public static final int moreAppsConfirm = 2131558505;
    public static final int music = 2131558506;
    public static final int needPermissionToUseApp = 2131558507;
    public static final int newFolder = 2131558508;
    public static final int noData = 2131558509;
    public static final int noDataMusic = 2131558510;
    public static final int noDataPhoto = 2131558511;
    public static final int noDataVideo = 2131558512;
    public static final int noResultFound = 2131558513;
    public static final int notInserted = 2131558514;
    public static final int note = 2131558515;
    public static final int notificationLight = 2131558516;
    public static final int notificationSettings = 2131558517;
    public static final int notificationSound = 2131558518;
    public static final int notificationVibrate = 2131558519;
    /**
     * The seven offline_ fields take the unbroken run 2131558520 to 2131558526. By character code
     * "notification" sorts before "opt_in", so the two notification names come first.
     */
    public static final int offline_notification_text = 2131558520;
    public static final int offline_notification_title = 2131558521;
    public static final int offline_opt_in_confirm = 2131558522;
    public static final int offline_opt_in_confirmation = 2131558523;
    public static final int offline_opt_in_decline = 2131558524;
    public static final int offline_opt_in_message = 2131558525;
    public static final int offline_opt_in_title = 2131558526;
    public static final int ok = 2131558527;
    public static final int open = 2131558528;
    public static final int openWith = 2131558529;
    public static final int passwordConfirm = 2131558530;
    public static final int passwordEnter = 2131558531;
    public static final int passwordWrong = 2131558532;
    public static final int photo = 2131558533;
    public static final int pleaseTurnOnLocationService = 2131558534;
    public static final int processing = 2131558535;
    public static final int rateApp = 2131558536;
    public static final int rateAppConfirm = 2131558537;
    public static final int recordVideo = 2131558539;
    public static final int reset = 2131558540;
    public static final int resetAll = 2131558541;
    public static final int resetDefault = 2131558542;
    public static final int rootFolder = 2131558543;
    /**
     * s1 through s7 hold seven consecutive values, 2131558544 to 2131558550.
     */
    public static final int s1 = 2131558544;
    public static final int s2 = 2131558545;
    public static final int s3 = 2131558546;
    public static final int s4 = 2131558547;
    public static final int s5 = 2131558548;
    public static final int s6 = 2131558549;
    public static final int s7 = 2131558550;
    /**
     * Capital letters sort before lowercase ones by character code, so sItem, sItems and sSelected
     * come before save in both name order and value order.
     */
    public static final int sItem = 2131558551;
    public static final int sItems = 2131558552;
    public static final int sSelected = 2131558553;
    public static final int save = 2131558554;
    public static final int savedFileSuccessfully = 2131558556;
    public static final int savedLocation = 2131558557;
    public static final int savedVideoSuccessfully = 2131558558;
    public static final int savingVideoAlmostDone = 2131558559;
    public static final int savingVideoS = 2131558560;
    public static final int search = 2131558561;
    public static final int seconds = 2131558563;
    public static final int select = 2131558564;
    public static final int selectAll = 2131558565;
    public static final int selectColor = 2131558566;
    public static final int selectFolder = 2131558567;
    public static final int selectMinS = 2131558568;
    public static final int selectMinSMaxS = 2131558569;
    public static final int selectTheme = 2131558570;
    public static final int sendEmailToS = 2131558571;
    public static final int setPassword = 2131558572;
    public static final int setPasswordInfoS = 2131558573;
    public static final int settings = 2131558574;
    public static final int share = 2131558575;
    public static final int shareApp = 2131558576;
    public static final int shareAppConfirm = 2131558577;
    public static final int sharePage = 2131558578;
    public static final int showFileInfo = 2131558579;
    /**
     * The eight sort fields run unbroken from 2131558581 to 2131558588. 2131558580, just after
     * showFileInfo, has no name here.
     */
    public static final int sort = 2131558581;
    public static final int sortAlphabet = 2131558582;
    public static final int sortBiggerFirst = 2131558583;
    public static final int sortLongerFirst = 2131558584;
    public static final int sortNewerFirst = 2131558585;
    public static final int sortOlderFirst = 2131558586;
    public static final int sortShorterFirst = 2131558587;
    public static final int sortSmallerFirst = 2131558588;
    public static final int status_bar_notification_info_overflow = 2131558589;
    public static final int tapToOpenPhoto = 2131558590;
    public static final int tapToOpenVideo = 2131558591;
    public static final int textFont = 2131558592;
    public static final int themeDark = 2131558593;
    public static final int themeLight = 2131558594;
    public static final int timeIsTooShort = 2131558595;
    /**
     * Two numbers, 2131558596 and 2131558597, are skipped between timeIsTooShort and title.
     */
    public static final int title = 2131558598;
    public static final int tryAgain = 2131558599;
    /**
     * This is the widest hole in the table: after tryAgain at 2131558599, eight values, 2131558600
     * to 2131558607, go unused before unableToAccessFile.
     */
    public static final int unableToAccessFile = 2131558608;
    public static final int unableToAccessFolder = 2131558609;
    public static final int unknownLocation = 2131558610;
    public static final int viewMode = 2131558611;
    public static final int viewModeGrid = 2131558612;
    public static final int viewModeList = 2131558613;
    /**
     * watch holds the largest value, 2131558614. A field appended after it keeps the ascending
     * order only with a larger number.
     */
    public static final int watch = 2131558614;
}
