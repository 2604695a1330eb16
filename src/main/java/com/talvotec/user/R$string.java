/*
 * Gives 770 text entries fixed int IDs, so other code can name an entry by a checked Java
 * identifier instead of a raw number. There is no state and no behaviour: callers only read the
 * static fields. Every field is a compile-time constant, so Java copies its value into each class
 * that reads it. The values start at 0x7f110000 and end at 0x7f110301, and the low part grows as
 * the list goes down. Renaming or renumbering an entry therefore means rebuilding everything that
 * refers to it.
 */
package com.talvotec.user;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated; it serves purely as a namespace for the constants below. The dollar sign is an
 * ordinary character in the identifier, so code must refer to the type as R$string. Every field is
 * a static final int set from a literal, which makes it a constant expression: it can be used as a
 * switch case label or in an annotation value, and other code never needs to load this class at
 * run time to read it.
 */
public final class R$string {
  /**
   * First entry; its low 16 bits are 0x0000. As a decimal int, 0x7f110000 is 127·2^24 + 17·2^16 =
   * 2130706432 + 1114112 = 2131820544. The top byte is 0x7f, which is below 0x80, so the sign bit
   * is clear and every ID here is a positive int. Code that stores these IDs in a long or compares
   * them with less-than therefore sees no sign flip.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  /**
   * One past the first ID: 0x7f110001 = 2131820545. Adjacent names in this list differ by exactly
   * one in their value. Inserting a new name in the middle would shift the IDs of the later names,
   * and classes compiled against the old numbers would keep the stale values.
   */
  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  /**
   * The abc_ block runs from 0x7f110000 to 0x7f11001a, which is 0x1a + 1 = 27 entries. Its low
   * bits restart at zero because it opens the list, not because of the prefix. Nothing here groups
   * IDs by prefix; the order comes only from the sorted names.
   */
  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  /**
   * Low part 0x000f. The next entry, abc_menu_sym_shortcut_label, has 0x0010, so the carry from
   * the last hex digit into the next one changes nothing but the low 16 bits. The prefix 0x7f11
   * stays fixed all the way through the class.
   */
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

  /**
   * Last abc_ entry, at 0x7f11001a. The next name, account, takes 0x7f11001b, so prefix blocks sit
   * right next to each other with no gap reserved for growth.
   */
  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * The account_ names that follow sit at 0x7f11001b through 0x7f110020. A plain name and its
   * prefixed variants, such as account and account_title, are separate IDs with no numeric link
   * apart from their sort order.
   */
  public static final int account = 0x7f11001b;

  public static final int account_change_pwd = 0x7f11001c;

  public static final int account_check = 0x7f11001d;

  public static final int account_edit_photo = 0x7f11001e;

  public static final int account_edit_tip = 0x7f11001f;

  public static final int account_title = 0x7f110020;

  public static final int activity_record_share = 0x7f110021;

  public static final int add = 0x7f110022;

  public static final int agent_sim_card_report = 0x7f110023;

  public static final int agent_sim_card_title = 0x7f110024;

  /**
   * The agentweb_ block spans 0x7f110025 to 0x7f110037, which is 0x37 − 0x25 + 1 = 19 entries.
   * Several of its suffixes, such as click_open, file_download and tips, appear again later under
   * the download_ prefix, but under different IDs, so the two sets cannot be used in place of each
   * other.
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

  /**
   * The four apn_text_ names and apn_wap_dtm_it occupy 0x7f11003c to 0x7f110040. They are distinct
   * constants, so choosing between them at run time has to happen in calling code; nothing here
   * selects one.
   */
  public static final int apn_text_htc = 0x7f11003c;

  public static final int apn_text_samsung = 0x7f11003d;

  public static final int apn_text_vivo = 0x7f11003e;

  public static final int apn_text_xiaomi = 0x7f11003f;

  public static final int apn_wap_dtm_it = 0x7f110040;

  public static final int app_down = 0x7f110041;

  public static final int app_install = 0x7f110042;

  /**
   * app_name is 0x7f110043 = 2131820611, which is 2131820544 + 67. The offset 67 is its zero-based
   * position in this list.
   */
  public static final int app_name = 0x7f110043;

  public static final int app_recommend_title = 0x7f110044;

  public static final int app_user = 0x7f110045;

  public static final int appbar_scrolling_view_behavior = 0x7f110046;

  /**
   * The two banner_ IDs (0x7f110047, 0x7f110048) are adjacent. A caller that picks one by adding
   * an offset to the other would still be relying on the order of the names, which changes
   * whenever a new banner_ name is sorted between them.
   */
  public static final int banner_adapter_null_error = 0x7f110047;

  public static final int banner_adapter_use_error = 0x7f110048;

  /**
   * The basis_ names run from 0x7f110049 to 0x7f11004d. basis_language_select sorts after the
   * call_ suffixes only by spelling.
   */
  public static final int basis_call_in_limit = 0x7f110049;

  public static final int basis_call_move = 0x7f11004a;

  public static final int basis_call_out_limit = 0x7f11004b;

  public static final int basis_call_wait = 0x7f11004c;

  public static final int basis_language_select = 0x7f11004d;

  public static final int boot_reminder = 0x7f11004e;

  public static final int bottom_behavior_appbar_hide = 0x7f11004f;

  public static final int bottom_behavior_scroll_hide = 0x7f110050;

  public static final int bottom_sheet_behavior = 0x7f110051;

  public static final int broadband = 0x7f110052;

  public static final int broadband_recharge = 0x7f110053;

  public static final int cache_clear_success = 0x7f110054;

  /**
   * The call_ names (call through call_user) span 0x7f110055 to 0x7f11005a, six IDs.
   * cancel_call_tip starts right after them because its name sorts next.
   */
  public static final int call = 0x7f110055;

  public static final int call_other_user = 0x7f110056;

  public static final int call_service_other = 0x7f110057;

  public static final int call_service_title = 0x7f110058;

  public static final int call_service_user = 0x7f110059;

  public static final int call_user = 0x7f11005a;

  public static final int cancel_call_tip = 0x7f11005b;

  public static final int cancel_package_gift = 0x7f11005c;

  public static final int carry_on = 0x7f11005d;

