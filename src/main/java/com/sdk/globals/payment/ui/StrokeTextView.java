/*
 * Text view that can paint its text with a horizontal linear gradient instead of a flat color.
 * setGradientColor stores the colors and marks the gradient dirty, and the next onDraw rebuilds
 * the shader from the current width and puts it on the view's own TextPaint. Without a gradient,
 * onDraw reapplies the current text color instead. The paint field is filled by initPaint, which
 * each constructor calls before any drawing.
 */
package com.sdk.globals.payment.ui;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * 支持渐变文字颜色的TextView
 */
public class StrokeTextView extends AppCompatTextView {

    public LinearGradient gradient;
    public int[] gradientColors;
    public boolean gradientDirty;
    public TextPaint paint;
    public int currentTextColor;

    public StrokeTextView(Context context) {
        super(context);
        initPaint();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    /**
     * Writes the color into a TextView field looked up by reflection and then onto the paint; any
     * reflection failure is swallowed, so the paint color is still set.
     */
    private void setColor(int color) {
        try {
            Field declaredField = TextView.class.getDeclaredField(StringDecoder.decode(""));
            declaredField.setAccessible(true);
            declaredField.set(this, color);
            declaredField.setAccessible(false);
        } catch (Exception e) {
        }
        paint.setColor(color);
    }

    public final void initPaint() {
        paint = getPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Read on every draw so the flat-color path reapplies whatever color the view resolves to
        // at that moment.
        currentTextColor = getCurrentTextColor();
        // The shader is rebuilt only after a color change, using getWidth at draw time; a width
        // change alone keeps the existing gradient.
        if (gradientDirty) {
            if (gradientColors != null) gradient = getGradient();
            gradientDirty = false;
        }
        if (gradient != null) {
            paint.setShader(gradient);
            // Opaque white is set so the paint's alpha does not fade the shader colors.
            paint.setColor(0xFFFFFFFF);
        } else {
            setColor(currentTextColor);
        }
        super.onDraw(canvas);
    }

    /**
     * Arrays.equals compares contents, so an array with equal colors causes no redraw; a differing
     * array is stored by reference, not copied.
     */
    public void setGradientColor(int[] colors) {
        if (!Arrays.equals(colors, gradientColors)) {
            gradientColors = colors;
            gradientDirty = true;
            invalidate();
        }
    }

    public void setStrokeWidth(int width) {
        invalidate();
    }

    /**
     * Spans x from 0 to the view width at y 0, so the colors vary only horizontally; e.g. three
     * colors on a 300 px view fall at 0, 150 and 300.
     */
    private LinearGradient getGradient() {
        return new LinearGradient(
                0F, 0F,
                getWidth(), 0F,//x1,y1:起点  x2,y2：终点
                gradientColors,//渐变的颜色
                null,//与渐变色一一对应的点比例，取值0到1，为null的时候，表明平均对应
                Shader.TileMode.CLAMP//平铺模式
        );
    }
}
