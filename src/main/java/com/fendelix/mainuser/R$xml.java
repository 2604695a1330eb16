/*
 * Maps XML resource names to fixed int identifiers, held as compile-time constants that callers
 * copy into their own class files.
 */
package com.fendelix.mainuser;

public final class R$xml {
    public static final int config = 2132017152;
    public static final int download_files_public = 2132017153;
    /**
     * Values rise from 2132017152 but skip 2132017155 between file_paths and standalone_badge.
     */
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
