/*
 * Maps xml resource names to int IDs, held as public static final int constants on a final class
 * that can't be instantiated.
 */
package com.fendelix.photo;

public final class R$xml {
  public static final int download_files_public = 2132017153;

  public static final int file_paths = 2132017154;

  /**
   * Values skip 2132017155 between file_paths and standalone_badge, so an ID can't be assumed to
   * be the previous one plus one.
   */
  public static final int standalone_badge = 2132017156;

  public static final int standalone_badge_gravity_bottom_end = 2132017157;

  public static final int standalone_badge_gravity_bottom_start = 2132017158;

  public static final int standalone_badge_gravity_top_start = 2132017159;

  public static final int standalone_badge_offset = 2132017160;

  public static final int web_files_public = 2132017161;

  private R$xml() {}
}
