/*
 * Holds integer identifiers for eight XML resources as compile-time constants, listed in name
 * order with rising values that skip 2132017155.
 */
package com.fendelix.common;

public final class R$xml {
    public static final int download_files_public = 2132017153;
    public static final int file_paths = 2132017154;
    public static final int standalone_badge = 2132017156;
    public static final int standalone_badge_gravity_bottom_end = 2132017157;
    public static final int standalone_badge_gravity_bottom_start = 2132017158;
    public static final int standalone_badge_gravity_top_start = 2132017159;
    public static final int standalone_badge_offset = 2132017160;
    public static final int web_files_public = 2132017161;

    /**
     * Private, leaving the class a holder of constants only.
     */
    private R$xml() {
    }
}