  public static final int change = 0x7f11005e;

  public static final int change_card_cause = 0x7f11005f;

  public static final int change_card_cause_tip = 0x7f110060;

  public static final int change_card_first_tip = 0x7f110061;

  public static final int change_card_phone = 0x7f110062;

  public static final int change_card_title = 0x7f110063;

  /**
   * The change_info_ block covers 0x7f110064 to 0x7f11006d, ten IDs. The numbered variants
   * out_phone1 to out_phone3 get consecutive values 0x66, 0x67 and 0x68, so a caller could index
   * them as 0x7f110066 + n for n from 0 to 2. That arithmetic breaks if a name is ever sorted
   * between them.
   */
  public static final int change_info_change_phone_tip = 0x7f110064;

  public static final int change_info_input_different_out_phone_tip = 0x7f110065;

  public static final int change_info_out_phone1 = 0x7f110066;

  public static final int change_info_out_phone2 = 0x7f110067;

  public static final int change_info_out_phone3 = 0x7f110068;

  public static final int change_info_out_phone_error_tip = 0x7f110069;

  public static final int change_info_out_phone_tip = 0x7f11006a;

  public static final int change_info_post1 = 0x7f11006b;

  public static final int change_info_post2 = 0x7f11006c;

  public static final int change_info_title = 0x7f11006d;

  public static final int change_net_mode = 0x7f11006e;

  public static final int change_success = 0x7f11006f;

  public static final int character_counter_content_description = 0x7f110070;

  public static final int character_counter_overflowed_content_description = 0x7f110071;

  public static final int character_counter_pattern = 0x7f110072;

  public static final int check_success = 0x7f110073;

  public static final int chip_text = 0x7f110074;

  public static final int clear_text_end_icon_content_description = 0x7f110075;

  /**
   * The code_ names occupy 0x7f110076 to 0x7f11007c, seven entries, from code_again to code_wait.
   */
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

  /**
   * The crop_image_ block spans 0x7f110085 to 0x7f11008c: eight IDs, one per name from
   * activity_no_permissions to menu_rotate_right.
   */
  public static final int crop_image_activity_no_permissions = 0x7f110085;

  public static final int crop_image_activity_title = 0x7f110086;

  public static final int crop_image_menu_crop = 0x7f110087;

  public static final int crop_image_menu_flip = 0x7f110088;

  public static final int crop_image_menu_flip_horizontally = 0x7f110089;

  public static final int crop_image_menu_flip_vertically = 0x7f11008a;

  public static final int crop_image_menu_rotate_left = 0x7f11008b;

  public static final int crop_image_menu_rotate_right = 0x7f11008c;

  /**
   * The dialog_ block runs from 0x7f11008d to 0x7f110098, which is 0x98 − 0x8d + 1 = 12 IDs.
   * dialog_ok and dialog_yes are different constants even though both begin with dialog_.
   */
  public static final int dialog_cancel = 0x7f11008d;

  public static final int dialog_close = 0x7f11008e;

  public static final int dialog_detail = 0x7f11008f;

  public static final int dialog_exit_tip = 0x7f110090;

  public static final int dialog_modify = 0x7f110091;

  public static final int dialog_no = 0x7f110092;

  public static final int dialog_ok = 0x7f110093;

  public static final int dialog_open_card_detail = 0x7f110094;

  public static final int dialog_set_gesture = 0x7f110095;

  public static final int dialog_tip_input = 0x7f110096;

  public static final int dialog_tip_title = 0x7f110097;

  public static final int dialog_yes = 0x7f110098;

  public static final int down_content = 0x7f110099;

  /**
   * The download names run from download (0x7f11009a) to download_trickter (0x7f1100a3), ten IDs.
   * They sit well after the agentweb_ set, so a switch over IDs has to list both groups if it
   * means to cover both.
   */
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

  public static final int exit = 0x7f1100a5;

  public static final int exit_login = 0x7f1100a6;

  public static final int exit_login_tip = 0x7f1100a7;

  public static final int exposed_dropdown_menu_content_description = 0x7f1100a8;

  public static final int fab_transformation_scrim_behavior = 0x7f1100a9;

  public static final int fab_transformation_sheet_behavior = 0x7f1100aa;

  public static final int file_child_num = 0x7f1100ab;

  public static final int filter_end_date = 0x7f1100ac;

  public static final int filter_end_no_big_start = 0x7f1100ad;

  public static final int filter_select_start_date = 0x7f1100ae;

  public static final int filter_start_date = 0x7f1100af;

  /**
   * Used as it stands. The digits belong to the identifier and have nothing to do with the ID,
   * which is 0x7f1100b0, the 177th position counting from one. forget_411488 follows at
   * 0x7f1100b1.
   */
  public static final int forget_393464445488 = 0x7f1100b0;

  public static final int forget_411488 = 0x7f1100b1;

  public static final int forget_tip = 0x7f1100b2;

  public static final int fragmentation_stack_help = 0x7f1100b3;

  public static final int fragmentation_stack_view = 0x7f1100b4;

  public static final int fun_open_title = 0x7f1100b5;

  /**
   * The gesture_ block spans 0x7f1100b6 to 0x7f1100bc, seven IDs.
   */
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
   * The home_ names run from 0x7f1100c1 to 0x7f1100cf, which is 0xcf − 0xc1 + 1 = 15 entries.
   * home_flow_change_tip and home_flow_change_tip_first get separate, adjacent IDs because the
   * shorter name sorts first.
   */
  public static final int home_apn_setting = 0x7f1100c1;

  public static final int home_basis_service = 0x7f1100c2;

  public static final int home_current_over_flow = 0x7f1100c3;

  public static final int home_data_roaming = 0x7f1100c4;

  public static final int home_flow_change_success_tip = 0x7f1100c5;

  public static final int home_flow_change_tip = 0x7f1100c6;

  public static final int home_flow_change_tip_first = 0x7f1100c7;

  public static final int home_flow_detail_text = 0x7f1100c8;

  public static final int home_flow_select = 0x7f1100c9;

  public static final int home_fun_open = 0x7f1100ca;

  public static final int home_name_verify = 0x7f1100cb;

  public static final int home_net_carrier = 0x7f1100cc;

