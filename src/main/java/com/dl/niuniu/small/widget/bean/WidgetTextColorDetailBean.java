/*
 * Holds a text color string for a selectable list item, with a select flag that starts false and a
 * Drawable attached later through setBitmap; getItemType always reports 1.
 */
package com.dl.niuniu.small.widget.bean;

import android.graphics.drawable.Drawable;

public class WidgetTextColorDetailBean implements BaseItemBean {
    public String color;
    /**
     * Starts false; only setSelect changes it.
     */
    public boolean select=false;
    public Drawable bitmap;

    public WidgetTextColorDetailBean(String color) {
        this.color = color;
    }

    public Drawable getBitmap() {
        return bitmap;
    }

    public void setBitmap(Drawable bitmap) {
        this.bitmap = bitmap;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int getItemType() {
        return 1;
    }

}
