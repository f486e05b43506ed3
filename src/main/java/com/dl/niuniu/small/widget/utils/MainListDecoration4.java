package com.dl.niuniu.small.widget.utils;

/**
 * Gaps between the cells of the widget grid list.
 */
public class MainListDecoration4 extends MainListDecoration2 {

    public MainListDecoration4() {
        super(10);
    }
}
