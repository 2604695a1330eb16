/*
 * Defines named int identifiers in the Android resource ID form, one public static final field per
 * name, for other code to read as R$id.name; no method here computes anything. Every field but
 * h5_parent gets its value from a constant initializer, while h5_parent is left blank and set by
 * the static initializer when the class is first initialized. Values rise strictly from 0x7f090001
 * to 0x7f0903fc in the order the names are listed, with uneven gaps, so each value is unique but
 * none can be derived from a neighbour by arithmetic. The class is final and its only constructor
 * is private, so it is used only through these static fields.
 */
package com.fendelix.web;

/**
 * Names are listed in character-code order, which puts every name starting with an uppercase
 * letter ahead of all lowercase ones, since 'Z' (0x5A) sorts below 'a' (0x61); TriangleSkewSpin
 * (0x7f09002c) therefore comes just before accelerate (0x7f09002d).
 */
public final class R$id {
    /**
     * Like each field declared with a constant initializer, this is a compile-time constant: a
     * class that reads R$id.BOTTOM_END carries 0x7f090001 in its own code, so editing the value
     * here reaches that class only once it is recompiled. It also means these fields may serve as
     * switch case labels.
     */
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    /**
     * BallBeat follows BOTTOM_START because the second characters compare 'O' (0x4F) against 'a'
     * (0x61), and the lower code sorts first.
     */
    public static final int BallBeat = 0x7f090003;
    public static final int BallClipRotate = 0x7f090004;
    public static final int BallClipRotateMultiple = 0x7f090005;
    public static final int BallClipRotatePulse = 0x7f090006;
    public static final int BallGridBeat = 0x7f090007;
    public static final int BallGridPulse = 0x7f090008;
    public static final int BallPulse = 0x7f090009;
    public static final int BallPulseRise = 0x7f09000a;
    public static final int BallPulseSync = 0x7f09000b;
    public static final int BallRotate = 0x7f09000c;
    public static final int BallScale = 0x7f09000d;
    public static final int BallScaleMultiple = 0x7f09000e;
    public static final int BallScaleRipple = 0x7f09000f;
    public static final int BallScaleRippleMultiple = 0x7f090010;
    public static final int BallSpinFadeLoader = 0x7f090011;
    public static final int BallTrianglePath = 0x7f090012;
    public static final int BallZigZag = 0x7f090013;
    public static final int BallZigZagDeflect = 0x7f090014;
    /**
     * Values are not contiguous: BallZigZagDeflect is 0x7f090014 and this is 0x7f090016, so
     * BallZigZagDeflect + 1 gives 0x7f090015, a number that matches no field in this class.
     */
    public static final int CropOverlayView = 0x7f090016;
    public static final int CropProgressBar = 0x7f090017;
    public static final int CubeTransition = 0x7f090018;
    public static final int ImageView_image = 0x7f09001a;
    public static final int LineScale = 0x7f09001b;
    public static final int LineScaleParty = 0x7f09001c;
    public static final int LineScalePulseOut = 0x7f09001d;
    public static final int LineScalePulseOutRapid = 0x7f09001e;
    public static final int LineSpinFadeLoader = 0x7f09001f;
    /**
     * The all-caps IDs are plain values, not bit flags, so combining them with | is meaningless:
     * NO_DEBUG | SHOW_ALL is 0x7f090021 | 0x7f090024 = 0x7f090025, which is exactly SHOW_PATH, and
     * a test such as (x & SHOW_ALL) != 0 is true for every value in this table.
     */
    public static final int NO_DEBUG = 0x7f090021;
    public static final int Pacman = 0x7f090022;
    public static final int SHOW_ALL = 0x7f090024;
    public static final int SHOW_PATH = 0x7f090025;
    public static final int SHOW_PROGRESS = 0x7f090026;
    public static final int SemiCircleSpin = 0x7f090028;
    public static final int SquareSpin = 0x7f090029;
    /**
     * TOP_END and TOP_START (0x7f09002a, 0x7f09002b) follow the same order as BOTTOM_END and
     * BOTTOM_START at the top: END sorts before START because 'E' precedes 'S'.
     */
    public static final int TOP_END = 0x7f09002a;
    public static final int TOP_START = 0x7f09002b;
    public static final int TriangleSkewSpin = 0x7f09002c;
    /**
     * First name that begins with a lowercase letter; from here to the end every name does, and
     * the same character-code order goes on, with a shorter name that is a prefix of a longer one
     * always placed first.
     */
    public static final int accelerate = 0x7f09002d;
    public static final int accessibility_action_clickable_span = 0x7f09002e;
    /**
     * Numeric suffixes sort as text, not as numbers: _0 is 0x7f09002f, _1 is 0x7f090030, _10 is
     * 0x7f090031 and _2 does not appear until 0x7f09003b. Working out action n as _0 + n would
     * give 0x7f090031, the _10 field, for n = 2, so map an index to one of these through the named
     * fields instead.
     */
    public static final int accessibility_custom_action_0 = 0x7f09002f;
    public static final int accessibility_custom_action_1 = 0x7f090030;
    public static final int accessibility_custom_action_10 = 0x7f090031;
    public static final int accessibility_custom_action_11 = 0x7f090032;
    public static final int accessibility_custom_action_12 = 0x7f090033;
    public static final int accessibility_custom_action_13 = 0x7f090034;
    public static final int accessibility_custom_action_14 = 0x7f090035;
    public static final int accessibility_custom_action_15 = 0x7f090036;
    public static final int accessibility_custom_action_16 = 0x7f090037;
    public static final int accessibility_custom_action_17 = 0x7f090038;
    public static final int accessibility_custom_action_18 = 0x7f090039;
    public static final int accessibility_custom_action_19 = 0x7f09003a;
    /**
     * _2 sits after _19 and before _20 because names are compared one character at a time and the
     * shorter _2 is a prefix of _20; each single-digit suffix lands right before the two-digit
     * suffixes that begin with the same digit, as _3 (0x7f090046) does before _30 (0x7f090047).
     */
    public static final int accessibility_custom_action_2 = 0x7f09003b;
    public static final int accessibility_custom_action_20 = 0x7f09003c;
    public static final int accessibility_custom_action_21 = 0x7f09003d;
    public static final int accessibility_custom_action_22 = 0x7f09003e;
    public static final int accessibility_custom_action_23 = 0x7f09003f;
    public static final int accessibility_custom_action_24 = 0x7f090040;
    public static final int accessibility_custom_action_25 = 0x7f090041;
    public static final int accessibility_custom_action_26 = 0x7f090042;
    public static final int accessibility_custom_action_27 = 0x7f090043;
    public static final int accessibility_custom_action_28 = 0x7f090044;
    public static final int accessibility_custom_action_29 = 0x7f090045;
    public static final int accessibility_custom_action_3 = 0x7f090046;
    public static final int accessibility_custom_action_30 = 0x7f090047;
    public static final int accessibility_custom_action_31 = 0x7f090048;
    public static final int accessibility_custom_action_4 = 0x7f090049;
    public static final int accessibility_custom_action_5 = 0x7f09004a;
    public static final int accessibility_custom_action_6 = 0x7f09004b;
    public static final int accessibility_custom_action_7 = 0x7f09004c;
    public static final int accessibility_custom_action_8 = 0x7f09004d;
    public static final int accessibility_custom_action_9 = 0x7f09004e;
    /**
     * action0 (0x7f09004f) comes before action_bar because '0' (0x30) sorts below '_' (0x5F) at
     * the seventh character.
     */
    public static final int action0 = 0x7f09004f;
    public static final int action_bar = 0x7f090050;
    public static final int action_bar_activity_content = 0x7f090051;
    public static final int action_bar_container = 0x7f090052;
    public static final int action_bar_root = 0x7f090053;
    public static final int action_bar_spinner = 0x7f090054;
    public static final int action_bar_subtitle = 0x7f090055;
    public static final int action_bar_title = 0x7f090056;
    public static final int action_container = 0x7f090057;
    public static final int action_context_bar = 0x7f090058;
    public static final int action_divider = 0x7f090059;
    public static final int action_image = 0x7f09005a;
    public static final int action_menu_divider = 0x7f09005b;
    public static final int action_menu_presenter = 0x7f09005c;
    public static final int action_mode_bar = 0x7f09005d;
    public static final int action_mode_bar_stub = 0x7f09005e;
    public static final int action_mode_close_button = 0x7f09005f;
    public static final int action_text = 0x7f090060;
    public static final int actions = 0x7f090061;
    public static final int activity_chooser_view_content = 0x7f090062;
    public static final int add = 0x7f090063;
    /**
     * The value leaps from add at 0x7f090063 to 0x7f090073 here, a step of sixteen; gaps of many
     * sizes occur throughout, so the distance between two fields' values does not tell how far
     * apart they are in this listing.
     */
    public static final int agentweb_webview_id = 0x7f090073;
    public static final int alertTitle = 0x7f090077;
    public static final int aligned = 0x7f090078;
    /**
     * always, never (0x7f090280), ifRoom (0x7f0901ae), withText (0x7f0903f7) and
     * collapseActionView (0x7f0900da) share names with the MenuItem SHOW_AS_ACTION_* flags but are
     * ordinary IDs: SHOW_AS_ACTION_ALWAYS is 2 while R$id.always is 0x7f09007a, so neither can be
     * passed where the other is expected.
     */
    public static final int always = 0x7f09007a;
    public static final int animateToEnd = 0x7f09007b;
    public static final int animateToStart = 0x7f09007c;
    public static final int apn_frame_flyt = 0x7f09007d;
    public static final int apn_hint_llyt = 0x7f09007e;
    public static final int apn_huawei = 0x7f09007f;
    public static final int apn_openapn_iv = 0x7f090080;
    public static final int apn_press_iv = 0x7f090081;
    public static final int apn_samsung = 0x7f090082;
    public static final int apn_vivo = 0x7f090083;
    public static final int apn_xiaomi = 0x7f090084;
    public static final int asConfigured = 0x7f090086;
    public static final int async = 0x7f090087;
    public static final int auto = 0x7f090088;
    public static final int autoComplete = 0x7f090089;
    public static final int autoCompleteToEnd = 0x7f09008a;
    public static final int autoCompleteToStart = 0x7f09008b;
    public static final int auto_focus = 0x7f09008c;
    /**
     * back (0x7f09008d) and front (0x7f090170) have opposite-sounding names but unrelated values;
     * nothing here pairs them, so code that switches between them must name both fields.
     */
    public static final int back = 0x7f09008d;
    public static final int baseline = 0x7f09008f;
    public static final int beginning = 0x7f090091;
    public static final int blocking = 0x7f090094;
    public static final int bottom = 0x7f090095;
    public static final int bottom_btn1 = 0x7f090096;
    public static final int bottom_btn2 = 0x7f090097;
    public static final int bottom_btn3 = 0x7f090098;
    public static final int bottom_close = 0x7f090099;
    public static final int bottom_to_top = 0x7f09009b;
    public static final int bounce = 0x7f09009c;
    public static final int broadband_recharge = 0x7f09009d;
    public static final int btnCancel = 0x7f09009e;
    public static final int btnSubmit = 0x7f09009f;
    public static final int buttonPanel = 0x7f0900a6;
    public static final int call_service = 0x7f0900ac;
    public static final int camera_view = 0x7f0900af;
    public static final int cancel_action = 0x7f0900b0;
    public static final int cancel_button = 0x7f0900b1;
    public static final int cancel_line = 0x7f0900b2;
    /**
     * center, left (0x7f090219), right (0x7f0902ec), top (0x7f0903c4) and bottom (0x7f090095) echo
     * Gravity names but are IDs; Gravity.CENTER is 17 and Gravity.LEFT is 3, so none of these
     * values belongs in a gravity mask.
     */
    public static final int center = 0x7f0900b7;
    /**
     * centerCrop, centerInside, fitCenter and the other scale names are int IDs here, not
     * ImageView.ScaleType enum constants; turning one into the other takes an explicit mapping
     * such as a switch over these fields.
     */
    public static final int centerCrop = 0x7f0900b8;
    public static final int centerInside = 0x7f0900b9;
    public static final int center_horizontal = 0x7f0900ba;
    public static final int center_img_layout = 0x7f0900bb;
    public static final int center_vertical = 0x7f0900bc;
    public static final int chain = 0x7f0900bd;
    public static final int change_password = 0x7f0900c3;
    public static final int checkbox = 0x7f0900cb;
    public static final int checked = 0x7f0900cc;
    public static final int chip = 0x7f0900ce;
    /**
     * chip1, chip2 and chip3 are consecutive (0x7f0900cf to 0x7f0900d1) only because no other name
     * sorts between them, the same reason bottom_btn1 to bottom_btn3 are; line1 to line3 show the
     * pattern does not hold in general.
     */
    public static final int chip1 = 0x7f0900cf;
    public static final int chip2 = 0x7f0900d0;
    public static final int chip3 = 0x7f0900d1;
    public static final int chip_group = 0x7f0900d2;
    public static final int chronometer = 0x7f0900d3;
    public static final int clear_text = 0x7f0900d6;
    public static final int clip_horizontal = 0x7f0900d7;
    public static final int clip_vertical = 0x7f0900d8;
    public static final int collapseActionView = 0x7f0900da;
    public static final int confirm_button = 0x7f0900dc;
    public static final int container = 0x7f0900dd;
    public static final int content = 0x7f0900de;
    public static final int contentPanel = 0x7f0900df;
    public static final int content_container = 0x7f0900e0;
    public static final int coordinator = 0x7f0900e1;
    /**
     * cos and sin (0x7f0900e3, 0x7f090330) are ID numbers only, like the easeIn, easeOut and
     * sawtooth names nearby; none of them carries a curve or a function, only an int to compare
     * against.
     */
    public static final int cos = 0x7f0900e3;
    public static final int cropImageView = 0x7f0900e6;
    public static final int crop_image = 0x7f0900e7;
    public static final int crop_image_menu_crop = 0x7f0900e8;
    public static final int crop_image_menu_flip = 0x7f0900e9;
    public static final int crop_image_menu_flip_horizontally = 0x7f0900ea;
    public static final int crop_image_menu_flip_vertically = 0x7f0900eb;
    public static final int crop_image_menu_rotate_left = 0x7f0900ec;
    public static final int crop_image_menu_rotate_right = 0x7f0900ed;
    public static final int custom = 0x7f0900ee;
    public static final int customPanel = 0x7f0900ef;
    public static final int cut = 0x7f0900f0;
    public static final int date_picker_actions = 0x7f0900f1;
    /**
     * day, month (0x7f09025c), year (0x7f0903fb), hour (0x7f0901a0) and second (0x7f090313) are
     * IDs, not java.util.Calendar field numbers such as Calendar.YEAR (1) or Calendar.SECOND (13),
     * and the two sets are not interchangeable.
     */
    public static final int day = 0x7f0900f2;
    public static final int decelerate = 0x7f0900f3;
    public static final int decelerateAndComplete = 0x7f0900f4;
    public static final int decode = 0x7f0900f5;
    /**
     * decode_failed (0x7f0900f6) and decode_succeeded (0x7f0900f7), like encode_failed and
     * encode_succeeded (0x7f09013c, 0x7f09013d), are distinct constants, so one switch can tell
     * all four apart by case label.
     */
    public static final int decode_failed = 0x7f0900f6;
    public static final int decode_succeeded = 0x7f0900f7;
    public static final int decor_content_parent = 0x7f0900f8;
    public static final int default_activity_button = 0x7f0900f9;
    public static final int deltaRelative = 0x7f0900fa;
    public static final int design_bottom_sheet = 0x7f0900fc;
    public static final int design_menu_item_action_area = 0x7f0900fd;
    public static final int design_menu_item_action_area_stub = 0x7f0900fe;
    public static final int design_menu_item_text = 0x7f0900ff;
    public static final int design_navigation_view = 0x7f090100;
    public static final int detail_text = 0x7f090110;
    public static final int dialog_button = 0x7f090114;
    public static final int dialog_cancel = 0x7f090115;
    public static final int dialog_close = 0x7f090117;
    public static final int dialog_content = 0x7f090118;
    public static final int dialog_en = 0x7f090119;
    public static final int dialog_input = 0x7f09011b;
    public static final int dialog_it = 0x7f09011c;
    public static final int dialog_ok = 0x7f09011e;
    public static final int dialog_phone = 0x7f09011f;
    public static final int dialog_photo_album = 0x7f090120;
    public static final int dialog_price = 0x7f090121;
    public static final int dialog_price_custom = 0x7f090122;
    public static final int dialog_share_code = 0x7f090123;
    public static final int dialog_share_img = 0x7f090124;
    public static final int dialog_share_summary = 0x7f090125;
    public static final int dialog_take_photo = 0x7f090126;
    public static final int dialog_title = 0x7f090127;
    public static final int dialog_zh = 0x7f090128;
    /**
     * disableHome, homeAsUp (0x7f09018e), showHome, showTitle, showCustom and useLogo echo
     * ActionBar display option names but are IDs, not the ActionBar.DISPLAY_* bit flags, so they
     * cannot be OR-ed into a display options mask.
     */
    public static final int disableHome = 0x7f09012b;
    public static final int download = 0x7f09012f;
    public static final int dragDown = 0x7f090130;
    public static final int dragEnd = 0x7f090131;
    public static final int dragLeft = 0x7f090132;
    public static final int dragRight = 0x7f090133;
    public static final int dragStart = 0x7f090134;
    public static final int dragUp = 0x7f090135;
    public static final int dropdown_menu = 0x7f090136;
    public static final int easeIn = 0x7f090137;
    public static final int easeInOut = 0x7f090138;
    public static final int easeOut = 0x7f090139;
    public static final int edit_query = 0x7f09013a;
    public static final int encode_failed = 0x7f09013c;
    public static final int encode_succeeded = 0x7f09013d;
    public static final int end = 0x7f09013e;
    public static final int end_padder = 0x7f090140;
    public static final int enterAlways = 0x7f090141;
    public static final int enterAlwaysCollapsed = 0x7f090142;
    public static final int exitUntilCollapsed = 0x7f090144;
    public static final int expand_activities_button = 0x7f090145;
    public static final int expanded_menu = 0x7f090146;
    public static final int fade = 0x7f090147;
    public static final int fill = 0x7f09014b;
    public static final int fillCenter = 0x7f09014c;
    public static final int fillEnd = 0x7f09014d;
    public static final int fillStart = 0x7f09014e;
    public static final int fill_horizontal = 0x7f09014f;
    public static final int fill_vertical = 0x7f090150;
    public static final int filled = 0x7f090151;
    public static final int filter_status = 0x7f090152;
    public static final int filter_type = 0x7f090153;
    public static final int fitCenter = 0x7f090155;
    public static final int fitEnd = 0x7f090156;
    public static final int fitStart = 0x7f090157;
    public static final int fixed = 0x7f090159;
    public static final int fl_my_container = 0x7f09015a;
    public static final int fl_zxing_container = 0x7f09015b;
    public static final int flip = 0x7f09015c;
    public static final int floating = 0x7f09015d;
    public static final int forever = 0x7f090162;
    public static final int fragment_container_view_tag = 0x7f09016e;
    public static final int frame_layout = 0x7f09016f;
    public static final int front = 0x7f090170;
    public static final int ghost_view = 0x7f090172;
    public static final int ghost_view_holder = 0x7f090173;
    /**
     * gone (0x7f090174), invisible (0x7f0901cf) and visible (0x7f0903f3) are IDs, not the View
     * visibility values View.VISIBLE (0), View.INVISIBLE (4) and View.GONE (8); the two sets of
     * numbers are not interchangeable.
     */
    public static final int gone = 0x7f090174;
    public static final int gray_view = 0x7f090177;
    public static final int group_divider = 0x7f09017b;
    /**
     * Blank final: Java requires exactly one assignment to it, made by the static block below, and
     * rejects the class if that block assigned it twice or never. Because its value is not a
     * constant, each read loads it from this class at run time, so a changed value needs no
     * recompiling of readers, but it cannot be a switch case label or an annotation element.
     */
    public static final int h5_parent;
    /**
     * The 0x7f090180 that the static block gives h5_parent fits the ascending order between
     * group_divider (0x7f09017b) and this field (0x7f090182), so the table is fully sorted once
     * R$id has been initialized.
     */
    public static final int head_arrowImageView = 0x7f090182;
    public static final int head_bar = 0x7f090183;
    public static final int head_contentLayout = 0x7f090184;
    public static final int head_lastUpdatedTextView = 0x7f090185;
    public static final int head_progressBar = 0x7f090186;
    public static final int head_tipsTextView = 0x7f090187;
    public static final int headbar_center_small_text = 0x7f090188;
    public static final int headbar_center_text = 0x7f090189;
    public static final int header_refresh_time_container = 0x7f09018a;
    public static final int hierarchy = 0x7f09018c;
    public static final int home = 0x7f09018d;
    public static final int homeAsUp = 0x7f09018e;
    public static final int honorRequest = 0x7f09019e;
    public static final int horizontal = 0x7f09019f;
    public static final int hour = 0x7f0901a0;
    public static final int icon = 0x7f0901a2;
    public static final int icon_group = 0x7f0901a3;
    public static final int ifRoom = 0x7f0901ae;
    public static final int ignore = 0x7f0901af;
    public static final int ignoreRequest = 0x7f0901b0;
    public static final int image = 0x7f0901b1;
    public static final int imageView = 0x7f0901b2;
    public static final int img_select_ok = 0x7f0901c5;
    public static final int img_touch = 0x7f0901c6;
    public static final int include_take_success = 0x7f0901cc;
    public static final int info = 0x7f0901ce;
    public static final int invisible = 0x7f0901cf;
    public static final int isexpand = 0x7f0901d1;
    public static final int italic = 0x7f0901d2;
    public static final int item_check = 0x7f0901d8;
    public static final int item_customize = 0x7f0901db;
    public static final int item_img = 0x7f0901dd;
    public static final int item_img_hor = 0x7f0901de;
    public static final int item_img_ver = 0x7f0901e1;
    public static final int item_line_hor = 0x7f0901e5;
    public static final int item_money = 0x7f0901e6;
    public static final int item_notice_content = 0x7f0901e9;
    public static final int item_notice_img = 0x7f0901ea;
    public static final int item_notice_text = 0x7f0901eb;
    public static final int item_number = 0x7f0901ef;
    public static final int item_page_number = 0x7f0901f2;
    public static final int item_price = 0x7f0901f4;
    public static final int item_sell = 0x7f0901f8;
    public static final int item_show_qr_code = 0x7f0901fa;
    public static final int item_status = 0x7f0901fb;
    public static final int item_text = 0x7f0901fc;
    public static final int item_text_hor = 0x7f0901fd;
    public static final int item_text_ver = 0x7f0901fe;
    public static final int item_time = 0x7f0901ff;
    public static final int item_title = 0x7f090200;
    public static final int item_touch_helper_previous_elevation = 0x7f090205;
    public static final int item_type = 0x7f090207;
    public static final int item_type_title = 0x7f090208;
    public static final int jumpToEnd = 0x7f09020d;
    public static final int jumpToStart = 0x7f09020e;
    public static final int labeled = 0x7f09020f;
    public static final int largeLabel = 0x7f090214;
    public static final int last_refresh_time = 0x7f090215;
    public static final int launch_product_query = 0x7f090216;
    public static final int layout = 0x7f090217;
    public static final int left = 0x7f090219;
    public static final int left_to_right = 0x7f09021a;
    public static final int line = 0x7f09021c;
    /**
     * line1, line2 and line3 are spaced unevenly, at 0x7f09021e, 0x7f090226 and 0x7f09022d, so a
     * numbered family cannot be walked with a fixed step; refer to each member by its own field.
     */
    public static final int line1 = 0x7f09021e;
    public static final int line2 = 0x7f090226;
    public static final int line3 = 0x7f09022d;
    public static final int linear = 0x7f090235;
    public static final int listMode = 0x7f090237;
    public static final int list_item = 0x7f090238;
    public static final int listview_foot_more = 0x7f09023a;
    public static final int listview_foot_progress = 0x7f09023b;
    public static final int listview_header_arrow = 0x7f09023c;
    public static final int listview_header_content = 0x7f09023d;
    public static final int listview_header_progressbar = 0x7f09023e;
    public static final int listview_header_text = 0x7f09023f;
    /**
     * load_img (0x7f090240) precedes loading_bg (0x7f090242) because the fifth characters compare
     * '_' (0x5F) with 'i' (0x69).
     */
    public static final int load_img = 0x7f090240;
    public static final int load_text = 0x7f090241;
    public static final int loading_bg = 0x7f090242;
    public static final int loading_img = 0x7f090243;
    /**
     * loading_indicator1 to loading_indicator4 happen to be consecutive, 0x7f090244 to 0x7f090247;
     * any arithmetic across them depends on no name sorting in between, which nothing in this
     * class enforces.
     */
    public static final int loading_indicator1 = 0x7f090244;
    public static final int loading_indicator2 = 0x7f090245;
    public static final int loading_indicator3 = 0x7f090246;
    public static final int loading_indicator4 = 0x7f090247;
    public static final int loading_text = 0x7f090248;
    public static final int mainframe_error_container_id = 0x7f09024f;
    public static final int mainframe_error_viewsub_id = 0x7f090250;
    public static final int masked = 0x7f090251;
    /**
     * match_parent (0x7f090252) and wrap_content (0x7f0903fa) are IDs, not
     * ViewGroup.LayoutParams.MATCH_PARENT (-1) or WRAP_CONTENT (-2); a LayoutParams width or
     * height set to one of these positive values is read as an exact size in pixels.
     */
    public static final int match_parent = 0x7f090252;
    public static final int media_actions = 0x7f090253;
    public static final int message = 0x7f090256;
    public static final int middle = 0x7f090257;
    public static final int min = 0x7f090258;
    public static final int mini = 0x7f090259;
    public static final int mixed = 0x7f09025a;
    public static final int month = 0x7f09025c;
    public static final int month_grid = 0x7f09025d;
    public static final int month_navigation_bar = 0x7f09025e;
    public static final int month_navigation_fragment_toggle = 0x7f09025f;
    public static final int month_navigation_next = 0x7f090260;
    public static final int month_navigation_previous = 0x7f090261;
    public static final int month_title = 0x7f090262;
    public static final int more_img = 0x7f090263;
    public static final int motion_base = 0x7f090264;
    /**
     * The mtrl_ names run without a gap from 0x7f090265 to 0x7f090279, and multiply follows at
     * 0x7f09027a, so a range test from the first to the last of them matches exactly these fields
     * as listed.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f090265;
    public static final int mtrl_calendar_days_of_week = 0x7f090266;
    public static final int mtrl_calendar_frame = 0x7f090267;
    public static final int mtrl_calendar_main_pane = 0x7f090268;
    public static final int mtrl_calendar_months = 0x7f090269;
    public static final int mtrl_calendar_selection_frame = 0x7f09026a;
    public static final int mtrl_calendar_text_input_frame = 0x7f09026b;
    public static final int mtrl_calendar_year_selector_frame = 0x7f09026c;
    public static final int mtrl_card_checked_layer_id = 0x7f09026d;
    public static final int mtrl_child_content_container = 0x7f09026e;
    public static final int mtrl_internal_children_alpha_tag = 0x7f09026f;
    public static final int mtrl_motion_snapshot_view = 0x7f090270;
    public static final int mtrl_picker_fullscreen = 0x7f090271;
    public static final int mtrl_picker_header = 0x7f090272;
    public static final int mtrl_picker_header_selection_text = 0x7f090273;
    public static final int mtrl_picker_header_title_and_selection = 0x7f090274;
    public static final int mtrl_picker_header_toggle = 0x7f090275;
    public static final int mtrl_picker_text_input_date = 0x7f090276;
    public static final int mtrl_picker_text_input_range_end = 0x7f090277;
    public static final int mtrl_picker_text_input_range_start = 0x7f090278;
    public static final int mtrl_picker_title_text = 0x7f090279;
    /**
     * multiply, screen (0x7f0902f9), src_atop, src_in and src_over (0x7f09033e to 0x7f090340)
     * share names with PorterDuff.Mode constants but are ints, not enum values.
     */
    public static final int multiply = 0x7f09027a;
    public static final int navigation_header_container = 0x7f09027e;
    public static final int never = 0x7f090280;
    public static final int none = 0x7f090284;
    public static final int normal = 0x7f090285;
    public static final int notification_background = 0x7f090286;
    public static final int notification_main_column = 0x7f090287;
    public static final int notification_main_column_container = 0x7f090288;
    /**
     * off (0x7f090289) and on (0x7f09028b) are both nonzero, so neither works as a boolean or as 0
     * and 1; compare a value with == against the field.
     */
    public static final int off = 0x7f090289;
    public static final int on = 0x7f09028b;
    public static final int onTouch = 0x7f09028c;
    public static final int on_line_service = 0x7f09028d;
    /**
     * options1 to options3 and optionspicker run 0x7f090296 to 0x7f090299; optionspicker follows
     * options3 because at the eighth character 'p' sorts after the digits.
     */
    public static final int options1 = 0x7f090296;
    public static final int options2 = 0x7f090297;
    public static final int options3 = 0x7f090298;
    public static final int optionspicker = 0x7f090299;
    public static final int outline = 0x7f09029e;
    public static final int outmost_container = 0x7f09029f;
    public static final int oval = 0x7f0902a0;
    public static final int package_size = 0x7f0902a2;
    public static final int packed = 0x7f0902a3;
    public static final int parallax = 0x7f0902a4;
    public static final int parent = 0x7f0902a5;
    public static final int parentPanel = 0x7f0902a6;
    public static final int parentRelative = 0x7f0902a7;
    public static final int parent_matrix = 0x7f0902a8;
    public static final int password_toggle = 0x7f0902a9;
    public static final int path = 0x7f0902aa;
    public static final int pathRelative = 0x7f0902ab;
    public static final int percent = 0x7f0902ae;
    public static final int person_img = 0x7f0902b0;
    public static final int person_phone = 0x7f0902b1;
    public static final int phone_recharge = 0x7f0902b5;
    public static final int pin = 0x7f0902b9;
    public static final int position = 0x7f0902bb;
    public static final int postLayout = 0x7f0902bc;
    public static final int preview_view = 0x7f0902bd;
    public static final int progress_circular = 0x7f0902bf;
    public static final int progress_horizontal = 0x7f0902c0;
    public static final int quit = 0x7f0902c2;
    public static final int radial = 0x7f0902c3;
    public static final int radio = 0x7f0902c4;
    public static final int recharge_get_phone = 0x7f0902c8;
    public static final int recharge_layout = 0x7f0902c9;
    public static final int recharge_phone = 0x7f0902ca;
    public static final int recharge_scan = 0x7f0902cb;
    /**
     * rectangle (0x7f0902d6) sorts before rectangles (0x7f0902d7) because a name that is a prefix
     * of a longer one comes first; the same rule puts line before line1.
     */
    public static final int rectangle = 0x7f0902d6;
    public static final int rectangles = 0x7f0902d7;
    public static final int recycler_view = 0x7f0902d8;
    public static final int refresh_status_textview = 0x7f0902d9;
    public static final int restart_preview = 0x7f0902e9;
    public static final int return_scan_result = 0x7f0902ea;
    public static final int reverseSawtooth = 0x7f0902eb;
    public static final int right = 0x7f0902ec;
    public static final int right_icon = 0x7f0902ed;
    public static final int right_side = 0x7f0902ee;
    public static final int right_to_left = 0x7f0902ef;
    public static final int ring = 0x7f0902f0;
    public static final int rounded = 0x7f0902f1;
    public static final int row_index_key = 0x7f0902f2;
    public static final int rv_topbar = 0x7f0902f3;
    public static final int save_non_transition_alpha = 0x7f0902f4;
    public static final int save_overlay_view = 0x7f0902f5;
    public static final int sawtooth = 0x7f0902f6;
    public static final int scale = 0x7f0902f7;
    public static final int screen = 0x7f0902f9;
    public static final int scroll = 0x7f0902fa;
    public static final int scrollIndicatorDown = 0x7f0902fb;
    public static final int scrollIndicatorUp = 0x7f0902fc;
    public static final int scrollView = 0x7f0902fd;
    public static final int scrollable = 0x7f0902ff;
    public static final int search_badge = 0x7f090301;
    public static final int search_bar = 0x7f090302;
    public static final int search_book_contents_failed = 0x7f090304;
    public static final int search_book_contents_succeeded = 0x7f090305;
    public static final int search_button = 0x7f090306;
    public static final int search_close_btn = 0x7f090308;
    public static final int search_edit_frame = 0x7f090309;
    public static final int search_go_btn = 0x7f09030b;
    public static final int search_mag_icon = 0x7f09030e;
    public static final int search_plate = 0x7f09030f;
    public static final int search_src_text = 0x7f090311;
    public static final int search_voice_btn = 0x7f090312;
    public static final int second = 0x7f090313;
    public static final int select_dialog_listview = 0x7f090315;
    public static final int selected = 0x7f090316;
    public static final int service_code = 0x7f090317;
    public static final int service_code_group = 0x7f090318;
    public static final int services_frame = 0x7f090324;
    public static final int shortcut = 0x7f090328;
    public static final int showCustom = 0x7f090329;
    public static final int showHome = 0x7f09032a;
    public static final int showTitle = 0x7f09032b;
    public static final int sin = 0x7f090330;
    public static final int slide = 0x7f090332;
    public static final int smallLabel = 0x7f090333;
    public static final int snackbar_action = 0x7f090334;
    public static final int snackbar_text = 0x7f090335;
    public static final int snap = 0x7f090336;
    public static final int spacer = 0x7f090338;
    public static final int spline = 0x7f090339;
    public static final int split_action_bar = 0x7f09033a;
    public static final int spread = 0x7f09033b;
    public static final int spread_inside = 0x7f09033c;
    public static final int square = 0x7f09033d;
    public static final int src_atop = 0x7f09033e;
    public static final int src_in = 0x7f09033f;
    public static final int src_over = 0x7f090340;
    public static final int standard = 0x7f090341;
    public static final int start = 0x7f090342;
    public static final int startHorizontal = 0x7f090343;
    public static final int startVertical = 0x7f090344;
    public static final int staticLayout = 0x7f090347;
    public static final int staticPostLayout = 0x7f090348;
    public static final int status_bar_latest_event_content = 0x7f090349;
    public static final int stop = 0x7f090356;
    public static final int stretch = 0x7f090358;
    public static final int submenuarrow = 0x7f090359;
    public static final int submit_area = 0x7f09035a;
    public static final int sweep = 0x7f09035d;
    /**
     * listMode (0x7f090237) and tabMode (0x7f09035f) are IDs, not ActionBar navigation mode
     * numbers, and cannot be used in their place.
     */
    public static final int tabMode = 0x7f09035f;
    /**
     * Every value here has 0x7f as its top byte, so each passes the check View.setTag(int, Object)
     * makes on its key, which throws IllegalArgumentException for keys whose top byte is below 2.
     */
    public static final int tag_accessibility_actions = 0x7f090361;
    public static final int tag_accessibility_clickable_spans = 0x7f090362;
    public static final int tag_accessibility_heading = 0x7f090363;
    public static final int tag_accessibility_pane_title = 0x7f090364;
    public static final int tag_screen_reader_focusable = 0x7f090365;
    public static final int tag_transition_group = 0x7f090366;
    public static final int tag_unhandled_key_event_manager = 0x7f090367;
    public static final int tag_unhandled_key_listeners = 0x7f090368;
    public static final int take_cancel = 0x7f090369;
    public static final int take_img_show = 0x7f09036a;
    public static final int take_photo = 0x7f09036b;
    public static final int take_retry = 0x7f09036c;
    public static final int take_save = 0x7f09036d;
    public static final int taking_bar = 0x7f09036e;
    /**
     * The four test_* IDs run 0x7f090370 to 0x7f090373 and sit among the others with no
     * separation, so a value range alone cannot tell them apart from the rest.
     */
    public static final int test_checkbox_android_button_tint = 0x7f090370;
    public static final int test_checkbox_app_button_tint = 0x7f090371;
    public static final int test_radiobutton_android_button_tint = 0x7f090372;
    public static final int test_radiobutton_app_button_tint = 0x7f090373;
    public static final int text = 0x7f090374;
    public static final int text2 = 0x7f090375;
    public static final int textSpacerNoButtons = 0x7f090377;
    public static final int textSpacerNoTitle = 0x7f090378;
    public static final int textView = 0x7f09037a;
    /**
     * textView suffixes sort as text as well: textView13 (0x7f09037f), textView22, textView26 and
     * textView27 all come before textView3 (0x7f090391), so textView3 has the larger ID even
     * though 3 is the smaller number.
     */
    public static final int textView13 = 0x7f09037f;
    public static final int textView22 = 0x7f090389;
    public static final int textView26 = 0x7f09038d;
    public static final int textView27 = 0x7f09038e;
    public static final int textView3 = 0x7f090391;
    public static final int textView4 = 0x7f09039c;
    public static final int textView6 = 0x7f0903ad;
    public static final int textView8 = 0x7f0903af;
    public static final int textView9 = 0x7f0903b0;
    public static final int text_input_end_icon = 0x7f0903b1;
    public static final int text_input_start_icon = 0x7f0903b2;
    public static final int textinput_counter = 0x7f0903b3;
    public static final int textinput_error = 0x7f0903b4;
    public static final int textinput_helper_text = 0x7f0903b5;
    public static final int textinput_placeholder = 0x7f0903b6;
    public static final int textinput_prefix_text = 0x7f0903b7;
    public static final int textinput_suffix_text = 0x7f0903b8;
    public static final int time = 0x7f0903ba;
    public static final int timepicker = 0x7f0903bc;
    public static final int tip = 0x7f0903bd;
    public static final int title = 0x7f0903bf;
    public static final int titleDividerNoCustom = 0x7f0903c0;
    public static final int title_template = 0x7f0903c1;
    public static final int toolbar = 0x7f0903c3;
    public static final int top = 0x7f0903c4;
    public static final int topPanel = 0x7f0903c5;
    public static final int top_to_bottom = 0x7f0903c6;
    public static final int touch_outside = 0x7f0903c7;
    public static final int transition_current_scene = 0x7f0903ce;
    public static final int transition_layout_save = 0x7f0903cf;
    public static final int transition_position = 0x7f0903d0;
    public static final int transition_scene_layoutid_cache = 0x7f0903d1;
    public static final int transition_transform = 0x7f0903d2;
    public static final int triangle = 0x7f0903d3;
    public static final int tvTitle = 0x7f0903d4;
    public static final int type_close = 0x7f0903d5;
    public static final int type_title = 0x7f0903db;
    public static final int unchecked = 0x7f0903dc;
    public static final int uniform = 0x7f0903dd;
    public static final int unlabeled = 0x7f0903de;
    public static final int up = 0x7f0903df;
    public static final int upgrade_feature = 0x7f0903e1;
    public static final int upgrade_progress = 0x7f0903e2;
    public static final int upgrade_time = 0x7f0903e3;
    public static final int useLogo = 0x7f0903e6;
    /**
     * versionName (0x7f0903ea) is an int ID like every other field; it holds no version string.
     */
    public static final int versionName = 0x7f0903ea;
    public static final int vertical = 0x7f0903eb;
    public static final int video = 0x7f0903ec;
    public static final int view_bg = 0x7f0903ef;
    public static final int view_offset_helper = 0x7f0903f0;
    public static final int view_pager = 0x7f0903f1;
    public static final int viewfinder_view = 0x7f0903f2;
    /**
     * Last of the three visibility-named IDs noted at gone; the values 0x7f090174, 0x7f0901cf and
     * 0x7f0903f3 rise in name order, not in the 0, 4, 8 order of the View flags.
     */
    public static final int visible = 0x7f0903f3;
    public static final int visible_removing_fragment_view_tag = 0x7f0903f4;
    public static final int web_parent_layout_id = 0x7f0903f5;
    public static final int withText = 0x7f0903f7;
    public static final int withinBounds = 0x7f0903f8;
    public static final int wrap = 0x7f0903f9;
    public static final int wrap_content = 0x7f0903fa;
    public static final int year = 0x7f0903fb;
    /**
     * Largest value, 0x7f0903fc: every field lies between 0x7f090001 and this, so a test against
     * those two bounds accepts each field's value but also gap values such as 0x7f090015 that no
     * field holds.
     */
    public static final int zero_corner_chip = 0x7f0903fc;

    // Assigned at class initialization, so it is not a compile-time constant
    static {
        // Runs once, when R$id is initialized; reading any of the other fields does not trigger
        // that, because reads of constant variables are resolved without initializing the class,
        // so the first read of h5_parent, or any other initializing use, is what runs this
        // assignment.
        h5_parent = 0x7f090180;
    }

    /**
     * Private and empty so no code outside the class can create an instance; together with final
     * on the class, every use goes through the static fields.
     */
    private R$id() {
    }
}
