/*
 * Maps each string resource name to the int ID that Android lookups such as Context.getString or
 * Resources.getString take, so code refers to text by a constant instead of a literal. The class
 * has only public static final int fields and a private constructor, with no state or behaviour
 * and no call order to respect. Because each value is a plain int, the compiler cannot tell a
 * string ID from any other int. The text itself, including any per-locale variant, is resolved
 * from the packaged resources at run time, not from this class.
 */
package com.fendelix.login;

/**
 * Every field is a compile-time constant, so javac copies its value into each class that reads it;
 * changing a number here without recompiling those classes leaves them holding the old ID.
 */
public final class R$string {
    /**
     * IDs rise in name order: 2131820544 is 0x7F110000 and the last field, version_name, is
     * 2131821309 or 0x7F1102FD, so every value here shares the upper 16 bits 0x7F11 and differs
     * only in the lower 16-bit entry index, from 0 to 0x2FD. The abc_ fields through
     * abc_toolbar_collapse_description form one unbroken run of 27 values, each one above the
     * last.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * From here the step is not always 1: add is 2131820578 and the next field, agentweb_camera,
     * is 2131820581, so neighbouring names can be several IDs apart; derive no ID from another by
     * adding an offset, and always reference the named field.
     */
    public static final int account = 2131820571;
    public static final int account_change_pwd = 2131820572;
    public static final int account_check = 2131820573;
    public static final int account_edit_photo = 2131820574;
    public static final int account_edit_tip = 2131820575;
    public static final int account_title = 2131820576;
    public static final int activity_record_share = 2131820577;
    public static final int add = 2131820578;
    /**
     * The agentweb_ fields form one unbroken run of nineteen IDs, 2131820581 to 2131820599, all
     * under the same 0x7F11 prefix as every other field here.
     */
    public static final int agentweb_camera = 2131820581;
    public static final int agentweb_cancel = 2131820582;
    public static final int agentweb_click_open = 2131820583;
    public static final int agentweb_coming_soon_download = 2131820584;
    public static final int agentweb_current_downloaded_length = 2131820585;
    public static final int agentweb_current_downloading_progress = 2131820586;
    public static final int agentweb_default_page_error = 2131820587;
    public static final int agentweb_download = 2131820588;
    public static final int agentweb_download_fail = 2131820589;
    public static final int agentweb_download_task_has_been_exist = 2131820590;
    public static final int agentweb_file_chooser = 2131820591;
    public static final int agentweb_file_download = 2131820592;
    public static final int agentweb_honeycomblow = 2131820593;
    public static final int agentweb_leave = 2131820594;
    public static final int agentweb_leave_app_and_go_other_page = 2131820595;
    public static final int agentweb_loading = 2131820596;
    public static final int agentweb_max_file_length_limit = 2131820597;
    public static final int agentweb_tips = 2131820598;
    public static final int agentweb_trickter = 2131820599;
    public static final int album = 2131820600;
    public static final int album_view = 2131820601;
    public static final int all_type = 2131820602;
    /**
     * The field name is the only link between calling code and this number, so a reference such as
     * androidx_camera_default_config_provider must match this exact spelling, underscores
     * included.
     */
    public static final int androidx_camera_default_config_provider = 2131820603;
    public static final int apn_text_htc = 2131820604;
    public static final int apn_text_samsung = 2131820605;
    public static final int apn_text_vivo = 2131820606;
    public static final int apn_text_xiaomi = 2131820607;
    public static final int apn_wap_dtm_it = 2131820608;
    /**
     * app_name (2131820611) sits 3 above apn_wap_dtm_it (2131820608), and app_user sits 2 above
     * app_name, so consecutive fields are not consecutive IDs.
     */
    public static final int app_name = 2131820611;
    public static final int app_user = 2131820613;
    public static final int appbar_scrolling_view_behavior = 2131820614;
    /**
     * Since each ID is a constant expression, it can be compared with == and used as a case label
     * in a switch, which would not be possible with a value read at run time.
     */
    public static final int banner_adapter_null_error = 2131820615;
    public static final int banner_adapter_use_error = 2131820616;
    public static final int bottom_behavior_appbar_hide = 2131820623;
    public static final int bottom_behavior_scroll_hide = 2131820624;
    public static final int bottom_sheet_behavior = 2131820625;
    public static final int broadband = 2131820626;
    public static final int broadband_recharge = 2131820627;
    public static final int cache_clear_success = 2131820628;
    public static final int call = 2131820629;
    public static final int call_other_user = 2131820630;
    public static final int call_service_other = 2131820631;
    public static final int call_service_title = 2131820632;
    public static final int call_service_user = 2131820633;
    public static final int call_user = 2131820634;
    /**
     * change is 2131820638 and change_success is 2131820655, a gap of 17 between neighbours, wider
     * than any gap in the fields above.
     */
    public static final int change = 2131820638;
    public static final int change_success = 2131820655;
    public static final int character_counter_content_description = 2131820656;
    public static final int character_counter_overflowed_content_description = 2131820657;
    public static final int character_counter_pattern = 2131820658;
    public static final int check_success = 2131820659;
    public static final int chip_text = 2131820660;
    public static final int clear_text_end_icon_content_description = 2131820661;
    public static final int code_again = 2131820662;
    public static final int code_exit_tip = 2131820663;
    public static final int code_get = 2131820664;
    public static final int code_input_tip = 2131820665;
    public static final int code_send_success = 2131820666;
    public static final int code_title = 2131820667;
    public static final int code_wait = 2131820668;
    /**
     * A field holds no hint of whether its text is a format pattern; a caller passing arguments,
     * as with Resources.getString(int, Object...), depends on the resource text having matching
     * placeholders, which nothing here checks.
     */
    public static final int common_recharge_price = 2131820669;
    public static final int common_select = 2131820670;
    public static final int common_submit_time = 2131820671;
    public static final int convenient_has_pay = 2131820672;
    public static final int convenient_pay_fail = 2131820673;
    public static final int convenient_see_details = 2131820674;
    public static final int convenient_select_business = 2131820675;
    public static final int convenient_wait_pay = 2131820676;
    /**
     * The crop_image_ fields run unbroken from 2131820677 to 2131820684, eight values.
     */
    public static final int crop_image_activity_no_permissions = 2131820677;
    public static final int crop_image_activity_title = 2131820678;
    public static final int crop_image_menu_crop = 2131820679;
    public static final int crop_image_menu_flip = 2131820680;
    public static final int crop_image_menu_flip_horizontally = 2131820681;
    public static final int crop_image_menu_flip_vertically = 2131820682;
    public static final int crop_image_menu_rotate_left = 2131820683;
    public static final int crop_image_menu_rotate_right = 2131820684;
    /**
     * The dialog_ names do not form one block: dialog_close is 2131820686, dialog_exit_tip
     * 2131820688 and dialog_no 2131820690, each a step of 2.
     */
    public static final int dialog_cancel = 2131820685;
    public static final int dialog_close = 2131820686;
    public static final int dialog_exit_tip = 2131820688;
    public static final int dialog_no = 2131820690;
    public static final int dialog_ok = 2131820691;
    public static final int dialog_set_gesture = 2131820693;
    public static final int dialog_tip_input = 2131820694;
    public static final int dialog_tip_title = 2131820695;
    public static final int dialog_yes = 2131820696;
    /**
     * The download_ fields run unbroken from 2131820698 to 2131820707, ten values.
     */
    public static final int download = 2131820698;
    public static final int download_click_open = 2131820699;
    public static final int download_coming_soon_download = 2131820700;
    public static final int download_current_downloaded_length = 2131820701;
    public static final int download_current_downloading_progress = 2131820702;
    public static final int download_download_fail = 2131820703;
    public static final int download_file_download = 2131820704;
    public static final int download_paused = 2131820705;
    public static final int download_tips = 2131820706;
    public static final int download_trickter = 2131820707;
    public static final int error_icon_content_description = 2131820708;
    public static final int exposed_dropdown_menu_content_description = 2131820712;
    public static final int fab_transformation_scrim_behavior = 2131820713;
    public static final int fab_transformation_sheet_behavior = 2131820714;
    /**
     * Digit runs in names such as forget_393464445488 and forget_411488 are part of the identifier
     * only; their IDs are 2131820720 and 2131820721, and the digits play no part in that number.
     */
    public static final int forget_393464445488 = 2131820720;
    public static final int forget_411488 = 2131820721;
    public static final int forget_tip = 2131820722;
    public static final int fragmentation_stack_help = 2131820723;
    public static final int fragmentation_stack_view = 2131820724;
    /**
     * The gesture_ fields run unbroken from 2131820726 to 2131820732, seven values.
     */
    public static final int gesture_again_error = 2131820726;
    public static final int gesture_connect_less_again = 2131820727;
    public static final int gesture_draw_again = 2131820728;
    public static final int gesture_error = 2131820729;
    public static final int gesture_setting_success = 2131820730;
    public static final int gesture_to_setting = 2131820731;
    public static final int gesture_unlock_success = 2131820732;
    public static final int get_phone = 2131820733;
    public static final int get_service_number = 2131820734;
    public static final int hello_blank_fragment = 2131820735;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820736;
    /**
     * home_scan is 2131820751, 15 above hide_bottom_view_on_scroll_behavior at 2131820736.
     */
    public static final int home_scan = 2131820751;
    public static final int icon_content_description = 2131820752;
    public static final int image_view = 2131820754;
    public static final int indicator_color_error = 2131820756;
    public static final int indicator_null_error = 2131820757;
    public static final int input_broadband_tip = 2131820758;
    public static final int input_phone_tip = 2131820759;
    public static final int input_price_tip = 2131820760;
    public static final int install = 2131820761;
    public static final int invite_code = 2131820763;
    public static final int invite_summary = 2131820764;
    public static final int item_view_role_description = 2131820765;
    /**
     * Each of these three holds one fixed ID whatever the device locale; only the text a lookup
     * returns can change with locale.
     */
    public static final int language_en_tip = 2131820766;
    public static final int language_it_tip = 2131820767;
    public static final int language_zh_tip = 2131820768;
    public static final int limit_exceeded = 2131820770;
    public static final int listview_header_hint_normal = 2131820771;
    public static final int listview_header_hint_release = 2131820772;
    public static final int listview_header_last_time = 2131820773;
    public static final int listview_loading = 2131820774;
    public static final int loading_done = 2131820775;
    public static final int loading_tip = 2131820776;
    /**
     * The login_ fields run unbroken from 2131820777 to 2131820787, eleven values.
     */
    public static final int login_account = 2131820777;
    public static final int login_change_pwd = 2131820778;
    public static final int login_code_login = 2131820779;
    public static final int login_error_pwd = 2131820780;
    public static final int login_language = 2131820781;
    public static final int login_login = 2131820782;
    public static final int login_phone_tip = 2131820783;
    public static final int login_pwd = 2131820784;
    public static final int login_pwd_tip = 2131820785;
    public static final int login_register = 2131820786;
    public static final int login_save_pwd = 2131820787;
    /**
     * material_slider_range_end starts at 2131820800, 13 above login_save_pwd.
     */
    public static final int material_slider_range_end = 2131820800;
    public static final int material_slider_range_start = 2131820801;
    /**
     * The mtrl_ fields run unbroken from 2131820805 to 2131820839, 35 values, the longest such run
     * in the class.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820805;
    public static final int mtrl_chip_close_icon_content_description = 2131820806;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820807;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820808;
    public static final int mtrl_picker_a11y_next_month = 2131820809;
    public static final int mtrl_picker_a11y_prev_month = 2131820810;
    public static final int mtrl_picker_announce_current_selection = 2131820811;
    public static final int mtrl_picker_cancel = 2131820812;
    public static final int mtrl_picker_confirm = 2131820813;
    public static final int mtrl_picker_date_header_selected = 2131820814;
    public static final int mtrl_picker_date_header_title = 2131820815;
    public static final int mtrl_picker_date_header_unselected = 2131820816;
    public static final int mtrl_picker_day_of_week_column_header = 2131820817;
    public static final int mtrl_picker_invalid_format = 2131820818;
    public static final int mtrl_picker_invalid_format_example = 2131820819;
    public static final int mtrl_picker_invalid_format_use = 2131820820;
    public static final int mtrl_picker_invalid_range = 2131820821;
    public static final int mtrl_picker_navigate_to_year_description = 2131820822;
    public static final int mtrl_picker_out_of_range = 2131820823;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820824;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820825;
    public static final int mtrl_picker_range_header_selected = 2131820826;
    public static final int mtrl_picker_range_header_title = 2131820827;
    public static final int mtrl_picker_range_header_unselected = 2131820828;
    public static final int mtrl_picker_save = 2131820829;
    public static final int mtrl_picker_text_input_date_hint = 2131820830;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820831;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820832;
    public static final int mtrl_picker_text_input_day_abbr = 2131820833;
    public static final int mtrl_picker_text_input_month_abbr = 2131820834;
    public static final int mtrl_picker_text_input_year_abbr = 2131820835;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820836;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820837;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820838;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820839;
    /**
     * Within net_, net_http_error is 2131820842 and net_no_net_connect 2131820844, so even a
     * shared prefix does not guarantee a step of 1.
     */
    public static final int net_data_parse_error = 2131820841;
    public static final int net_http_error = 2131820842;
    public static final int net_no_net_connect = 2131820844;
    public static final int net_request_error = 2131820845;
    public static final int net_setting_tip = 2131820846;
    public static final int net_setting_title = 2131820847;
    public static final int net_time_out = 2131820848;
    public static final int net_unknown_error = 2131820849;
    public static final int next_time = 2131820850;
    public static final int no_cache = 2131820851;
    public static final int nomore_loading = 2131820853;
    public static final int notice_title = 2131820854;
    /**
     * open_card_scan_bar_code_tip is 2131821013, 159 above notice_title at 2131820854, the widest
     * gap between neighbouring fields in the class.
     */
    public static final int open_card_scan_bar_code_tip = 2131821013;
    public static final int open_card_take_address_dialog_tip = 2131821067;
    public static final int open_card_take_dt_sim_dialog_tip = 2131821068;
    public static final int open_card_take_photo_dialog_tip = 2131821070;
    public static final int open_card_take_transfer_dialog_tip = 2131821074;
    public static final int open_card_title = 2131821076;
    public static final int open_install_apk = 2131821096;
    public static final int other_user = 2131821097;
    public static final int package_open_success = 2131821100;
    public static final int package_size = 2131821104;
    /**
     * The password_toggle_ and path_password_ fields run unbroken from 2131821105 to 2131821109,
     * five values.
     */
    public static final int password_toggle_content_description = 2131821105;
    public static final int path_password_eye = 2131821106;
    public static final int path_password_eye_mask_strike_through = 2131821107;
    public static final int path_password_eye_mask_visible = 2131821108;
    public static final int path_password_strike_through = 2131821109;
    public static final int person_convenience_services = 2131821116;
    /**
     * phone is 2131821159, 43 above person_convenience_services at 2131821116.
     */
    public static final int phone = 2131821159;
    public static final int phone_error = 2131821160;
    public static final int phone_null_tip = 2131821161;
    public static final int phone_recharge = 2131821162;
    public static final int phone_recharge_title = 2131821163;
    public static final int pick_image_intent_chooser_title = 2131821164;
    /**
     * The pickerview_ fields run unbroken from 2131821165 to 2131821172, eight values.
     */
    public static final int pickerview_cancel = 2131821165;
    public static final int pickerview_day = 2131821166;
    public static final int pickerview_hours = 2131821167;
    public static final int pickerview_minutes = 2131821168;
    public static final int pickerview_month = 2131821169;
    public static final int pickerview_seconds = 2131821170;
    public static final int pickerview_submit = 2131821171;
    public static final int pickerview_year = 2131821172;
    public static final int please_wait_function = 2131821173;
    public static final int price10_990 = 2131821175;
    public static final int price_10_int = 2131821176;
    public static final int push_service_running = 2131821177;
    /**
     * The pwd_ fields run unbroken from 2131821178 to 2131821184, seven values.
     */
    public static final int pwd_again_error = 2131821178;
    public static final int pwd_input = 2131821179;
    public static final int pwd_len6 = 2131821180;
    public static final int pwd_len9 = 2131821181;
    public static final int pwd_register_success = 2131821182;
    public static final int pwd_tip = 2131821183;
    public static final int pwd_title = 2131821184;
    public static final int qr_scan_tip = 2131821185;
    /**
     * The recharge_ fields run unbroken from 2131821187 to 2131821196, ten values.
     */
    public static final int recharge_custom = 2131821187;
    public static final int recharge_download_alipay_tip = 2131821188;
    public static final int recharge_error_tip = 2131821189;
    public static final int recharge_prompt = 2131821190;
    public static final int recharge_prompt_agent = 2131821191;
    public static final int recharge_success_tip = 2131821192;
    public static final int recharge_sure = 2131821193;
    public static final int recharge_sure_tip = 2131821194;
    public static final int recharge_type1 = 2131821195;
    public static final int recharge_type2 = 2131821196;
    public static final int refresh_done = 2131821197;
    public static final int refreshing = 2131821198;
    /**
     * The register_ fields run unbroken from 2131821199 to 2131821207, nine values.
     */
    public static final int register_39 = 2131821199;
    public static final int register_accept = 2131821200;
    public static final int register_again_pwd = 2131821201;
    public static final int register_invitation_code_tip = 2131821202;
    public static final int register_next = 2131821203;
    public static final int register_no_39 = 2131821204;
    public static final int register_privacy_protocol = 2131821205;
    public static final int register_protocol = 2131821206;
    public static final int register_title = 2131821207;
    public static final int scan_error = 2131821210;
    public static final int scan_no_phone = 2131821211;
    public static final int search_menu_title = 2131821213;
    public static final int selected = 2131821214;
    /**
     * service_number (2131821240) is 26 above selected, and setting (2131821264) is 24 above
     * service_number.
     */
    public static final int service_number = 2131821240;
    public static final int setting = 2131821264;
    public static final int setting_share = 2131821270;
    public static final int share_cancel = 2131821272;
    public static final int share_code_tip = 2131821273;
    public static final int share_fail = 2131821274;
    public static final int small_title = 2131821279;
    public static final int ssdk_oks_sharing = 2131821280;
    public static final int status_bar_notification_info_overflow = 2131821282;
    public static final int success = 2131821287;
    public static final int sure_order = 2131821288;
    public static final int sure_phone = 2131821289;
    public static final int sure_submit_tip = 2131821290;
    public static final int take_phone = 2131821291;
    public static final int tip_change_broadband = 2131821292;
    public static final int tip_change_phone = 2131821293;
    /**
     * The last six fields run unbroken from 2131821304 to 2131821309; version_name holds the
     * largest value in the class.
     */
    public static final int updating = 2131821304;
    public static final int upgrade = 2131821305;
    public static final int upgrade_feature = 2131821306;
    public static final int upgrade_time = 2131821307;
    public static final int verify_code = 2131821308;
    public static final int version_name = 2131821309;

    /**
     * The empty private constructor stops any other class from creating an instance, so fields are
     * read only through the class name, and the final class cannot be subclassed.
     */
    private R$string() {
    }
}
