/*
 * Maps each mipmap resource name to the int ID that resource lookups take. The IDs are public
 * static final int constants on a final class that can't be instantiated. Callers read a field
 * such as ic_launcher and pass its value on. The class holds no state and has no methods, so no
 * call order applies.
 */
package com.fendelix.photo;

public final class R$mipmap {
  /**
   * Values rise with field order but aren't contiguous. ic_checked_photo (2131623947) minus this
   * value (2131623943) is 4 even though the two fields are adjacent, so never compute an ID by
   * adding an offset to another field.
   */
  public static final int head_bar_divider = 2131623943;

  public static final int ic_checked_photo = 2131623947;

  public static final int ic_chinese = 2131623948;

  public static final int ic_close = 2131623950;

  public static final int ic_down = 2131623951;

  public static final int ic_english = 2131623953;

  public static final int ic_home_apn_setting = 2131623960;

  public static final int ic_home_data_roam = 2131623962;

  public static final int ic_home_menu = 2131623965;

  public static final int ic_home_notice = 2131623966;

  public static final int ic_home_wifi_setting = 2131623972;

  public static final int ic_italian = 2131623975;

  public static final int ic_launcher = 2131623977;

  public static final int ic_logo = 2131623980;

  public static final int ic_logo_hor = 2131623983;

  public static final int ic_menu_save = 2131623990;

  public static final int ic_more_album = 2131623994;

  public static final int ic_notice = 2131623998;

  public static final int ic_photo = 2131624009;

  public static final int ic_pop_type = 2131624011;

  public static final int ic_pull_down = 2131624012;

  public static final int ic_right = 2131624013;

  public static final int ic_search = 2131624014;

  public static final int ic_switch_close = 2131624023;

  public static final int ic_switch_open = 2131624024;

  public static final int ic_uncheck_photo = 2131624025;

  /**
   * The ic_ run ends at 2131624025 and this value starts the pic_ run at 2131624048, a gap of 23
   * with no field between.
   */
  public static final int pic_add_img = 2131624048;

  public static final int pic_banner_placeholder = 2131624051;

  public static final int pic_card_take_photo = 2131624053;

  public static final int pic_dt_loading = 2131624055;

  public static final int pic_load_error = 2131624061;

  public static final int pic_load_no_data = 2131624062;

  public static final int pic_loading_center = 2131624063;

  public static final int pic_normal_placeholder = 2131624065;

  public static final int recharge_ic_scan = 2131624076;

  /**
   * The private constructor, together with the final class modifier, stops both instantiation and
   * subclassing, so the class only carries constants.
   */
  private R$mipmap() {}
}
