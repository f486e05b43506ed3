/*
 * Holds one background option for a widget list item, built either from a local image path or from
 * a color string with a numeric color type. Gson maps only color and color_type by name, and a
 * Drawable can be attached afterwards through setBitmap.
 */
package com.dl.niuniu.small.widget.bean;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

public class WidgetBgColorDetailBean implements BaseItemBean {
    @SerializedName("color")
    public String color;

    /**
     * Keeps 1000 when the path constructor is used, because only the color constructor overwrites
     * it.
     */
    @SerializedName("color_type")
    public int colorType = 1000;
    /**
     * Set only by the path constructor; the color constructor leaves it null.
     */
    public String bgLocalPath;
    /**
     * Neither constructor fills this; callers attach it with setBitmap.
     */
    public Drawable bitmap;

    /**
     * 加载本地路径
     */
    public WidgetBgColorDetailBean(String bgLocalPath) {
        this.bgLocalPath = bgLocalPath;
    }

    /**
     * 加载颜色type选择
     */
    public WidgetBgColorDetailBean(String color,int colorType) {
        this.color = color;
        this.colorType = colorType;
    }

    /**
     * 本地路径
     */
    public String getBgLocalPath() {
        return bgLocalPath;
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


    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    /**
     * Every instance reports item type 1, whichever constructor built it.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Writes color, colorType and bitmap (through its own toString) in that order, then ends with
     * bgLocalPath and a closing brace through appendQuotedFieldAndClose.
     */
    @Override public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        StringBuilderUtil.appendQuotedField(builder, color, '\'', "");
        StringBuilderUtil.appendIntField(builder, colorType, "");
        return StringBuilderUtil.appendQuotedFieldAndClose(builder.append(bitmap).append(StringDecoder.decode("")), bgLocalPath, '\'', '}');
    }
}
