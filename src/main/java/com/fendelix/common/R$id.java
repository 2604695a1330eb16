/*
 * Declares a table of named int identifiers and nothing else: no methods, no mutable state, and no
 * call order to respect. Each field is a public static final int set to a literal, so it is a
 * compile-time constant that the Java compiler copies into every class that reads it. The values
 * rise strictly from the first entry to the last, in step with the names sorted by character code.
 * They skip numbers in places, so code must treat each value as an opaque key and never derive one
 * constant from another by arithmetic.
 */
package com.fendelix.common;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside; fields are reached statically as R$id.name. Since each value is
 * inlined at compile time, editing a number here leaves classes already compiled against the old
 * number unchanged until they are rebuilt too.
 */
public final class R$id {
    /**
     * Names beginning with capitals come before lowercase ones because sorting is by character
     * code, not by case-folded spelling. For example, BOTTOM_START (2131296258) precedes BallBeat
     * (2131296259) because 'O' is code 79 and 'a' is code 97.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int BallBeat = 2131296259;
    public static final int BallClipRotate = 2131296260;
    public static final int BallClipRotateMultiple = 2131296261;
    public static final int BallClipRotatePulse = 2131296262;
    public static final int BallGridBeat = 2131296263;
    public static final int BallGridPulse = 2131296264;
    public static final int BallPulse = 2131296265;
    public static final int BallPulseRise = 2131296266;
    public static final int BallPulseSync = 2131296267;
    public static final int BallRotate = 2131296268;
    public static final int BallScale = 2131296269;
    public static final int BallScaleMultiple = 2131296270;
    public static final int BallScaleRipple = 2131296271;
    public static final int BallScaleRippleMultiple = 2131296272;
    public static final int BallSpinFadeLoader = 2131296273;
    public static final int BallTrianglePath = 2131296274;
    public static final int BallZigZag = 2131296275;
    public static final int BallZigZagDeflect = 2131296276;
    /**
     * Here the sequence skips a value: BallZigZagDeflect is 2131296276 and CropOverlayView is
     * 2131296278, a step of 2. A loop that walks from one constant to the next by adding 1 would
     * land on a number that no name in this table holds.
     */
    public static final int CropOverlayView = 2131296278;
    public static final int CropProgressBar = 2131296279;
    public static final int CubeTransition = 2131296280;
    public static final int ImageView_image = 2131296282;
    public static final int LineScale = 2131296283;
    public static final int LineScaleParty = 2131296284;
    public static final int LineScalePulseOut = 2131296285;
    public static final int LineScalePulseOutRapid = 2131296286;
    public static final int LineSpinFadeLoader = 2131296287;
    /**
     * Pacman (2131296290) sits between NO_DEBUG (2131296289) and SHOW_ALL (2131296292) because 'P'
     * falls between 'N' and 'S'. Its place in the list can be predicted from its name, but its
     * exact number cannot, because the step to SHOW_ALL is 2 and not 1.
     */
    public static final int NO_DEBUG = 2131296289;
    public static final int Pacman = 2131296290;
    public static final int SHOW_ALL = 2131296292;
    public static final int SHOW_PATH = 2131296293;
    public static final int SHOW_PROGRESS = 2131296294;
    public static final int SemiCircleSpin = 2131296296;
    public static final int SquareSpin = 2131296297;
    public static final int TOP_END = 2131296298;
    public static final int TOP_START = 2131296299;
    public static final int TriangleSkewSpin = 2131296300;
    /**
     * The lowercase run starts here. accelerate (2131296301) directly follows TriangleSkewSpin
     * (2131296300), the last capitalised name, so the two blocks are not separated by any gap in
     * values.
     */
    public static final int accelerate = 2131296301;
    public static final int accessibility_action_clickable_span = 2131296302;
    /**
     * The numbered suffixes sort as text, not as numbers, so _10 through _19 come straight after
     * _1. Starting from _0 at 2131296303, adding an index of 2 gives 2131296305, which is _10
     * rather than _2. Any code mapping a numeric index to one of these constants needs an explicit
     * lookup rather than base plus offset.
     */
    public static final int accessibility_custom_action_0 = 2131296303;
    public static final int accessibility_custom_action_1 = 2131296304;
    public static final int accessibility_custom_action_10 = 2131296305;
    public static final int accessibility_custom_action_11 = 2131296306;
    public static final int accessibility_custom_action_12 = 2131296307;
    public static final int accessibility_custom_action_13 = 2131296308;
    public static final int accessibility_custom_action_14 = 2131296309;
    public static final int accessibility_custom_action_15 = 2131296310;
    public static final int accessibility_custom_action_16 = 2131296311;
    public static final int accessibility_custom_action_17 = 2131296312;
    public static final int accessibility_custom_action_18 = 2131296313;
    public static final int accessibility_custom_action_19 = 2131296314;
    /**
     * accessibility_custom_action_2 holds 2131296315, one above _19 (2131296314) and one below _20
     * (2131296316). This shows where text ordering places a single digit after a run of two-digit
     * suffixes that share its first character.
     */
    public static final int accessibility_custom_action_2 = 2131296315;
    public static final int accessibility_custom_action_20 = 2131296316;
    public static final int accessibility_custom_action_21 = 2131296317;
    public static final int accessibility_custom_action_22 = 2131296318;
    public static final int accessibility_custom_action_23 = 2131296319;
    public static final int accessibility_custom_action_24 = 2131296320;
    public static final int accessibility_custom_action_25 = 2131296321;
    public static final int accessibility_custom_action_26 = 2131296322;
    public static final int accessibility_custom_action_27 = 2131296323;
    public static final int accessibility_custom_action_28 = 2131296324;
    public static final int accessibility_custom_action_29 = 2131296325;
    public static final int accessibility_custom_action_3 = 2131296326;
    public static final int accessibility_custom_action_30 = 2131296327;
    public static final int accessibility_custom_action_31 = 2131296328;
    public static final int accessibility_custom_action_4 = 2131296329;
    public static final int accessibility_custom_action_5 = 2131296330;
    public static final int accessibility_custom_action_6 = 2131296331;
    public static final int accessibility_custom_action_7 = 2131296332;
    public static final int accessibility_custom_action_8 = 2131296333;
    public static final int accessibility_custom_action_9 = 2131296334;
    /**
     * action0 (2131296335) precedes action_bar (2131296336) because the digit '0' (code 48) sorts
     * before the underscore (code 95). Renaming a constant can therefore move it to a different
     * place in the ordering even when its prefix stays the same.
     */
    public static final int action0 = 2131296335;
    public static final int action_bar = 2131296336;
    public static final int action_bar_activity_content = 2131296337;
    public static final int action_bar_container = 2131296338;
    public static final int action_bar_root = 2131296339;
    public static final int action_bar_spinner = 2131296340;
    public static final int action_bar_subtitle = 2131296341;
    public static final int action_bar_title = 2131296342;
    public static final int action_container = 2131296343;
    public static final int action_context_bar = 2131296344;
    public static final int action_divider = 2131296345;
    public static final int action_image = 2131296346;
    public static final int action_menu_divider = 2131296347;
    public static final int action_menu_presenter = 2131296348;
    public static final int action_mode_bar = 2131296349;
    public static final int action_mode_bar_stub = 2131296350;
    public static final int action_mode_close_button = 2131296351;
    public static final int action_text = 2131296352;
    public static final int actions = 2131296353;
    public static final int activity_chooser_view_content = 2131296354;
    public static final int add = 2131296355;
    /**
     * From add (2131296355) to agentweb_webview_id (2131296371) the value jumps by 16. This shows
     * that neighbouring names in this table need not have neighbouring numbers.
     */
    public static final int agentweb_webview_id = 2131296371;
    public static final int alertTitle = 2131296375;
    public static final int aligned = 2131296376;
    public static final int always = 2131296378;
    public static final int animateToEnd = 2131296379;
    public static final int animateToStart = 2131296380;
    public static final int apn_frame_flyt = 2131296381;
    public static final int apn_hint_llyt = 2131296382;
    public static final int apn_huawei = 2131296383;
    public static final int apn_openapn_iv = 2131296384;
    public static final int apn_press_iv = 2131296385;
    public static final int apn_samsung = 2131296386;
    public static final int apn_vivo = 2131296387;
    public static final int apn_xiaomi = 2131296388;
    /**
     * asConfigured (2131296390) comes before async (2131296391) because the third characters
     * compare as 'C' (67) against 'y' (121). Mixed camelCase and snake_case names are ordered
     * purely by these codes, with no special handling for word boundaries.
     */
    public static final int asConfigured = 2131296390;
    public static final int async = 2131296391;
    public static final int auto = 2131296392;
    /**
     * A name that is a prefix of another sorts first. autoComplete (2131296393) precedes
     * autoCompleteToEnd (2131296394) and autoCompleteToStart (2131296395), and the two suffixed
     * names fall in order of 'E' (69) before 'S' (83).
     */
    public static final int autoComplete = 2131296393;
    public static final int autoCompleteToEnd = 2131296394;
    public static final int autoCompleteToStart = 2131296395;
    public static final int auto_focus = 2131296396;
    public static final int back = 2131296397;
    public static final int baseline = 2131296399;
    public static final int beginning = 2131296401;
    public static final int blocking = 2131296404;
    public static final int bottom = 2131296405;
    public static final int bottom_btn1 = 2131296406;
    public static final int bottom_btn2 = 2131296407;
    public static final int bottom_btn3 = 2131296408;
    public static final int bottom_close = 2131296409;
    public static final int bottom_to_top = 2131296411;
    public static final int bounce = 2131296412;
    public static final int broadband_recharge = 2131296413;
    public static final int btnCancel = 2131296414;
    public static final int btnSubmit = 2131296415;
    public static final int buttonPanel = 2131296422;
    public static final int call_service = 2131296428;
    public static final int camera_view = 2131296431;
    public static final int cancel_action = 2131296432;
    public static final int cancel_button = 2131296433;
    public static final int cancel_line = 2131296434;
    /**
     * center (2131296439), centerCrop (2131296440), centerInside (2131296441) and
     * center_horizontal (2131296442) show the bare prefix first, then capitals, then the
     * underscore. This follows from the codes 'C' 67, 'I' 73 and '_' 95.
     */
    public static final int center = 2131296439;
    public static final int centerCrop = 2131296440;
    public static final int centerInside = 2131296441;
    public static final int center_horizontal = 2131296442;
    public static final int center_img_layout = 2131296443;
    public static final int center_vertical = 2131296444;
    public static final int chain = 2131296445;
    public static final int change_password = 2131296451;
    public static final int checkbox = 2131296459;
    public static final int checked = 2131296460;
    public static final int chip = 2131296462;
    /**
     * chip (2131296462), chip1 to chip3 (2131296463 to 2131296465) and chip_group (2131296466)
     * form an unbroken run of five values. The run is unbroken only because no other names fall
     * between them; contiguity is not a property the table guarantees.
     */
    public static final int chip1 = 2131296463;
    public static final int chip2 = 2131296464;
    public static final int chip3 = 2131296465;
    public static final int chip_group = 2131296466;
    public static final int chronometer = 2131296467;
    public static final int clear_text = 2131296470;
    public static final int clip_horizontal = 2131296471;
    public static final int clip_vertical = 2131296472;
    public static final int collapseActionView = 2131296474;
    public static final int confirm_button = 2131296476;
    public static final int container = 2131296477;
    public static final int content = 2131296478;
    public static final int contentPanel = 2131296479;
    public static final int content_container = 2131296480;
    public static final int coordinator = 2131296481;
    /**
     * cos (2131296483) comes before cropImageView (2131296486) because 'o' (111) sorts before 'r'
     * (114). The step of 3 between them is another place where a value cannot be inferred from the
     * value just before it.
     */
    public static final int cos = 2131296483;
    public static final int cropImageView = 2131296486;
    public static final int crop_image = 2131296487;
    public static final int crop_image_menu_crop = 2131296488;
    public static final int crop_image_menu_flip = 2131296489;
    public static final int crop_image_menu_flip_horizontally = 2131296490;
    public static final int crop_image_menu_flip_vertically = 2131296491;
    public static final int crop_image_menu_rotate_left = 2131296492;
    public static final int crop_image_menu_rotate_right = 2131296493;
    public static final int custom = 2131296494;
    public static final int customPanel = 2131296495;
    public static final int cut = 2131296496;
    public static final int date_picker_actions = 2131296497;
    public static final int day = 2131296498;
    public static final int decelerate = 2131296499;
    public static final int decelerateAndComplete = 2131296500;
    public static final int decode = 2131296501;
    public static final int decode_failed = 2131296502;
    public static final int decode_succeeded = 2131296503;
    public static final int decor_content_parent = 2131296504;
    public static final int default_activity_button = 2131296505;
    public static final int deltaRelative = 2131296506;
    public static final int design_bottom_sheet = 2131296508;
    public static final int design_menu_item_action_area = 2131296509;
    public static final int design_menu_item_action_area_stub = 2131296510;
    public static final int design_menu_item_text = 2131296511;
    public static final int design_navigation_view = 2131296512;
    public static final int detail_text = 2131296528;
    /**
     * Within the dialog_ names, dialog_en is 2131296537 and dialog_input is 2131296539, so even
     * names sharing a prefix are not packed one apart. Code that selects one of these by its
     * suffix has to name the constant directly.
     */
    public static final int dialog_button = 2131296532;
    public static final int dialog_cancel = 2131296533;
    public static final int dialog_close = 2131296535;
    public static final int dialog_content = 2131296536;
    public static final int dialog_en = 2131296537;
    public static final int dialog_input = 2131296539;
    public static final int dialog_it = 2131296540;
    public static final int dialog_ok = 2131296542;
    public static final int dialog_phone = 2131296543;
    public static final int dialog_photo_album = 2131296544;
    public static final int dialog_price = 2131296545;
    public static final int dialog_price_custom = 2131296546;
    public static final int dialog_share_code = 2131296547;
    public static final int dialog_share_img = 2131296548;
    public static final int dialog_share_summary = 2131296549;
    public static final int dialog_take_photo = 2131296550;
    public static final int dialog_title = 2131296551;
    public static final int dialog_zh = 2131296552;
    public static final int disableHome = 2131296555;
    public static final int download = 2131296559;
    public static final int dragDown = 2131296560;
    public static final int dragEnd = 2131296561;
    public static final int dragLeft = 2131296562;
    public static final int dragRight = 2131296563;
    public static final int dragStart = 2131296564;
    public static final int dragUp = 2131296565;
    public static final int dropdown_menu = 2131296566;
    public static final int easeIn = 2131296567;
    public static final int easeInOut = 2131296568;
    public static final int easeOut = 2131296569;
    public static final int edit_query = 2131296570;
    public static final int encode_failed = 2131296572;
    public static final int encode_succeeded = 2131296573;
    public static final int end = 2131296574;
    public static final int end_padder = 2131296576;
    /**
     * enterAlways (2131296577) precedes enterAlwaysCollapsed (2131296578). This is the same rule
     * as the auto names above: the shorter name wins when one is the start of the other.
     */
    public static final int enterAlways = 2131296577;
    public static final int enterAlwaysCollapsed = 2131296578;
    public static final int exitUntilCollapsed = 2131296580;
    public static final int expand_activities_button = 2131296581;
    public static final int expanded_menu = 2131296582;
    public static final int fade = 2131296583;
    public static final int fill = 2131296587;
    public static final int fillCenter = 2131296588;
    public static final int fillEnd = 2131296589;
    public static final int fillStart = 2131296590;
    public static final int fill_horizontal = 2131296591;
    public static final int fill_vertical = 2131296592;
    public static final int filled = 2131296593;
    public static final int filter_status = 2131296594;
    public static final int filter_type = 2131296595;
    public static final int fitCenter = 2131296597;
    public static final int fitEnd = 2131296598;
    public static final int fitStart = 2131296599;
    public static final int fixed = 2131296601;
    public static final int fl_my_container = 2131296602;
    public static final int fl_zxing_container = 2131296603;
    public static final int flip = 2131296604;
    public static final int floating = 2131296605;
    public static final int forever = 2131296610;
    /**
     * fragment_container_view_tag holds 2131296622, twelve above forever (2131296610). Such jumps
     * mean the total spread of values is wider than the count of names would suggest.
     */
    public static final int fragment_container_view_tag = 2131296622;
    public static final int frame_layout = 2131296623;
    public static final int front = 2131296624;
    public static final int ghost_view = 2131296626;
    public static final int ghost_view_holder = 2131296627;
    public static final int gone = 2131296628;
    public static final int gray_view = 2131296631;
    public static final int group_divider = 2131296635;
    public static final int head_arrowImageView = 2131296642;
    public static final int head_bar = 2131296643;
    public static final int head_contentLayout = 2131296644;
    public static final int head_lastUpdatedTextView = 2131296645;
    public static final int head_progressBar = 2131296646;
    public static final int head_tipsTextView = 2131296647;
    public static final int headbar_center_small_text = 2131296648;
    public static final int headbar_center_text = 2131296649;
    public static final int header_refresh_time_container = 2131296650;
    public static final int hierarchy = 2131296652;
    public static final int home = 2131296653;
    public static final int homeAsUp = 2131296654;
    /**
     * honorRequest (2131296670) follows homeAsUp (2131296654) with a gap of 16. It sorts after
     * homeAsUp because 'n' (110) is greater than 'm' (109) at the third character.
     */
    public static final int honorRequest = 2131296670;
    public static final int horizontal = 2131296671;
    public static final int hour = 2131296672;
    public static final int icon = 2131296674;
    public static final int icon_group = 2131296675;
    public static final int ifRoom = 2131296686;
    public static final int ignore = 2131296687;
    public static final int ignoreRequest = 2131296688;
    public static final int image = 2131296689;
    public static final int imageView = 2131296690;
    public static final int img_select_ok = 2131296709;
    public static final int img_touch = 2131296710;
    public static final int include_take_success = 2131296716;
    public static final int info = 2131296718;
    public static final int invisible = 2131296719;
    public static final int isexpand = 2131296721;
    public static final int italic = 2131296722;
    public static final int item_check = 2131296728;
    public static final int item_customize = 2131296731;
    public static final int item_img = 2131296733;
    public static final int item_img_hor = 2131296734;
    public static final int item_img_ver = 2131296737;
    public static final int item_line_hor = 2131296741;
    public static final int item_money = 2131296742;
    public static final int item_notice_content = 2131296745;
    public static final int item_notice_img = 2131296746;
    public static final int item_notice_text = 2131296747;
    /**
     * item_number (2131296751) and item_page_number (2131296754) differ by 3. Those two names
     * should not be assumed to be adjacent values either.
     */
    public static final int item_number = 2131296751;
    public static final int item_page_number = 2131296754;
    public static final int item_price = 2131296756;
    public static final int item_sell = 2131296760;
    public static final int item_show_qr_code = 2131296762;
    public static final int item_status = 2131296763;
    public static final int item_text = 2131296764;
    public static final int item_text_hor = 2131296765;
    public static final int item_text_ver = 2131296766;
    public static final int item_time = 2131296767;
    public static final int item_title = 2131296768;
    public static final int item_touch_helper_previous_elevation = 2131296773;
    public static final int item_type = 2131296775;
    public static final int item_type_title = 2131296776;
    public static final int jumpToEnd = 2131296781;
    public static final int jumpToStart = 2131296782;
    public static final int labeled = 2131296783;
    public static final int largeLabel = 2131296788;
    public static final int last_refresh_time = 2131296789;
    public static final int launch_product_query = 2131296790;
    public static final int layout = 2131296791;
    public static final int left = 2131296793;
    public static final int left_to_right = 2131296794;
    public static final int line = 2131296796;
    /**
     * line1 (2131296798), line2 (2131296806) and line3 (2131296813) step by 8 and then 7. Numbered
     * siblings are therefore not evenly spaced, and a value for lineN cannot be extrapolated from
     * line1 and line2.
     */
    public static final int line1 = 2131296798;
    public static final int line2 = 2131296806;
    public static final int line3 = 2131296813;
    public static final int linear = 2131296821;
    public static final int listMode = 2131296823;
    public static final int list_item = 2131296824;
    public static final int listview_foot_more = 2131296826;
    public static final int listview_foot_progress = 2131296827;
    public static final int listview_header_arrow = 2131296828;
    public static final int listview_header_content = 2131296829;
    public static final int listview_header_progressbar = 2131296830;
    public static final int listview_header_text = 2131296831;
    public static final int load_img = 2131296832;
    public static final int load_text = 2131296833;
    public static final int loading_bg = 2131296834;
    public static final int loading_img = 2131296835;
    /**
     * loading_indicator1 to loading_indicator4 happen to be consecutive, 2131296836 through
     * 2131296839. A loop computing them as the first value plus an index would work only for as
     * long as the numbers stay this way, which nothing in the class enforces.
     */
    public static final int loading_indicator1 = 2131296836;
    public static final int loading_indicator2 = 2131296837;
    public static final int loading_indicator3 = 2131296838;
    public static final int loading_indicator4 = 2131296839;
    public static final int loading_text = 2131296840;
    public static final int mainframe_error_container_id = 2131296847;
    public static final int mainframe_error_viewsub_id = 2131296848;
    public static final int masked = 2131296849;
    public static final int match_parent = 2131296850;
    public static final int media_actions = 2131296851;
    public static final int message = 2131296854;
    public static final int middle = 2131296855;
    public static final int min = 2131296856;
    public static final int mini = 2131296857;
    public static final int mixed = 2131296858;
    public static final int month = 2131296860;
    public static final int month_grid = 2131296861;
    public static final int month_navigation_bar = 2131296862;
    public static final int month_navigation_fragment_toggle = 2131296863;
    public static final int month_navigation_next = 2131296864;
    public static final int month_navigation_previous = 2131296865;
    public static final int month_title = 2131296866;
    public static final int more_img = 2131296867;
    public static final int motion_base = 2131296868;
    /**
     * The mtrl_ names occupy an unbroken run from 2131296869 to 2131296889, twenty-one values for
     * twenty-one names. The run ends at multiply (2131296890), after which
     * navigation_header_container jumps to 2131296894.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131296869;
    public static final int mtrl_calendar_days_of_week = 2131296870;
    public static final int mtrl_calendar_frame = 2131296871;
    public static final int mtrl_calendar_main_pane = 2131296872;
    public static final int mtrl_calendar_months = 2131296873;
    public static final int mtrl_calendar_selection_frame = 2131296874;
    public static final int mtrl_calendar_text_input_frame = 2131296875;
    public static final int mtrl_calendar_year_selector_frame = 2131296876;
    public static final int mtrl_card_checked_layer_id = 2131296877;
    public static final int mtrl_child_content_container = 2131296878;
    public static final int mtrl_internal_children_alpha_tag = 2131296879;
    public static final int mtrl_motion_snapshot_view = 2131296880;
    public static final int mtrl_picker_fullscreen = 2131296881;
    public static final int mtrl_picker_header = 2131296882;
    public static final int mtrl_picker_header_selection_text = 2131296883;
    public static final int mtrl_picker_header_title_and_selection = 2131296884;
    public static final int mtrl_picker_header_toggle = 2131296885;
    public static final int mtrl_picker_text_input_date = 2131296886;
    public static final int mtrl_picker_text_input_range_end = 2131296887;
    public static final int mtrl_picker_text_input_range_start = 2131296888;
    public static final int mtrl_picker_title_text = 2131296889;
    public static final int multiply = 2131296890;
    public static final int navigation_header_container = 2131296894;
    public static final int never = 2131296896;
    public static final int none = 2131296900;
    public static final int normal = 2131296901;
    public static final int notification_background = 2131296902;
    public static final int notification_main_column = 2131296903;
    public static final int notification_main_column_container = 2131296904;
    public static final int off = 2131296905;
    public static final int on = 2131296907;
    public static final int onTouch = 2131296908;
    public static final int on_line_service = 2131296909;
    /**
     * options1 to options3 (2131296918 to 2131296920) precede optionspicker (2131296921) because
     * the digits '1' to '3' (codes 49 to 51) sort before 'p' (112).
     */
    public static final int options1 = 2131296918;
    public static final int options2 = 2131296919;
    public static final int options3 = 2131296920;
    public static final int optionspicker = 2131296921;
    public static final int outline = 2131296926;
    public static final int outmost_container = 2131296927;
    public static final int oval = 2131296928;
    public static final int package_size = 2131296930;
    public static final int packed = 2131296931;
    public static final int parallax = 2131296932;
    public static final int parent = 2131296933;
    public static final int parentPanel = 2131296934;
    public static final int parentRelative = 2131296935;
    public static final int parent_matrix = 2131296936;
    public static final int password_toggle = 2131296937;
    public static final int path = 2131296938;
    public static final int pathRelative = 2131296939;
    public static final int percent = 2131296942;
    public static final int person_img = 2131296944;
    public static final int person_phone = 2131296945;
    public static final int phone_recharge = 2131296949;
    public static final int pin = 2131296953;
    public static final int position = 2131296955;
    public static final int postLayout = 2131296956;
    public static final int preview_view = 2131296957;
    public static final int progress_circular = 2131296959;
    public static final int progress_horizontal = 2131296960;
    public static final int quit = 2131296962;
    public static final int radial = 2131296963;
    public static final int radio = 2131296964;
    public static final int recharge_get_phone = 2131296968;
    public static final int recharge_layout = 2131296969;
    public static final int recharge_phone = 2131296970;
    public static final int recharge_scan = 2131296971;
    /**
     * rectangle (2131296982) precedes rectangles (2131296983), another case of a name sorting
     * before any longer name that begins with it.
     */
    public static final int rectangle = 2131296982;
    public static final int rectangles = 2131296983;
    public static final int recycler_view = 2131296984;
    public static final int refresh_status_textview = 2131296985;
    /**
     * restart_preview is 2131297001, sixteen above refresh_status_textview (2131296985). The
     * change from 2131296xxx to 2131297xxx here is only decimal carry and marks no boundary in the
     * table.
     */
    public static final int restart_preview = 2131297001;
    public static final int return_scan_result = 2131297002;
    public static final int reverseSawtooth = 2131297003;
    public static final int right = 2131297004;
    public static final int right_icon = 2131297005;
    public static final int right_side = 2131297006;
    public static final int right_to_left = 2131297007;
    public static final int ring = 2131297008;
    public static final int rounded = 2131297009;
    public static final int row_index_key = 2131297010;
    public static final int rv_topbar = 2131297011;
    public static final int save_non_transition_alpha = 2131297012;
    public static final int save_overlay_view = 2131297013;
    public static final int sawtooth = 2131297014;
    public static final int scale = 2131297015;
    public static final int screen = 2131297017;
    public static final int scroll = 2131297018;
    public static final int scrollIndicatorDown = 2131297019;
    public static final int scrollIndicatorUp = 2131297020;
    public static final int scrollView = 2131297021;
    public static final int scrollable = 2131297023;
    public static final int search_badge = 2131297025;
    public static final int search_bar = 2131297026;
    public static final int search_book_contents_failed = 2131297028;
    public static final int search_book_contents_succeeded = 2131297029;
    public static final int search_button = 2131297030;
    public static final int search_close_btn = 2131297032;
    public static final int search_edit_frame = 2131297033;
    public static final int search_go_btn = 2131297035;
    public static final int search_mag_icon = 2131297038;
    public static final int search_plate = 2131297039;
    public static final int search_src_text = 2131297041;
    public static final int search_voice_btn = 2131297042;
    /**
     * second (2131297043) and selected (2131297046) compare at the third character, 'c' (99)
     * against 'l' (108), and land three values apart.
     */
    public static final int second = 2131297043;
    public static final int select_dialog_listview = 2131297045;
    public static final int selected = 2131297046;
    public static final int service_code = 2131297047;
    public static final int service_code_group = 2131297048;
    public static final int services_frame = 2131297060;
    public static final int shortcut = 2131297064;
    public static final int showCustom = 2131297065;
    public static final int showHome = 2131297066;
    public static final int showTitle = 2131297067;
    public static final int sin = 2131297072;
    public static final int slide = 2131297074;
    public static final int smallLabel = 2131297075;
    public static final int snackbar_action = 2131297076;
    public static final int snackbar_text = 2131297077;
    public static final int snap = 2131297078;
    public static final int spacer = 2131297080;
    public static final int spline = 2131297081;
    public static final int split_action_bar = 2131297082;
    public static final int spread = 2131297083;
    public static final int spread_inside = 2131297084;
    public static final int square = 2131297085;
    public static final int src_atop = 2131297086;
    public static final int src_in = 2131297087;
    public static final int src_over = 2131297088;
    public static final int standard = 2131297089;
    public static final int start = 2131297090;
    public static final int startHorizontal = 2131297091;
    public static final int startVertical = 2131297092;
    public static final int staticLayout = 2131297095;
    public static final int staticPostLayout = 2131297096;
    public static final int status_bar_latest_event_content = 2131297097;
    public static final int stop = 2131297110;
    public static final int stretch = 2131297112;
    public static final int submenuarrow = 2131297113;
    public static final int submit_area = 2131297114;
    public static final int sweep = 2131297117;
    public static final int tabMode = 2131297119;
    /**
     * The tag_ names run without a gap from 2131297121 to 2131297128, one value per name, in the
     * same character-code order as the rest of the list.
     */
    public static final int tag_accessibility_actions = 2131297121;
    public static final int tag_accessibility_clickable_spans = 2131297122;
    public static final int tag_accessibility_heading = 2131297123;
    public static final int tag_accessibility_pane_title = 2131297124;
    public static final int tag_screen_reader_focusable = 2131297125;
    public static final int tag_transition_group = 2131297126;
    public static final int tag_unhandled_key_event_manager = 2131297127;
    public static final int tag_unhandled_key_listeners = 2131297128;
    public static final int take_cancel = 2131297129;
    public static final int take_img_show = 2131297130;
    public static final int take_photo = 2131297131;
    public static final int take_retry = 2131297132;
    public static final int take_save = 2131297133;
    public static final int taking_bar = 2131297134;
    public static final int test_checkbox_android_button_tint = 2131297136;
    public static final int test_checkbox_app_button_tint = 2131297137;
    public static final int test_radiobutton_android_button_tint = 2131297138;
    public static final int test_radiobutton_app_button_tint = 2131297139;
    public static final int text = 2131297140;
    public static final int text2 = 2131297141;
    public static final int textSpacerNoButtons = 2131297143;
    public static final int textSpacerNoTitle = 2131297144;
    public static final int textView = 2131297146;
    /**
     * textView13 (2131297151), textView22 (2131297161), textView26, textView27 (2131297166), then
     * textView3 (2131297169) and textView4 (2131297180). As with the accessibility actions, the
     * numeric suffixes sort as text, so textView3 lands after textView27.
     */
    public static final int textView13 = 2131297151;
    public static final int textView22 = 2131297161;
    public static final int textView26 = 2131297165;
    public static final int textView27 = 2131297166;
    public static final int textView3 = 2131297169;
    public static final int textView4 = 2131297180;
    public static final int textView6 = 2131297197;
    public static final int textView8 = 2131297199;
    public static final int textView9 = 2131297200;
    /**
     * text_input_end_icon (2131297201) follows textView9 (2131297200) and precedes
     * textinput_counter (2131297203). The character after "text" decides the order: 'V' is 86, '_'
     * is 95 and 'i' is 105.
     */
    public static final int text_input_end_icon = 2131297201;
    public static final int text_input_start_icon = 2131297202;
    public static final int textinput_counter = 2131297203;
    public static final int textinput_error = 2131297204;
    public static final int textinput_helper_text = 2131297205;
    public static final int textinput_placeholder = 2131297206;
    public static final int textinput_prefix_text = 2131297207;
    public static final int textinput_suffix_text = 2131297208;
    /**
     * time (2131297210) and timepicker (2131297212) follow the prefix rule, with a gap of 2
     * between them.
     */
    public static final int time = 2131297210;
    public static final int timepicker = 2131297212;
    public static final int tip = 2131297213;
    public static final int title = 2131297215;
    public static final int titleDividerNoCustom = 2131297216;
    public static final int title_template = 2131297217;
    public static final int toolbar = 2131297219;
    public static final int top = 2131297220;
    public static final int topPanel = 2131297221;
    public static final int top_to_bottom = 2131297222;
    public static final int touch_outside = 2131297223;
    public static final int transition_current_scene = 2131297230;
    public static final int transition_layout_save = 2131297231;
    public static final int transition_position = 2131297232;
    public static final int transition_scene_layoutid_cache = 2131297233;
    public static final int transition_transform = 2131297234;
    public static final int triangle = 2131297235;
    /**
     * tvTitle (2131297236) follows triangle (2131297235) because 'v' (118) sorts after 'r' (114)
     * at the second character.
     */
    public static final int tvTitle = 2131297236;
    public static final int type_close = 2131297237;
    public static final int type_title = 2131297243;
    public static final int unchecked = 2131297244;
    public static final int uniform = 2131297245;
    public static final int unlabeled = 2131297246;
    /**
     * up is 2131297247 and upgrade_feature is 2131297249. The longer name sorts after its prefix,
     * and the step between them is 2.
     */
    public static final int up = 2131297247;
    public static final int upgrade_feature = 2131297249;
    public static final int upgrade_progress = 2131297250;
    public static final int upgrade_time = 2131297251;
    public static final int useLogo = 2131297254;
    public static final int versionName = 2131297258;
    public static final int vertical = 2131297259;
    public static final int video = 2131297260;
    public static final int view_bg = 2131297263;
    public static final int view_offset_helper = 2131297264;
    public static final int view_pager = 2131297265;
    public static final int viewfinder_view = 2131297266;
    public static final int visible = 2131297267;
    public static final int visible_removing_fragment_view_tag = 2131297268;
    /**
     * web_parent_layout_id (2131297269) precedes withText (2131297271) because 'e' (101) is less
     * than 'i' (105). Near the end of the list the values still rise but are still not contiguous.
     */
    public static final int web_parent_layout_id = 2131297269;
    public static final int withText = 2131297271;
    public static final int withinBounds = 2131297272;
    public static final int wrap = 2131297273;
    public static final int wrap_content = 2131297274;
    public static final int year = 2131297275;
    /**
     * zero_corner_chip holds the largest value, 2131297276, which is 1019 above the smallest,
     * BOTTOM_END at 2131296257. It is still 16186371 below Integer.MAX_VALUE (2147483647), so
     * every constant here is a positive int.
     */
    public static final int zero_corner_chip = 2131297276;

    /**
     * Being private, this constructor blocks instantiation from any other class. The class holds
     * only static constants, so an instance would carry no state of its own.
     */
    private R$id() {
    }
}
