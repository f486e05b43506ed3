/*
 * Mutable set of popup display settings: visibility flags, anchor and content views, three
 * listeners, colors, fractional alpha and dim values, and dismissal behavior. Fields are public
 * and read directly. clone copies every field value, so the copy shares the same views, listeners
 * and viewAlphaMap object with the original.
 */
package app.widget.core;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

import java.util.HashMap;
import java.util.Map;

/**
 * Display parameters; clone() returns a shallow copy.
 */
public class PopupOptions  implements Cloneable {
    public boolean showTitle = true;

    public boolean showIcon = true;

    public boolean showMessage = true;

    public boolean showButtons = true;

    public View anchorView;

    public View contentView;

    public StateListener primaryListener;
    public ResultCallback3 secondaryListener;

    public ResultCallback2 tertiaryListener;

    /**
     * Fields annotated as fractional are expected to lie between 0 and 1, and nothing in this
     * class clamps them.
     */
    @FloatRange(from = 0.0, to = 1.0)
    public float progress = 0f;

    public boolean hasShadow = false;

    @ColorInt
    public int shadowColor = Color.BLACK;

    public boolean rounded = false;

    @FloatRange(from = 0.0, to = 1.0)
    public float cornerRadius = 0f;

    @ColorInt
    public int borderColor = Color.BLACK;

    @ColorInt
    public int highlightColor = Color.BLACK;

    /**
     * textColor and titleColor have no initializer, so they start at 0.
     */
    @ColorInt
    public int textColor;
    public boolean autoDismiss = false;

    @ColorInt
    public int backgroundColor = 0;

    public int strokeColor = Color.BLACK;


    @ColorInt
    public int titleColor;

    @FloatRange(from = 0.0, to = 1.0)
    public float dimAmount = 0f;

    public AnimationStyle animationStyle = AnimationStyle.DEFAULT;

    @FloatRange(from = 0.0, to = 1.0)
    public float topAlpha = 0f;

    @FloatRange(from = 0.0, to = 1.0)
    public float bottomAlpha = 0f;

    @FloatRange(from = 0.0, to = 1.0)
    public float leftAlpha = 0f;

    @FloatRange(from = 0.0, to = 1.0)
    public float rightAlpha = 0f;

    public boolean hasDivider = false;
    public boolean hasIcon = false;

    public boolean fullScreen = false;
    public boolean cancelable = false;
    public boolean outsideDismissable = false;

    public boolean clickable = true;

    public boolean visible = true;
    /**
     * Nested map from a view to integer pairs. Because clones share this map, changes made through
     * one copy show up in the other.
     */
    public Map<View, Map<Integer, Integer>> viewAlphaMap = new HashMap<>();
    public boolean animated = false;

    /**
     * Defaults to 18 lines when not set.
     */
    public int maxLines = 18;



    @Override
    public Object clone() {
        PopupOptions result = null;
        try { // 调用了Object的clone()方法
            result = (PopupOptions) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // The class implements Cloneable, so super.clone is not expected to throw; if it did, the
        // empty catch would make this return null.
        return result;
    }



}