  public static final int home_no_net_mode = 0x7f1100cd;

  public static final int home_package_order = 0x7f1100ce;

  public static final int home_scan = 0x7f1100cf;

  public static final int icon_content_description = 0x7f1100d0;

  public static final int idc_img_photo = 0x7f1100d1;

  public static final int image_view = 0x7f1100d2;

  public static final int incoming_call = 0x7f1100d3;

  public static final int indicator_color_error = 0x7f1100d4;

  public static final int indicator_null_error = 0x7f1100d5;

  public static final int input_broadband_tip = 0x7f1100d6;

  public static final int input_phone_tip = 0x7f1100d7;

  public static final int input_price_tip = 0x7f1100d8;

  public static final int install = 0x7f1100d9;

  public static final int introduce_start = 0x7f1100da;

  public static final int invite_code = 0x7f1100db;

  public static final int invite_summary = 0x7f1100dc;

  public static final int item_view_role_description = 0x7f1100dd;

  /**
   * The three language_ tips take 0x7f1100de, 0x7f1100df and 0x7f1100e0. These are fixed numbers
   * only; nothing in this class maps a locale to one of them.
   */
  public static final int language_en_tip = 0x7f1100de;

  public static final int language_it_tip = 0x7f1100df;

  public static final int language_zh_tip = 0x7f1100e0;

  public static final int left_online = 0x7f1100e1;

  public static final int limit_exceeded = 0x7f1100e2;

  public static final int listview_header_hint_normal = 0x7f1100e3;

  public static final int listview_header_hint_release = 0x7f1100e4;

  public static final int listview_header_last_time = 0x7f1100e5;

  public static final int listview_loading = 0x7f1100e6;

  public static final int loading_done = 0x7f1100e7;

  public static final int loading_tip = 0x7f1100e8;

  /**
   * The login_ block covers 0x7f1100e9 to 0x7f1100f4: 0xf4 − 0xe9 + 1 = 12 IDs.
   */
  public static final int login_account = 0x7f1100e9;

  public static final int login_change_pwd = 0x7f1100ea;

  public static final int login_code_login = 0x7f1100eb;

  public static final int login_error_pwd = 0x7f1100ec;

  public static final int login_language = 0x7f1100ed;

  public static final int login_login = 0x7f1100ee;

  public static final int login_phone_tip = 0x7f1100ef;

  public static final int login_pwd = 0x7f1100f0;

  public static final int login_pwd_tip = 0x7f1100f1;

  public static final int login_register = 0x7f1100f2;

  public static final int login_save_pwd = 0x7f1100f3;

  public static final int login_tip = 0x7f1100f4;

  /**
   * The mailing_ block runs from 0x7f1100f5 to 0x7f1100ff, eleven IDs. The next entry crosses into
   * 0x0100.
   */
  public static final int mailing_address_title = 0x7f1100f5;

  public static final int mailing_city = 0x7f1100f6;

  public static final int mailing_details_address = 0x7f1100f7;

  /**
   * The double underscore in mailing_input_address__details is part of the identifier. Any
   * reference must spell it exactly that way, or the code will not compile.
   */
  public static final int mailing_input_address__details = 0x7f1100f8;

  public static final int mailing_input_name = 0x7f1100f9;

  public static final int mailing_input_phone = 0x7f1100fa;

  public static final int mailing_name = 0x7f1100fb;

  public static final int mailing_phone = 0x7f1100fc;

  public static final int mailing_province = 0x7f1100fd;

  public static final int mailing_search_no_data = 0x7f1100fe;

  public static final int mailing_zip_code = 0x7f1100ff;

  /**
   * The low part reaches 0x0100 here, which is 256, so this is the 257th name counting from one.
   * 0x7f110100 = 2131820544 + 256 = 2131820800.
   */
  public static final int material_slider_range_end = 0x7f110100;

  public static final int material_slider_range_start = 0x7f110101;

  public static final int menu_home = 0x7f110102;

  public static final int menu_person = 0x7f110103;

  public static final int menu_shop = 0x7f110104;

  /**
   * The mtrl_ block spans 0x7f110105 to 0x7f110127: 0x127 − 0x105 + 1 = 35 IDs. The mtrl_picker_
   * subset alone starts at 0x7f110109.
   */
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

  public static final int my_bill_title = 0x7f110128;

  /**
   * The net_ block covers 0x7f110129 to 0x7f110131, nine IDs. net_mode falls inside it because
   * "mode" sorts between http_error and no_net_connect.
   */
  public static final int net_data_parse_error = 0x7f110129;

  public static final int net_http_error = 0x7f11012a;

  public static final int net_mode = 0x7f11012b;

  public static final int net_no_net_connect = 0x7f11012c;

  public static final int net_request_error = 0x7f11012d;

  public static final int net_setting_tip = 0x7f11012e;

  public static final int net_setting_title = 0x7f11012f;

  public static final int net_time_out = 0x7f110130;

  public static final int net_unknown_error = 0x7f110131;

  public static final int next_time = 0x7f110132;

  public static final int no_cache = 0x7f110133;

  public static final int no_notice = 0x7f110134;

  public static final int nomore_loading = 0x7f110135;

  public static final int notice_title = 0x7f110136;

  public static final int open = 0x7f110137;

  public static final int open_call_tip = 0x7f110138;

  public static final int open_call_tip_price = 0x7f110139;

  /**
   * The open_card_ block starts here at 0x7f11013a and ends at open_card_zip_code_nullable,
   * 0x7f110227. That is 0x227 − 0x13a + 1 = 551 − 314 + 1 = 238 IDs, the largest prefix group in
   * this list.
   */
  public static final int open_card_active_fail = 0x7f11013a;

  public static final int open_card_active_upload_id_img_tip = 0x7f11013b;

  public static final int open_card_add_mailing_address = 0x7f11013c;

  public static final int open_card_address = 0x7f11013d;

  public static final int open_card_address_edit_number = 0x7f11013e;

  public static final int open_card_address_img = 0x7f11013f;

  public static final int open_card_address_number = 0x7f110140;

  public static final int open_card_address_region = 0x7f110141;

  public static final int open_card_address_street = 0x7f110142;

