/*
 * Holds the int IDs of the app's XML resources, 2132017153 (0x7F140001) to 2132017161, for lookups
 * such as Resources.getXml; values skip 2132017155, so use the names, not arithmetic.
 */
package com.fendelix.login;

public final class R$xml {
    public static final int download_files_public = 2132017153;
    public static final int file_paths = 2132017154;
    public static final int standalone_badge = 2132017156;
    public static final int standalone_badge_gravity_bottom_end = 2132017157;
    public static final int standalone_badge_gravity_bottom_start = 2132017158;
    public static final int standalone_badge_gravity_top_start = 2132017159;
    public static final int standalone_badge_offset = 2132017160;
    public static final int web_files_public = 2132017161;

    private R$xml() {
    }
}
