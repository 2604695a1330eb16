/*
 * Maps XML resource names to int identifiers as compile-time constants sharing the upper half
 * 0x7f14; no field names 0x7f140003, and the private constructor blocks instantiation.
 */
package com.fendelix.web;

public final class R$xml {
    public static final int config = 0x7f140000;
    public static final int download_files_public = 0x7f140001;
    public static final int file_paths = 0x7f140002;
    public static final int standalone_badge = 0x7f140004;
    public static final int standalone_badge_gravity_bottom_end = 0x7f140005;
    public static final int standalone_badge_gravity_bottom_start = 0x7f140006;
    public static final int standalone_badge_gravity_top_start = 0x7f140007;
    public static final int standalone_badge_offset = 0x7f140008;
    public static final int web_files_public = 0x7f140009;

    private R$xml() {
    }
}