  public static final int open_card_agent_id = 0x7f110143;

  public static final int open_card_agent_shop_get_card = 0x7f110144;

  public static final int open_card_agree_agreement = 0x7f110145;

  public static final int open_card_agreement = 0x7f110146;

  public static final int open_card_agreement_tip = 0x7f110147;

  public static final int open_card_agreement_title = 0x7f110148;

  public static final int open_card_applicant = 0x7f110149;

  public static final int open_card_apply_time = 0x7f11014a;

  public static final int open_card_birth_city = 0x7f11014b;

  public static final int open_card_birthday = 0x7f11014c;

  public static final int open_card_birthplace = 0x7f11014d;

  public static final int open_card_boot = 0x7f11014e;

  public static final int open_card_boy = 0x7f11014f;

  public static final int open_card_business_function_tip = 0x7f110150;

  public static final int open_card_call_back = 0x7f110151;

  public static final int open_card_card_number = 0x7f110152;

  public static final int open_card_card_pwd = 0x7f110153;

  public static final int open_card_change_address_dialog_tip = 0x7f110154;

  public static final int open_card_change_card_no_card_tip = 0x7f110155;

  public static final int open_card_change_card_select_sim = 0x7f110156;

  public static final int open_card_change_mailing_address = 0x7f110157;

  public static final int open_card_china_voice = 0x7f110158;

  public static final int open_card_city = 0x7f110159;

  public static final int open_card_clear_save_data_tip = 0x7f11015a;

  public static final int open_card_click_start_signature = 0x7f11015b;

  public static final int open_card_company = 0x7f11015c;

  public static final int open_card_country = 0x7f11015d;

  public static final int open_card_detail = 0x7f11015e;

  public static final int open_card_dialog_address_number = 0x7f11015f;

  public static final int open_card_dialog_city = 0x7f110160;

  public static final int open_card_dialog_input = 0x7f110161;

  public static final int open_card_dialog_logout_sim = 0x7f110162;

  public static final int open_card_dialog_person_tax = 0x7f110163;

  public static final int open_card_dialog_province = 0x7f110164;

  public static final int open_card_dialog_region = 0x7f110165;

  public static final int open_card_dialog_street = 0x7f110166;

  public static final int open_card_dialog_zip_code = 0x7f110167;

  public static final int open_card_doorbell = 0x7f110168;

  public static final int open_card_driver = 0x7f110169;

  public static final int open_card_email = 0x7f11016a;

  public static final int open_card_face_record = 0x7f11016b;

  public static final int open_card_fail = 0x7f11016c;

  public static final int open_card_first_name = 0x7f11016d;

  public static final int open_card_full_light = 0x7f11016e;

  public static final int open_card_full_name = 0x7f11016f;

  public static final int open_card_function = 0x7f110170;

  public static final int open_card_get_sim = 0x7f110171;

  public static final int open_card_get_sim_tip = 0x7f110172;

  public static final int open_card_girl = 0x7f110173;

  public static final int open_card_green_card = 0x7f110174;

  public static final int open_card_green_card_tip = 0x7f110175;

  public static final int open_card_has_recharge = 0x7f110176;

  public static final int open_card_iccid_get_error = 0x7f110177;

  public static final int open_card_iccid_has_sim_tip = 0x7f110178;

  public static final int open_card_iccid_select_sim = 0x7f110179;

  public static final int open_card_idc = 0x7f11017a;

  /**
   * open_card_idc and open_card_idc1 are separate IDs: 0x7f11017a and 0x7f11017b.
   */
  public static final int open_card_idc1 = 0x7f11017b;

  public static final int open_card_idc_date = 0x7f11017c;

  public static final int open_card_idc_f = 0x7f11017d;

  public static final int open_card_idc_img = 0x7f11017e;

  public static final int open_card_idc_tip = 0x7f11017f;

  /**
   * The four open_card_idc_type values run 0x7f110180 to 0x7f110183, so a caller could use type0
   * plus n for n from 0 to 3. open_card_idc_type_no follows at 0x184 and would be reached by n = 4
   * under the same arithmetic.
   */
  public static final int open_card_idc_type0 = 0x7f110180;

  public static final int open_card_idc_type1 = 0x7f110181;

  public static final int open_card_idc_type2 = 0x7f110182;

  public static final int open_card_idc_type3 = 0x7f110183;

  public static final int open_card_idc_type_no = 0x7f110184;

  public static final int open_card_idc_z = 0x7f110185;

  public static final int open_card_input_address = 0x7f110186;

  public static final int open_card_input_agent_mail = 0x7f110187;

  public static final int open_card_input_auto = 0x7f110188;

  public static final int open_card_input_birthday = 0x7f110189;

  public static final int open_card_input_birthplace = 0x7f11018a;

  public static final int open_card_input_card_number = 0x7f11018b;

  public static final int open_card_input_card_pwd = 0x7f11018c;

  public static final int open_card_input_city = 0x7f11018d;

  public static final int open_card_input_company = 0x7f11018e;

  public static final int open_card_input_country = 0x7f11018f;

  public static final int open_card_input_email_check = 0x7f110190;

  public static final int open_card_input_first_name = 0x7f110191;

  public static final int open_card_input_idc_date = 0x7f110192;

  public static final int open_card_input_italy_city = 0x7f110193;

  public static final int open_card_input_limit = 0x7f110194;

  public static final int open_card_input_mail = 0x7f110195;

  public static final int open_card_input_name = 0x7f110196;

  public static final int open_card_input_nationality = 0x7f110197;

  public static final int open_card_input_number_card = 0x7f110198;

  public static final int open_card_input_person_number_tip = 0x7f110199;

  public static final int open_card_input_province = 0x7f11019a;

  public static final int open_card_input_scan_sim = 0x7f11019b;

  public static final int open_card_input_tax_number = 0x7f11019c;

  public static final int open_card_input_tax_number_dialog = 0x7f11019d;

  public static final int open_card_input_user_phone = 0x7f11019e;

  public static final int open_card_input_vat_number = 0x7f11019f;

  public static final int open_card_input_wechat = 0x7f1101a0;

  public static final int open_card_input_zip_code = 0x7f1101a1;

  public static final int open_card_is_hk_address = 0x7f1101a2;

