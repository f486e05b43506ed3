package com.dl.niuniu.small.widget.utils;

/**
 * Gaps between the cells of the wallpaper grid lists.
 */
public class MainListDecoration3 extends MainListDecoration2 {

    public MainListDecoration3() {
        super(8);
    }
}
