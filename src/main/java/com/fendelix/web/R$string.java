/*
 * Maps string resource names to int identifiers, one public static final int per name, so other
 * code can pass a name-checked constant where an int id is expected instead of a raw number. Every
 * value shares the upper half 0x7f11, and the lower half rises with each field in declaration
 * order, so no two fields hold the same value. Every field except app_name gets its value from an
 * initializer and is a compile-time constant; app_name is left blank and set in the static block
 * at the end. The class keeps no instance state and cannot be instantiated.
 */
package com.fendelix.web;

/**
 * Declared final and given only a private constructor, so it is a holder of static values that
 * nothing can extend or instantiate from outside. Because the initialized fields are constant
 * variables, javac copies their values into each class that reads them, so changing a value here
 * reaches those callers only after they are recompiled.
 */
public final class R$string {
    /**
     * Lowest value in the table, with the lower half starting at zero. Code that receives these
     * ints should compare them with == or use them as switch labels rather than do arithmetic on
     * them, because the sequence has gaps further down.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    public static final int abc_capital_off = 0x7f110006;
    public static final int abc_capital_on = 0x7f110007;
    public static final int abc_menu_alt_shortcut_label = 0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
    public static final int abc_menu_function_shortcut_label = 0x7f11000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
    public static final int abc_menu_space_shortcut_label = 0x7f11000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f110010;
    public static final int abc_prepend_shortcut_label = 0x7f110011;
    public static final int abc_search_hint = 0x7f110012;
    public static final int abc_searchview_description_clear = 0x7f110013;
    public static final int abc_searchview_description_query = 0x7f110014;
    public static final int abc_searchview_description_search = 0x7f110015;
    public static final int abc_searchview_description_submit = 0x7f110016;
    public static final int abc_searchview_description_voice = 0x7f110017;
    public static final int abc_shareactionprovider_share_with = 0x7f110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
    public static final int abc_toolbar_collapse_description = 0x7f11001a;
    /**
     * The run stays consecutive here: abc_toolbar_collapse_description is 0x7f11001a and this
     * field is one more, 0x7f11001b; the first gap comes two fields later.
     */
    public static final int account = 0x7f11001b;
    public static final int account_change_pwd = 0x7f11001c;
    /**
     * Gap: account_change_pwd holds 0x7f11001c and this field holds 0x7f11001e, so no field in
     * this class names 0x7f11001d. Adding 1 to one field's value does not reliably give the next
     * field.
     */
    public static final int account_edit_photo = 0x7f11001e;
    public static final int account_edit_tip = 0x7f11001f;
    public static final int account_title = 0x7f110020;
    public static final int activity_record_share = 0x7f110021;
    public static final int add = 0x7f110022;
    /**
     * The lower values 0x23 and 0x24, between add (0x22) and this field (0x25), are also unnamed
     * here.
     */
    public static final int agentweb_camera = 0x7f110025;
    public static final int agentweb_cancel = 0x7f110026;
    public static final int agentweb_click_open = 0x7f110027;
    public static final int agentweb_coming_soon_download = 0x7f110028;
    public static final int agentweb_current_downloaded_length = 0x7f110029;
    public static final int agentweb_current_downloading_progress = 0x7f11002a;
    public static final int agentweb_default_page_error = 0x7f11002b;
    public static final int agentweb_download = 0x7f11002c;
    public static final int agentweb_download_fail = 0x7f11002d;
    public static final int agentweb_download_task_has_been_exist = 0x7f11002e;
    public static final int agentweb_file_chooser = 0x7f11002f;
    public static final int agentweb_file_download = 0x7f110030;
    public static final int agentweb_honeycomblow = 0x7f110031;
    public static final int agentweb_leave = 0x7f110032;
    public static final int agentweb_leave_app_and_go_other_page = 0x7f110033;
    public static final int agentweb_loading = 0x7f110034;
    public static final int agentweb_max_file_length_limit = 0x7f110035;
    public static final int agentweb_tips = 0x7f110036;
    public static final int agentweb_trickter = 0x7f110037;
    public static final int album = 0x7f110038;
    public static final int album_view = 0x7f110039;
    public static final int all_type = 0x7f11003a;
    public static final int androidx_camera_default_config_provider = 0x7f11003b;
    public static final int apn_text_htc = 0x7f11003c;
    public static final int apn_text_samsung = 0x7f11003d;
    public static final int apn_text_vivo = 0x7f11003e;
    public static final int apn_text_xiaomi = 0x7f11003f;
    public static final int apn_wap_dtm_it = 0x7f110040;
    /**
     * Blank final: with no initializer it is not a constant variable, so its value is not copied
     * into callers. Each read is a getstatic at run time, and the first such read triggers this
     * class's static initialization. For the same reason it cannot serve as a switch case label or
     * an annotation element, unlike its neighbours. The static block below assigns it exactly
     * once, and the compiler rejects both a missing and a second assignment.
     */
    public static final int app_name;
    /**
     * Ascending order still holds across app_name: apn_wap_dtm_it is 0x7f110040, app_name gets
     * 0x7f110043 in the static block, and this field is 0x7f110045, so 0x41, 0x42 and 0x44 have no
     * field here.
     */
    public static final int app_user = 0x7f110045;
    public static final int appbar_scrolling_view_behavior = 0x7f110046;
    public static final int banner_adapter_null_error = 0x7f110047;
    public static final int banner_adapter_use_error = 0x7f110048;
    public static final int bottom_behavior_appbar_hide = 0x7f11004f;
    public static final int bottom_behavior_scroll_hide = 0x7f110050;
    public static final int bottom_sheet_behavior = 0x7f110051;
    public static final int broadband = 0x7f110052;
    public static final int broadband_recharge = 0x7f110053;
    public static final int cache_clear_success = 0x7f110054;
    public static final int call = 0x7f110055;
    public static final int call_other_user = 0x7f110056;
    public static final int call_service_other = 0x7f110057;
    public static final int call_service_title = 0x7f110058;
    public static final int call_service_user = 0x7f110059;
    public static final int call_user = 0x7f11005a;
    /**
     * Large gap: call_user is 0x7f11005a and this field is 0x7f110070, leaving 0x5b through 0x6f,
     * 21 values, without a name in this class.
     */
    public static final int character_counter_content_description = 0x7f110070;
    public static final int character_counter_overflowed_content_description = 0x7f110071;
    public static final int character_counter_pattern = 0x7f110072;
    public static final int chip_text = 0x7f110074;
    public static final int clear_text_end_icon_content_description = 0x7f110075;
    public static final int code_again = 0x7f110076;
    public static final int code_exit_tip = 0x7f110077;
    public static final int code_get = 0x7f110078;
    public static final int code_input_tip = 0x7f110079;
    public static final int code_send_success = 0x7f11007a;
    public static final int code_title = 0x7f11007b;
    public static final int code_wait = 0x7f11007c;
    public static final int common_recharge_price = 0x7f11007d;
    public static final int common_select = 0x7f11007e;
    public static final int common_submit_time = 0x7f11007f;
    public static final int convenient_has_pay = 0x7f110080;
    public static final int convenient_pay_fail = 0x7f110081;
    public static final int convenient_see_details = 0x7f110082;
    public static final int convenient_select_business = 0x7f110083;
    public static final int convenient_wait_pay = 0x7f110084;
    public static final int crop_image_activity_no_permissions = 0x7f110085;
    public static final int crop_image_activity_title = 0x7f110086;
    public static final int crop_image_menu_crop = 0x7f110087;
    public static final int crop_image_menu_flip = 0x7f110088;
    public static final int crop_image_menu_flip_horizontally = 0x7f110089;
    public static final int crop_image_menu_flip_vertically = 0x7f11008a;
    public static final int crop_image_menu_rotate_left = 0x7f11008b;
    public static final int crop_image_menu_rotate_right = 0x7f11008c;
    public static final int dialog_cancel = 0x7f11008d;
    public static final int dialog_close = 0x7f11008e;
    /**
     * The dialog_ names are not consecutive either: 0x8f sits unnamed between dialog_close and
     * this field, and 0x91, 0x94 and 0x99 are skipped before download.
     */
    public static final int dialog_exit_tip = 0x7f110090;
    public static final int dialog_no = 0x7f110092;
    public static final int dialog_ok = 0x7f110093;
    public static final int dialog_set_gesture = 0x7f110095;
    public static final int dialog_tip_input = 0x7f110096;
    public static final int dialog_tip_title = 0x7f110097;
    public static final int dialog_yes = 0x7f110098;
    public static final int download = 0x7f11009a;
    public static final int download_click_open = 0x7f11009b;
    public static final int download_coming_soon_download = 0x7f11009c;
    public static final int download_current_downloaded_length = 0x7f11009d;
    public static final int download_current_downloading_progress = 0x7f11009e;
    public static final int download_download_fail = 0x7f11009f;
    public static final int download_file_download = 0x7f1100a0;
    public static final int download_paused = 0x7f1100a1;
    public static final int download_tips = 0x7f1100a2;
    public static final int download_trickter = 0x7f1100a3;
    public static final int error_icon_content_description = 0x7f1100a4;
    public static final int exposed_dropdown_menu_content_description = 0x7f1100a8;
    public static final int fab_transformation_scrim_behavior = 0x7f1100a9;
    public static final int fab_transformation_sheet_behavior = 0x7f1100aa;
    /**
     * Gap of eight values: fab_transformation_sheet_behavior ends at 0xaa and this field starts at
     * 0xb3, so 0xab through 0xb2 are unnamed.
     */
    public static final int fragmentation_stack_help = 0x7f1100b3;
    public static final int fragmentation_stack_view = 0x7f1100b4;
    public static final int gesture_again_error = 0x7f1100b6;
    public static final int gesture_connect_less_again = 0x7f1100b7;
    public static final int gesture_draw_again = 0x7f1100b8;
    public static final int gesture_error = 0x7f1100b9;
    public static final int gesture_setting_success = 0x7f1100ba;
    public static final int gesture_to_setting = 0x7f1100bb;
    public static final int gesture_unlock_success = 0x7f1100bc;
    public static final int get_phone = 0x7f1100bd;
    public static final int get_service_number = 0x7f1100be;
    public static final int hello_blank_fragment = 0x7f1100bf;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100c0;
    /**
     * hide_bottom_view_on_scroll_behavior is 0xc0 and this field is 0xcf, so the 14 values 0xc1
     * through 0xce have no field here.
     */
    public static final int home_scan = 0x7f1100cf;
    public static final int icon_content_description = 0x7f1100d0;
    public static final int image_view = 0x7f1100d2;
    public static final int indicator_color_error = 0x7f1100d4;
    public static final int indicator_null_error = 0x7f1100d5;
    public static final int input_broadband_tip = 0x7f1100d6;
    public static final int input_phone_tip = 0x7f1100d7;
    public static final int input_price_tip = 0x7f1100d8;
    public static final int install = 0x7f1100d9;
    public static final int invite_code = 0x7f1100db;
    public static final int invite_summary = 0x7f1100dc;
    public static final int item_view_role_description = 0x7f1100dd;
    public static final int limit_exceeded = 0x7f1100e2;
    public static final int listview_header_hint_normal = 0x7f1100e3;
    public static final int listview_header_hint_release = 0x7f1100e4;
    public static final int listview_header_last_time = 0x7f1100e5;
    public static final int listview_loading = 0x7f1100e6;
    public static final int loading_done = 0x7f1100e7;
    public static final int loading_tip = 0x7f1100e8;
    /**
     * loading_tip is 0x7f1100e8 and this field is 0x7f110100, so the 23 values 0xe9 through 0xff
     * are unnamed in this class.
     */
    public static final int material_slider_range_end = 0x7f110100;
    public static final int material_slider_range_start = 0x7f110101;
    public static final int mtrl_badge_numberless_content_description = 0x7f110105;
    public static final int mtrl_chip_close_icon_content_description = 0x7f110106;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110107;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110108;
    public static final int mtrl_picker_a11y_next_month = 0x7f110109;
    public static final int mtrl_picker_a11y_prev_month = 0x7f11010a;
    public static final int mtrl_picker_announce_current_selection = 0x7f11010b;
    public static final int mtrl_picker_cancel = 0x7f11010c;
    public static final int mtrl_picker_confirm = 0x7f11010d;
    public static final int mtrl_picker_date_header_selected = 0x7f11010e;
    public static final int mtrl_picker_date_header_title = 0x7f11010f;
    public static final int mtrl_picker_date_header_unselected = 0x7f110110;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f110111;
    public static final int mtrl_picker_invalid_format = 0x7f110112;
    public static final int mtrl_picker_invalid_format_example = 0x7f110113;
    public static final int mtrl_picker_invalid_format_use = 0x7f110114;
    public static final int mtrl_picker_invalid_range = 0x7f110115;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f110116;
    public static final int mtrl_picker_out_of_range = 0x7f110117;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f110118;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f110119;
    public static final int mtrl_picker_range_header_selected = 0x7f11011a;
    public static final int mtrl_picker_range_header_title = 0x7f11011b;
    public static final int mtrl_picker_range_header_unselected = 0x7f11011c;
    public static final int mtrl_picker_save = 0x7f11011d;
    public static final int mtrl_picker_text_input_date_hint = 0x7f11011e;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11011f;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110120;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f110121;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f110122;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f110123;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110124;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f110125;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110126;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f110127;
    /**
     * Single-value gaps: 0x128 is skipped before this field, and 0x12b is skipped between
     * net_http_error and net_no_net_connect.
     */
    public static final int net_data_parse_error = 0x7f110129;
    public static final int net_http_error = 0x7f11012a;
    public static final int net_no_net_connect = 0x7f11012c;
    public static final int net_request_error = 0x7f11012d;
    public static final int net_setting_tip = 0x7f11012e;
    public static final int net_setting_title = 0x7f11012f;
    public static final int net_time_out = 0x7f110130;
    public static final int net_unknown_error = 0x7f110131;
    public static final int next_time = 0x7f110132;
    public static final int no_cache = 0x7f110133;
    public static final int nomore_loading = 0x7f110135;
    public static final int notice_title = 0x7f110136;
    /**
     * Widest gap in the table: notice_title is 0x7f110136 and this field is 0x7f1101d5, so 0x137
     * through 0x1d4, 158 values, have no field here.
     */
    public static final int open_card_scan_bar_code_tip = 0x7f1101d5;
    /**
     * The open_card_ fields are spread out at 0x1d5, 0x20b, 0x20c, 0x20e, 0x212 and 0x214, so
     * names sharing a prefix need not hold neighbouring values.
     */
    public static final int open_card_take_address_dialog_tip = 0x7f11020b;
    public static final int open_card_take_dt_sim_dialog_tip = 0x7f11020c;
    public static final int open_card_take_photo_dialog_tip = 0x7f11020e;
    public static final int open_card_take_transfer_dialog_tip = 0x7f110212;
    public static final int open_card_title = 0x7f110214;
    public static final int open_install_apk = 0x7f110228;
    public static final int other_user = 0x7f110229;
    public static final int package_open_success = 0x7f11022c;
    public static final int package_size = 0x7f110230;
    public static final int password_toggle_content_description = 0x7f110231;
    public static final int path_password_eye = 0x7f110232;
    public static final int path_password_eye_mask_strike_through = 0x7f110233;
    public static final int path_password_eye_mask_visible = 0x7f110234;
    public static final int path_password_strike_through = 0x7f110235;
    public static final int person_convenience_services = 0x7f11023c;
    /**
     * person_convenience_services is 0x23c and this field is 0x267, leaving the 42 values 0x23d
     * through 0x266 unnamed.
     */
    public static final int phone = 0x7f110267;
    public static final int phone_error = 0x7f110268;
    public static final int phone_null_tip = 0x7f110269;
    public static final int phone_recharge = 0x7f11026a;
    public static final int phone_recharge_title = 0x7f11026b;
    public static final int pick_image_intent_chooser_title = 0x7f11026c;
    public static final int pickerview_cancel = 0x7f11026d;
    public static final int pickerview_day = 0x7f11026e;
    public static final int pickerview_hours = 0x7f11026f;
    public static final int pickerview_minutes = 0x7f110270;
    public static final int pickerview_month = 0x7f110271;
    public static final int pickerview_seconds = 0x7f110272;
    public static final int pickerview_submit = 0x7f110273;
    public static final int pickerview_year = 0x7f110274;
    public static final int please_wait_function = 0x7f110275;
    /**
     * Digits and underscores are just part of the identifier. price10_990 and price_10_int are two
     * separate entries, 0x7f110277 and 0x7f110278, and nothing in this class relates them beyond
     * their order.
     */
    public static final int price10_990 = 0x7f110277;
    public static final int price_10_int = 0x7f110278;
    public static final int push_service_running = 0x7f110279;
    public static final int pwd_input = 0x7f11027b;
    public static final int qr_scan_tip = 0x7f110281;
    public static final int recharge_custom = 0x7f110283;
    public static final int recharge_download_alipay_tip = 0x7f110284;
    public static final int recharge_error_tip = 0x7f110285;
    public static final int recharge_prompt = 0x7f110286;
    public static final int recharge_prompt_agent = 0x7f110287;
    public static final int recharge_success_tip = 0x7f110288;
    public static final int recharge_sure = 0x7f110289;
    public static final int recharge_sure_tip = 0x7f11028a;
    public static final int recharge_type1 = 0x7f11028b;
    public static final int recharge_type2 = 0x7f11028c;
    public static final int refresh_done = 0x7f11028d;
    public static final int refreshing = 0x7f11028e;
    /**
     * refreshing is 0x28e and this field is 0x29a, so the 11 values 0x28f through 0x299 are
     * unnamed.
     */
    public static final int scan_error = 0x7f11029a;
    public static final int scan_no_phone = 0x7f11029b;
    public static final int search_menu_title = 0x7f11029d;
    public static final int selected = 0x7f11029e;
    /**
     * Two gaps in a row: selected (0x29e) to this field (0x2b8) skips 25 values, and this field to
     * setting (0x2d0) skips another 23.
     */
    public static final int service_number = 0x7f1102b8;
    public static final int setting = 0x7f1102d0;
    public static final int setting_share = 0x7f1102d6;
    public static final int share_cancel = 0x7f1102d8;
    public static final int share_fail = 0x7f1102da;
    public static final int small_title = 0x7f1102df;
    public static final int ssdk_oks_sharing = 0x7f1102e0;
    public static final int status_bar_notification_info_overflow = 0x7f1102e2;
    public static final int success = 0x7f1102e7;
    public static final int sure_order = 0x7f1102e8;
    public static final int sure_phone = 0x7f1102e9;
    public static final int sure_submit_tip = 0x7f1102ea;
    public static final int take_phone = 0x7f1102eb;
    public static final int tip_change_broadband = 0x7f1102ec;
    public static final int tip_change_phone = 0x7f1102ed;
    /**
     * tip_change_phone is 0x2ed and this field is 0x2f8, leaving the ten values 0x2ee through
     * 0x2f7 unnamed.
     */
    public static final int updating = 0x7f1102f8;
    public static final int upgrade = 0x7f1102f9;
    public static final int upgrade_feature = 0x7f1102fa;
    public static final int upgrade_time = 0x7f1102fb;
    /**
     * Highest value in the table, 0x7f1102fd. Code that maps an int back to a name here should
     * treat anything above this value or below 0x7f110000 as unknown, and should also handle the
     * gaps in between.
     */
    public static final int version_name = 0x7f1102fd;

    static {
        // Runs once, when this class is initialized on first active use, such as the first read of
        // app_name. Reads of the constant fields are compiled into callers and do not trigger it.
        // Removing this assignment would fail compilation, because a static blank final must be
        // definitely assigned here.
        app_name = 0x7f110043;
    }

    /**
     * Private and empty, so no code outside this class can create an instance; all access goes
     * through the static fields.
     */
    private R$string() {
    }
}