  public static final int open_card_is_save_person_data = 0x7f1101a3;

  public static final int open_card_mailed = 0x7f1101a4;

  public static final int open_card_mailing_address = 0x7f1101a5;

  public static final int open_card_manual_input = 0x7f1101a6;

  public static final int open_card_many_tip = 0x7f1101a7;

  public static final int open_card_menu_record = 0x7f1101a8;

  public static final int open_card_more = 0x7f1101a9;

  public static final int open_card_name = 0x7f1101aa;

  public static final int open_card_nationality = 0x7f1101ab;

  public static final int open_card_new_card = 0x7f1101ac;

  public static final int open_card_new_card_business = 0x7f1101ad;

  public static final int open_card_no_hat = 0x7f1101ae;

  public static final int open_card_number = 0x7f1101af;

  public static final int open_card_number_card = 0x7f1101b0;

  public static final int open_card_other = 0x7f1101b1;

  public static final int open_card_other_people_title = 0x7f1101b2;

  public static final int open_card_package = 0x7f1101b3;

  public static final int open_card_pass = 0x7f1101b4;

  public static final int open_card_passport = 0x7f1101b5;

  public static final int open_card_pay = 0x7f1101b6;

  public static final int open_card_pay_mailing = 0x7f1101b7;

  public static final int open_card_pay_one_sim_tip = 0x7f1101b8;

  public static final int open_card_pay_one_sim_tip_again = 0x7f1101b9;

  public static final int open_card_pay_phone = 0x7f1101ba;

  public static final int open_card_pay_sim_can_no_same = 0x7f1101bb;

  public static final int open_card_pending_mail = 0x7f1101bc;

  public static final int open_card_person_tax_number = 0x7f1101bd;

  public static final int open_card_phone_share = 0x7f1101be;

  public static final int open_card_processing = 0x7f1101bf;

  public static final int open_card_processing_has_pay = 0x7f1101c0;

  public static final int open_card_province = 0x7f1101c1;

  public static final int open_card_re_apply = 0x7f1101c2;

  public static final int open_card_read_protocol = 0x7f1101c3;

  public static final int open_card_recharge_card = 0x7f1101c4;

  public static final int open_card_recharge_card_again = 0x7f1101c5;

  public static final int open_card_recharge_card_title = 0x7f1101c6;

  public static final int open_card_recharge_money_share = 0x7f1101c7;

  public static final int open_card_recharge_no_null = 0x7f1101c8;

  public static final int open_card_recharge_time_share = 0x7f1101c9;

  public static final int open_card_record = 0x7f1101ca;

  public static final int open_card_record_cp_serch_order = 0x7f1101cb;

  public static final int open_card_record_null_phone = 0x7f1101cc;

  public static final int open_card_record_tip_read = 0x7f1101cd;

  public static final int open_card_recording_tip = 0x7f1101ce;

  public static final int open_card_region = 0x7f1101cf;

  public static final int open_card_reset = 0x7f1101d0;

  public static final int open_card_reside = 0x7f1101d1;

  public static final int open_card_restore_data_tip = 0x7f1101d2;

  public static final int open_card_review_day = 0x7f1101d3;

  public static final int open_card_review_tip = 0x7f1101d4;

  public static final int open_card_scan_bar_code_tip = 0x7f1101d5;

  public static final int open_card_scan_no_num = 0x7f1101d6;

  public static final int open_card_scan_sim = 0x7f1101d7;

  public static final int open_card_scan_sim_tip = 0x7f1101d8;

  public static final int open_card_scan_sim_toast = 0x7f1101d9;

  public static final int open_card_see_detail = 0x7f1101da;

  public static final int open_card_select_address_number = 0x7f1101db;

  public static final int open_card_select_id = 0x7f1101dc;

  public static final int open_card_select_idc = 0x7f1101dd;

  public static final int open_card_select_package = 0x7f1101de;

  public static final int open_card_select_region = 0x7f1101df;

  public static final int open_card_select_sex = 0x7f1101e0;

  public static final int open_card_select_sim_card = 0x7f1101e1;

  public static final int open_card_select_street = 0x7f1101e2;

  public static final int open_card_sex = 0x7f1101e3;

  public static final int open_card_signature_input_tip = 0x7f1101e4;

  public static final int open_card_signature_input_tip_agent = 0x7f1101e5;

  public static final int open_card_signature_ok_tip = 0x7f1101e6;

  public static final int open_card_signature_tip = 0x7f1101e7;

  /**
   * Used as it stands. The digits in the name do not affect the ID, which is 0x7f1101e8.
   */
  public static final int open_card_sim_11_100 = 0x7f1101e8;

  public static final int open_card_sim_active = 0x7f1101e9;

  public static final int open_card_sim_active_tip = 0x7f1101ea;

  public static final int open_card_sim_add_time = 0x7f1101eb;

  public static final int open_card_sim_analyze_fail = 0x7f1101ec;

  public static final int open_card_sim_card1 = 0x7f1101ed;

  public static final int open_card_sim_card2 = 0x7f1101ee;

  public static final int open_card_sim_error_tip = 0x7f1101ef;

  public static final int open_card_sim_number = 0x7f1101f0;

  public static final int open_card_sim_number_share = 0x7f1101f1;

  public static final int open_card_sim_package = 0x7f1101f2;

  public static final int open_card_sim_pay_text = 0x7f1101f3;

  public static final int open_card_start_recording = 0x7f1101f4;

  /**
   * The open_card_status_ group spans 0x7f1101f5 to 0x7f1101fc, eight IDs. Each status is its own
   * constant, so mapping a status to its text must be done by calling code.
   */
  public static final int open_card_status_activating = 0x7f1101f5;

  public static final int open_card_status_active = 0x7f1101f6;

  public static final int open_card_status_has_take_card = 0x7f1101f7;

  public static final int open_card_status_recharge_pay_again = 0x7f1101f8;

  public static final int open_card_status_transfer_fail = 0x7f1101f9;

  public static final int open_card_status_transfer_prepare = 0x7f1101fa;

  public static final int open_card_status_transfering = 0x7f1101fb;

  public static final int open_card_status_wait_take_card = 0x7f1101fc;

