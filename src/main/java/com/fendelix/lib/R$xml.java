/*
 * Holds integer identifiers for XML resources as compile-time constants, in a final class that
 * cannot be instantiated.
 */
package com.fendelix.lib;

public final class R$xml {
    public static final int download_files_public = 2132017153;
    public static final int file_paths = 2132017154;
    public static final int standalone_badge_gravity_bottom_end = 2132017157;
    public static final int standalone_badge_gravity_bottom_start = 2132017158;
    public static final int standalone_badge_gravity_top_start = 2132017159;
    public static final int standalone_badge_offset = 2132017160;
    public static final int web_files_public = 2132017161;
    /**
     * Declared last, although its value, 2132017156, sorts between file_paths and the gravity
     * fields; 2132017155 belongs to no field here.
     */
    public static final int standalone_badge = 2132017156;

    private R$xml() {
    }
}
