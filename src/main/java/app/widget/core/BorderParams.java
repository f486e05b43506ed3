/*
 * Plain mutable holder of border drawing settings. The top, bottom and stroke widths default to
 * 3dp converted to pixels, and both colors are parsed in the constructor.
 */
package app.widget.core;

import android.graphics.Color;

/**
 * Function: 边框参数
 */

public class BorderParams {
    public float topWidth;
    public float bottomWidth;
    public float strokeWidth;
    public float cornerRadius;
    public int padding;
    public float alpha;
    public int gravity;
    public int strokeColorIndex;
    public int strokeColor;
    public int fillColor;
    public int style;

    public BorderParams() {
        float defaultWidth = DensityUtils.dpToPx(3.0F);
        this.topWidth = defaultWidth;
        this.bottomWidth = defaultWidth;
        this.strokeWidth = defaultWidth;
        this.strokeColor = Color.parseColor(StringDecoder.decode(""));
        this.fillColor = Color.parseColor(StringDecoder.decode(""));

        style = 0;
    }

    /**
     * Falls back to half the top width when no positive radius is set; for example, the 3dp
     * default width gives a 1.5dp radius.
     */
    public float getCornerRadius() {
        return cornerRadius > 0.0f ? cornerRadius : topWidth / 2;
    }

}