  /**
   * open_card_step1 to open_card_step6 take 0x7f1101fd through 0x7f110202. The low part carries
   * from 0x1ff to 0x200 between step3 and step4, which changes only the third hex digit and not
   * the prefix.
   */
  public static final int open_card_step1 = 0x7f1101fd;

  public static final int open_card_step2 = 0x7f1101fe;

  public static final int open_card_step3 = 0x7f1101ff;

  public static final int open_card_step4 = 0x7f110200;

  public static final int open_card_step5 = 0x7f110201;

  public static final int open_card_step6 = 0x7f110202;

  public static final int open_card_street = 0x7f110203;

  public static final int open_card_submit_pay_tip = 0x7f110204;

  public static final int open_card_submit_success_agent_tip = 0x7f110205;

  public static final int open_card_submit_success_tip = 0x7f110206;

  public static final int open_card_sure_delete = 0x7f110207;

  public static final int open_card_sure_phone = 0x7f110208;

  public static final int open_card_sure_phone_recharge = 0x7f110209;

  public static final int open_card_sure_send_code = 0x7f11020a;

  public static final int open_card_take_address_dialog_tip = 0x7f11020b;

  public static final int open_card_take_dt_sim_dialog_tip = 0x7f11020c;

  public static final int open_card_take_id_card_tip = 0x7f11020d;

  public static final int open_card_take_photo_dialog_tip = 0x7f11020e;

  public static final int open_card_take_photo_id_card = 0x7f11020f;

  public static final int open_card_take_photo_sim = 0x7f110210;

  public static final int open_card_take_photo_sim_id_card_title = 0x7f110211;

  public static final int open_card_take_transfer_dialog_tip = 0x7f110212;

  public static final int open_card_tip = 0x7f110213;

  public static final int open_card_title = 0x7f110214;

  public static final int open_card_total_price = 0x7f110215;

  public static final int open_card_unknown = 0x7f110216;

  public static final int open_card_upload_address_img_tip = 0x7f110217;

  public static final int open_card_upload_idc_tip = 0x7f110218;

  public static final int open_card_upload_sim = 0x7f110219;

  public static final int open_card_uploading_data = 0x7f11021a;

  public static final int open_card_uploading_pic = 0x7f11021b;

  public static final int open_card_uploading_record = 0x7f11021c;

  public static final int open_card_user_def_address = 0x7f11021d;

  public static final int open_card_user_many_tip = 0x7f11021e;

  public static final int open_card_user_phone = 0x7f11021f;

  public static final int open_card_user_phone_different = 0x7f110220;

  public static final int open_card_user_phone_error = 0x7f110221;

  public static final int open_card_vat_number = 0x7f110222;

  public static final int open_card_wait_active = 0x7f110223;

  public static final int open_card_wait_pay = 0x7f110224;

  public static final int open_card_wechat = 0x7f110225;

  public static final int open_card_zip_code = 0x7f110226;

  public static final int open_card_zip_code_nullable = 0x7f110227;

  public static final int open_install_apk = 0x7f110228;

  public static final int other_user = 0x7f110229;

  /**
   * The package_ names span 0x7f11022a to 0x7f110230, seven IDs. package_processing and
   * package_processing_tip are adjacent.
   */
  public static final int package_cancel_success_tip = 0x7f11022a;

  public static final int package_no_open = 0x7f11022b;

  public static final int package_open_success = 0x7f11022c;

  public static final int package_order = 0x7f11022d;

  public static final int package_processing = 0x7f11022e;

  public static final int package_processing_tip = 0x7f11022f;

  public static final int package_size = 0x7f110230;

  public static final int password_toggle_content_description = 0x7f110231;

  public static final int path_password_eye = 0x7f110232;

  public static final int path_password_eye_mask_strike_through = 0x7f110233;

  public static final int path_password_eye_mask_visible = 0x7f110234;

  public static final int path_password_strike_through = 0x7f110235;

  /**
   * The person_ block covers 0x7f110236 to 0x7f110266: 0x266 − 0x236 + 1 = 49 IDs.
   */
  public static final int person_all_country = 0x7f110236;

  public static final int person_call_all = 0x7f110237;

  public static final int person_collapse = 0x7f110238;

  public static final int person_consume_flow_all = 0x7f110239;

  public static final int person_consume_record = 0x7f11023a;

  public static final int person_consume_sms_all = 0x7f11023b;

  public static final int person_convenience_services = 0x7f11023c;

  public static final int person_cost_detail = 0x7f11023d;

  public static final int person_deal_with = 0x7f11023e;

  public static final int person_expire_date = 0x7f11023f;

  public static final int person_failure = 0x7f110240;

  public static final int person_file_path_select = 0x7f110241;

  public static final int person_flow_all = 0x7f110242;

  public static final int person_go_back = 0x7f110243;

  public static final int person_hot_country = 0x7f110244;

  public static final int person_input_country_tip = 0x7f110245;

  public static final int person_input_phone_tip = 0x7f110246;

  public static final int person_inter_roaming = 0x7f110247;

  public static final int person_inter_roaming_cost = 0x7f110248;

  public static final int person_local_time = 0x7f110249;

  public static final int person_long_haul = 0x7f11024a;

  public static final int person_lost_date = 0x7f11024b;

  public static final int person_min = 0x7f11024c;

  public static final int person_money = 0x7f11024d;

  public static final int person_my_package = 0x7f11024e;

  public static final int person_package_detail = 0x7f11024f;

  public static final int person_package_name = 0x7f110250;

  /**
   * Used as it stands. 0x7f110251 is its only meaning here; the digits in the name do not enter
   * into it.
   */
  public static final int person_price_0_18_tip = 0x7f110251;

  public static final int person_recharge_detail_title = 0x7f110252;

  public static final int person_recharge_record = 0x7f110253;

  public static final int person_recharge_record_unit = 0x7f110254;

  public static final int person_recharge_score = 0x7f110255;

  public static final int person_record_content = 0x7f110256;

  public static final int person_record_date = 0x7f110257;

  public static final int person_record_detail = 0x7f110258;

  public static final int person_record_num = 0x7f110259;

  public static final int person_record_pay_account = 0x7f11025a;

