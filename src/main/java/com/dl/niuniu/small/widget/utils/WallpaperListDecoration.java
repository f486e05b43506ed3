/*
 * GridSpacingDecoration with an 8 dp gap instead of the default 12.
 */
package com.dl.niuniu.small.widget.utils;

/**
 * Gaps between the cells of the wallpaper grid lists.
 */
public class WallpaperListDecoration extends GridSpacingDecoration {

    public WallpaperListDecoration() {
        super(8);
    }
}
