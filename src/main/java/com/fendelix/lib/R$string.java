/*
 * Holds integer identifiers for string resources as public static final int fields, one per name,
 * so other code can pass a name instead of a raw number wherever a resource id is expected. Most
 * fields get a literal where they are declared, while a smaller set are blank finals filled in by
 * the static initializer. Nothing is computed: every value is a literal, and read in declaration
 * order the values rise strictly, with the static-block values fitting into that order by their
 * names. The class has no mutable state and cannot be instantiated.
 */
package com.fendelix.lib;

/**
 * Final, with a private constructor, so it serves only as a namespace for the constants: no
 * subclass or instance can exist.
 */
public final class R$string {
    /**
     * A field given a literal at its declaration is a constant variable in Java's sense, so any
     * class compiled against it copies the value into its own bytecode, and changing a number here
     * reaches those callers only once they are rebuilt. Such fields can also be switch case
     * labels. The abc_ group that starts here runs through 2131820570 as 27 consecutive values.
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
     * Values are not always consecutive: the previous field holds 2131820570 and this one holds
     * 2131820577, so the six values in between belong to no field of this class. Adding to or
     * subtracting from a neighbouring id does not reliably land on another declared name.
     */
    public static final int activity_record_share = 2131820577;
    public static final int add = 2131820578;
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
    public static final int androidx_camera_default_config_provider = 2131820603;
    /**
     * A blank final with no initializer, so its value comes only from the assignment in the static
     * block. Because it is not a constant variable, callers read the field at run time instead of
     * inlining a copy, and it cannot be a switch case label. Java requires exactly one assignment
     * to it in that block, so dropping or repeating one is a compile error.
     */
    public static final int app_name;
    public static final int app_user;
    public static final int appbar_scrolling_view_behavior = 2131820614;
    public static final int banner_adapter_null_error = 2131820615;
    public static final int banner_adapter_use_error = 2131820616;
    public static final int bottom_behavior_appbar_hide = 2131820623;
    public static final int bottom_behavior_scroll_hide = 2131820624;
    public static final int bottom_sheet_behavior = 2131820625;
    /**
     * The static block sets this to 2131820628, which keeps the rising order: it falls between
     * bottom_sheet_behavior at 2131820625 and character_counter_content_description at 2131820656.
     */
    public static final int cache_clear_success;
    public static final int character_counter_content_description = 2131820656;
    public static final int character_counter_overflowed_content_description = 2131820657;
    public static final int character_counter_pattern = 2131820658;
    public static final int chip_text = 2131820660;
    public static final int clear_text_end_icon_content_description = 2131820661;
    /**
     * Blank finals sit among initialized neighbours here: dialog_cancel gets 2131820685, one below
     * dialog_close at 2131820686, so mixing the two kinds of declaration leaves the ascending
     * sequence intact.
     */
    public static final int dialog_cancel;
    public static final int dialog_close = 2131820686;
    public static final int dialog_ok;
    public static final int dialog_set_gesture = 2131820693;
    public static final int dialog_tip_input = 2131820694;
    /**
     * Gets 2131820695 in the static block, one above dialog_tip_input, so the two tip ids stay
     * adjacent.
     */
    public static final int dialog_tip_title;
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
    public static final int fragmentation_stack_help = 2131820723;
    public static final int fragmentation_stack_view = 2131820724;
    public static final int gesture_again_error = 2131820726;
    public static final int gesture_connect_less_again = 2131820727;
    public static final int gesture_draw_again = 2131820728;
    public static final int gesture_error = 2131820729;
    public static final int gesture_setting_success = 2131820730;
    public static final int gesture_to_setting = 2131820731;
    public static final int gesture_unlock_success = 2131820732;
    public static final int hello_blank_fragment = 2131820735;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820736;
    /**
     * Set to 2131820751 in the static block, so icon_content_description at 2131820752 follows it
     * directly with no gap.
     */
    public static final int home_scan;
    public static final int icon_content_description = 2131820752;
    public static final int image_view = 2131820754;
    public static final int indicator_color_error = 2131820756;
    public static final int indicator_null_error = 2131820757;
    public static final int input_phone_tip = 2131820759;
    public static final int install = 2131820761;
    public static final int item_view_role_description = 2131820765;
    public static final int limit_exceeded = 2131820770;
    public static final int listview_header_hint_normal = 2131820771;
    public static final int listview_header_hint_release = 2131820772;
    public static final int listview_header_last_time = 2131820773;
    public static final int listview_loading = 2131820774;
    public static final int loading_done = 2131820775;
    public static final int loading_tip = 2131820776;
    public static final int material_slider_range_end = 2131820800;
    public static final int material_slider_range_start = 2131820801;
    public static final int mtrl_badge_numberless_content_description = 2131820805;
    public static final int mtrl_chip_close_icon_content_description = 2131820806;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820807;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820808;
    /**
     * Starts a run of 31 consecutive values, 2131820809 through 2131820839, ending at
     * mtrl_picker_toggle_to_year_selection, so within this run each id is exactly one more than
     * the one before.
     */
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
    public static final int net_data_parse_error = 2131820841;
    public static final int net_http_error = 2131820842;
    public static final int net_no_net_connect = 2131820844;
    public static final int net_request_error = 2131820845;
    public static final int net_time_out = 2131820848;
    public static final int net_unknown_error = 2131820849;
    public static final int next_time = 2131820850;
    /**
     * no_cache gets 2131820851 from the static block, between next_time at 2131820850 and
     * nomore_loading at 2131820853.
     */
    public static final int no_cache;
    public static final int nomore_loading = 2131820853;
    /**
     * Assigned 2131821013 in the static block. That is 160 above nomore_loading at 2131820853, the
     * widest step between neighbouring fields in the class, and 54 below the next field.
     */
    public static final int open_card_scan_bar_code_tip;
    public static final int open_card_take_address_dialog_tip = 2131821067;
    public static final int open_card_take_dt_sim_dialog_tip = 2131821068;
    public static final int open_card_take_photo_dialog_tip = 2131821070;
    public static final int open_card_take_transfer_dialog_tip = 2131821074;
    public static final int open_install_apk = 2131821096;
    /**
     * other_user receives 2131821097, one above open_install_apk at 2131821096.
     */
    public static final int other_user;
    public static final int package_open_success = 2131821100;
    public static final int package_size = 2131821104;
    public static final int password_toggle_content_description = 2131821105;
    public static final int path_password_eye = 2131821106;
    public static final int path_password_eye_mask_strike_through = 2131821107;
    public static final int path_password_eye_mask_visible = 2131821108;
    public static final int path_password_strike_through = 2131821109;
    /**
     * phone_error and phone_null_tip take 2131821160 and 2131821161 from the static block, and
     * pickerview_cancel then follows at 2131821165.
     */
    public static final int phone_error;
    public static final int phone_null_tip;
    public static final int pickerview_cancel = 2131821165;
    public static final int pickerview_day = 2131821166;
    public static final int pickerview_hours = 2131821167;
    public static final int pickerview_minutes = 2131821168;
    public static final int pickerview_month = 2131821169;
    public static final int pickerview_seconds = 2131821170;
    public static final int pickerview_submit = 2131821171;
    public static final int pickerview_year = 2131821172;
    public static final int please_wait_function = 2131821173;
    public static final int push_service_running = 2131821177;
    /**
     * pwd_input receives 2131821179, between push_service_running at 2131821177 and qr_scan_tip at
     * 2131821185.
     */
    public static final int pwd_input;
    public static final int qr_scan_tip = 2131821185;
    public static final int refresh_done = 2131821197;
    public static final int refreshing = 2131821198;
    /**
     * Set to 2131821210, one below scan_no_phone at 2131821211.
     */
    public static final int scan_error;
    public static final int scan_no_phone = 2131821211;
    public static final int search_menu_title = 2131821213;
    public static final int selected = 2131821214;
    public static final int setting = 2131821264;
    public static final int share_cancel = 2131821272;
    public static final int share_fail = 2131821274;
    public static final int small_title = 2131821279;
    public static final int ssdk_oks_sharing = 2131821280;
    public static final int status_bar_notification_info_overflow = 2131821282;
    public static final int sure_submit_tip = 2131821290;
    public static final int take_phone = 2131821291;
    public static final int updating = 2131821304;
    public static final int upgrade = 2131821305;
    public static final int upgrade_feature = 2131821306;
    public static final int upgrade_time = 2131821307;
    public static final int version_name = 2131821309;

    static {
        // Runs once, when the class is initialized, and gives each blank final its only value,
        // with the assignments in the same order the fields are declared. Reading one of these
        // fields from elsewhere triggers initialization first, so the caller gets the assigned
        // number rather than the default zero.
        app_name = 2131820611;
        app_user = 2131820613;
        cache_clear_success = 2131820628;
        dialog_cancel = 2131820685;
        dialog_ok = 2131820691;
        dialog_tip_title = 2131820695;
        home_scan = 2131820751;
        no_cache = 2131820851;
        open_card_scan_bar_code_tip = 2131821013;
        other_user = 2131821097;
        phone_error = 2131821160;
        phone_null_tip = 2131821161;
        pwd_input = 2131821179;
        scan_error = 2131821210;
    }

    /**
     * Private and empty so that no instance can be made, since every member is static.
     */
    private R$string() {
    }
}