  public static final int person_rome_time = 0x7f11025b;

  public static final int person_score = 0x7f11025c;

  public static final int person_score_title = 0x7f11025d;

  public static final int person_search = 0x7f11025e;

  public static final int person_see_all_country = 0x7f11025f;

  public static final int person_see_country_tab = 0x7f110260;

  public static final int person_see_record_detail = 0x7f110261;

  public static final int person_setting_title = 0x7f110262;

  public static final int person_sms_number = 0x7f110263;

  public static final int person_success = 0x7f110264;

  public static final int person_unknown = 0x7f110265;

  public static final int person_voice_all = 0x7f110266;

  public static final int phone = 0x7f110267;

  public static final int phone_error = 0x7f110268;

  public static final int phone_null_tip = 0x7f110269;

  public static final int phone_recharge = 0x7f11026a;

  public static final int phone_recharge_title = 0x7f11026b;

  public static final int pick_image_intent_chooser_title = 0x7f11026c;

  /**
   * The pickerview_ block spans 0x7f11026d to 0x7f110274, eight IDs. Because day, hours, minutes,
   * month, seconds and year sort alphabetically, their IDs do not follow time-unit order, so
   * indexing by unit size would pick the wrong name.
   */
  public static final int pickerview_cancel = 0x7f11026d;

  public static final int pickerview_day = 0x7f11026e;

  public static final int pickerview_hours = 0x7f11026f;

  public static final int pickerview_minutes = 0x7f110270;

  public static final int pickerview_month = 0x7f110271;

  public static final int pickerview_seconds = 0x7f110272;

  public static final int pickerview_submit = 0x7f110273;

  public static final int pickerview_year = 0x7f110274;

  public static final int please_wait_function = 0x7f110275;

  public static final int pop_type_all = 0x7f110276;

  /**
   * price10_990 (0x7f110277) and price_10_int (0x7f110278) are used as they stand. They differ by
   * one only because of where they sort.
   */
  public static final int price10_990 = 0x7f110277;

  public static final int price_10_int = 0x7f110278;

  public static final int push_service_running = 0x7f110279;

  /**
   * The pwd_ block covers 0x7f11027a to 0x7f110280, seven IDs. pwd_len6 and pwd_len9 are adjacent
   * at 0x27c and 0x27d.
   */
  public static final int pwd_again_error = 0x7f11027a;

  public static final int pwd_input = 0x7f11027b;

  public static final int pwd_len6 = 0x7f11027c;

  public static final int pwd_len9 = 0x7f11027d;

  public static final int pwd_register_success = 0x7f11027e;

  public static final int pwd_tip = 0x7f11027f;

  public static final int pwd_title = 0x7f110280;

  public static final int qr_scan_tip = 0x7f110281;

  public static final int qr_show_tip = 0x7f110282;

  public static final int recharge_custom = 0x7f110283;

  public static final int recharge_download_alipay_tip = 0x7f110284;

  public static final int recharge_error_tip = 0x7f110285;

  public static final int recharge_prompt = 0x7f110286;

  public static final int recharge_prompt_agent = 0x7f110287;

  public static final int recharge_success_tip = 0x7f110288;

  public static final int recharge_sure = 0x7f110289;

  public static final int recharge_sure_tip = 0x7f11028a;

  /**
   * recharge_type1 and recharge_type2 take consecutive IDs 0x7f11028b and 0x7f11028c, so type1 + 1
   * gives type2. Nothing enforces this if more names are added.
   */
  public static final int recharge_type1 = 0x7f11028b;

  public static final int recharge_type2 = 0x7f11028c;

  public static final int refresh_done = 0x7f11028d;

  public static final int refreshing = 0x7f11028e;

  /**
   * Used as it stands. register_39 is 0x7f11028f and register_no_39 is 0x7f110294; the names in
   * between push them five apart.
   */
  public static final int register_39 = 0x7f11028f;

  public static final int register_accept = 0x7f110290;

  public static final int register_again_pwd = 0x7f110291;

  public static final int register_invitation_code_tip = 0x7f110292;

  public static final int register_next = 0x7f110293;

  public static final int register_no_39 = 0x7f110294;

  public static final int register_privacy_protocol = 0x7f110295;

  public static final int register_protocol = 0x7f110296;

  public static final int register_title = 0x7f110297;

  public static final int remain_view_minute = 0x7f110298;

  public static final int remain_view_remain = 0x7f110299;

  public static final int scan_error = 0x7f11029a;

  public static final int scan_no_phone = 0x7f11029b;

  public static final int search_input_tip = 0x7f11029c;

  public static final int search_menu_title = 0x7f11029d;

  public static final int selected = 0x7f11029e;

  /**
   * The service_ block runs from service_busy_with (0x7f11029f) to service_unknown_move_call
   * (0x7f1102cf): 0x2cf − 0x29f + 1 = 49 IDs. The cancel, search and open variants are separate
   * entries, not derived from a shared base.
   */
  public static final int service_busy_with = 0x7f11029f;

  public static final int service_call_move_all = 0x7f1102a0;

  public static final int service_call_move_all_answer = 0x7f1102a1;

  public static final int service_call_move_busy = 0x7f1102a2;

  public static final int service_call_move_unknown = 0x7f1102a3;

  public static final int service_cancel_busy = 0x7f1102a4;

  public static final int service_cancel_call_move_all = 0x7f1102a5;

  public static final int service_cancel_home_country_out_limit = 0x7f1102a6;

  public static final int service_cancel_in_limit = 0x7f1102a7;

  public static final int service_cancel_inter_in_limit = 0x7f1102a8;

  public static final int service_cancel_inter_out_limit = 0x7f1102a9;

  public static final int service_cancel_inter_out_limit_no_home_country = 0x7f1102aa;

  public static final int service_cancel_no_answer = 0x7f1102ab;

  public static final int service_cancel_out_limit_all = 0x7f1102ac;

  public static final int service_cancel_out_limit_all_tip = 0x7f1102ad;

  public static final int service_cancel_tip = 0x7f1102ae;

  public static final int service_cancel_unknown = 0x7f1102af;

  public static final int service_home_country_out_limit = 0x7f1102b0;

