/*
 * Twelve names mapped to distinct int constants between 2131820544 and 2131820556, in name order.
 */
package com.dl.niuniu.small;

public final class R$xml {
    public static final int file_paths = 2131820544;
    public static final int file_paths_public = 2131820545;
    public static final int gdt_file_path = 2131820546;
    public static final int ksad_file_paths = 2131820547;
    /**
     * The values skip 2131820548: ksad_file_paths is 2131820547 and this entry is 2131820549, so
     * no entry's value can be found by counting positions from file_paths.
     */
    public static final int util_code_provider_paths = 2131820549;
    public static final int videowallpaper = 2131820550;
    public static final int widget_provider_1x1 = 2131820551;
    public static final int widget_provider_2x2 = 2131820552;
    public static final int widget_provider_2x4 = 2131820553;
    public static final int widget_provider_3x3 = 2131820554;
    public static final int widget_provider_4x2 = 2131820555;
    public static final int widget_provider_4x4 = 2131820556;
}
