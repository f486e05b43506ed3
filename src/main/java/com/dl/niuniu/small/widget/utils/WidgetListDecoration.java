/*
 * GridSpacingDecoration with a 10 dp gap instead of the default 12.
 */
package com.dl.niuniu.small.widget.utils;

/**
 * Gaps between the cells of the widget grid list.
 */
public class WidgetListDecoration extends GridSpacingDecoration {

    public WidgetListDecoration() {
        super(10);
    }
}