  public static final int service_in_limit = 0x7f1102b1;

  public static final int service_in_limit_tip = 0x7f1102b2;

  public static final int service_inter_in_limit = 0x7f1102b3;

  public static final int service_inter_in_limit_tip = 0x7f1102b4;

  public static final int service_inter_out_limit = 0x7f1102b5;

  public static final int service_inter_out_limit_no_home_country = 0x7f1102b6;

  public static final int service_no_answer_call = 0x7f1102b7;

  public static final int service_number = 0x7f1102b8;

  public static final int service_open = 0x7f1102b9;

  public static final int service_open_home_country_out_limit_tip = 0x7f1102ba;

  public static final int service_open_inter_out_limit_tip = 0x7f1102bb;

  public static final int service_open_out_limit_no_home_country = 0x7f1102bc;

  public static final int service_open_wait_tip = 0x7f1102bd;

  public static final int service_search = 0x7f1102be;

  public static final int service_search_busy = 0x7f1102bf;

  public static final int service_search_call_move_all = 0x7f1102c0;

  public static final int service_search_home_country_out_limit = 0x7f1102c1;

  public static final int service_search_in_limit_tip = 0x7f1102c2;

  public static final int service_search_inter_in_limit = 0x7f1102c3;

  public static final int service_search_inter_out_limit = 0x7f1102c4;

  public static final int service_search_no_answer = 0x7f1102c5;

  public static final int service_search_out_limit_no_home_country = 0x7f1102c6;

  public static final int service_search_tip = 0x7f1102c7;

  public static final int service_search_unknown = 0x7f1102c8;

  public static final int service_select = 0x7f1102c9;

  public static final int service_select_it = 0x7f1102ca;

  public static final int service_select_it_tip = 0x7f1102cb;

  public static final int service_select_zh = 0x7f1102cc;

  public static final int service_select_zh_tip = 0x7f1102cd;

  public static final int service_unconditional_call = 0x7f1102ce;

  public static final int service_unknown_move_call = 0x7f1102cf;

  /**
   * The setting_ block spans 0x7f1102d0 to 0x7f1102d7, eight entries including setting itself.
   */
  public static final int setting = 0x7f1102d0;

  public static final int setting_clear_cache = 0x7f1102d1;

  public static final int setting_clear_cache_tip = 0x7f1102d2;

  public static final int setting_exit = 0x7f1102d3;

  public static final int setting_exit_tip = 0x7f1102d4;

  public static final int setting_no_cache = 0x7f1102d5;

  public static final int setting_share = 0x7f1102d6;

  public static final int setting_version = 0x7f1102d7;

  public static final int share_cancel = 0x7f1102d8;

  public static final int share_code_tip = 0x7f1102d9;

  public static final int share_fail = 0x7f1102da;

  public static final int sim_card_number = 0x7f1102db;

  /**
   * sim_manager_completed, sim_manager_title and sim_manager_to_be_entered take 0x7f1102dc to
   * 0x7f1102de in alphabetical order, not in any workflow order.
   */
  public static final int sim_manager_completed = 0x7f1102dc;

  public static final int sim_manager_title = 0x7f1102dd;

  public static final int sim_manager_to_be_entered = 0x7f1102de;

  public static final int small_title = 0x7f1102df;

  public static final int ssdk_oks_sharing = 0x7f1102e0;

  public static final int status_all = 0x7f1102e1;

  public static final int status_bar_notification_info_overflow = 0x7f1102e2;

  /**
   * The status_sim_card_ names occupy 0x7f1102e3 to 0x7f1102e6, four IDs. status_all just before
   * them is 0x7f1102e1.
   */
  public static final int status_sim_card_invalid = 0x7f1102e3;

  public static final int status_sim_card_logout = 0x7f1102e4;

  public static final int status_sim_card_lost = 0x7f1102e5;

  public static final int status_sim_card_no_use = 0x7f1102e6;

  public static final int success = 0x7f1102e7;

  public static final int sure_order = 0x7f1102e8;

  public static final int sure_phone = 0x7f1102e9;

  public static final int sure_submit_tip = 0x7f1102ea;

  public static final int take_phone = 0x7f1102eb;

  public static final int tip_change_broadband = 0x7f1102ec;

  public static final int tip_change_phone = 0x7f1102ed;

  /**
   * The transfer_ block spans 0x7f1102ee to 0x7f1102f6, nine IDs.
   */
  public static final int transfer_iccid = 0x7f1102ee;

  public static final int transfer_iccid_tip = 0x7f1102ef;

  public static final int transfer_operator = 0x7f1102f0;

  public static final int transfer_other_phone = 0x7f1102f1;

  public static final int transfer_other_sim_error = 0x7f1102f2;

  public static final int transfer_select_operator = 0x7f1102f3;

  public static final int transfer_take_photo_sim = 0x7f1102f4;

  public static final int transfer_take_photo_sim_tip = 0x7f1102f5;

  public static final int transfer_title = 0x7f1102f6;

  /**
   * The upgrade and update names, 0x7f1102f7 to 0x7f1102fb, are ordered by spelling: "update_"
   * sorts before "updating", which sorts before "upgrade".
   */
  public static final int update_google_app = 0x7f1102f7;

  public static final int updating = 0x7f1102f8;

  public static final int upgrade = 0x7f1102f9;

  public static final int upgrade_feature = 0x7f1102fa;

  public static final int upgrade_time = 0x7f1102fb;

  public static final int verify_code = 0x7f1102fc;

  public static final int version_name = 0x7f1102fd;

  public static final int version_upgrade = 0x7f1102fe;

  /**
   * The low part moves from 0x02ff here to 0x0300 at welcome_to, the same kind of carry as between
   * open_card_step3 and open_card_step4.
   */
  public static final int wait = 0x7f1102ff;

  public static final int welcome_to = 0x7f110300;

  /**
   * Final entry at 0x7f110301 = 2131820544 + 769 = 2131821313, the 770th name. Its top byte is
   * still 0x7f, so the value stays well inside the positive int range.
   */
  public static final int wifi_switch = 0x7f110301;

  /**
   * A private, empty constructor. Together with the final modifier, it leaves the static fields as
   * the only usable members.
   */
  private R$string() {}
}
