/*
 * Draws a rounded switch (track plus thumb) and turns touches into a checked state, with thumbX
 * holding the thumb centre in view pixels. A tap flips checked and, when a state listener is set,
 * lets it veto the change. It then sets animating, so onDraw keeps reposting the animator runnable
 * every 10 ms. Each run moves thumbX 3 px toward trackWidth or 0 until it passes the end. In drag
 * mode, down and move events put thumbX under the finger, and release picks the side by the track
 * midpoint. setToggleState sets forceFinish so the first animator run snaps the thumb to its end.
 */
package com.dl.niuniu.small.widget.setting.ui;

import app.widget.core.AppLog2;
import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dl.niuniu.small.R;

public class ToggleButton extends View {
    /**
     * Colour strings parsed in onDraw on every frame: offColor fills the unchecked track, and
     * trackColor fills the thumb.
     */
    public static final String offColor;
    public static final String strokeColor;
    public static final String trackColor;

    static {
        StringDecoder.decode("");
        offColor = StringDecoder.decode("");
        strokeColor = StringDecoder.decode("");
        trackColor = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int trackWidth;
    public int trackHeight;
    /**
     * Animator and touch code keep this between 0 and trackWidth; onDraw turns it into a clamped
     * left edge.
     */
    public int thumbX;
    public boolean checked = false;
    public boolean draggable = false;
    public boolean animating = false;
    /**
     * Makes the next animator run end at once instead of stepping 3 px at a time.
     */
    public boolean forceFinish = false;
    public float cornerRadius;
    public int checkedColor;
    public int uncheckedColor;
    public float thumbWidth;
    public float thumbHeight;
    public float density;
    public String checkedColorHex;
    public ToggleClickListener clickListener;
    public StateChangeListener stateListener;
    /**
     * rect填充
     */

    public RectF trackRect;
    public RectF thumbRect;

    /**
     * Color.parseColor throws IllegalArgumentException for an unparsable attribute value. Sizes
     * are in dp; at density 2 the track is 64x36 px, the thumb 28x28 px and cornerRadius 18.
     * trackHeight / 2 is integer division, so at density 1.5 a 27 px track gets radius 13.
     */
    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.app_setting_action_toggle_bar);
        checkedColorHex = typedArray.getString(R.styleable.app_setting_action_toggle_bar_app_st_tgl_select_color);
        if (TextUtils.isEmpty(checkedColorHex)) {
            checkedColorHex = StringDecoder.decode("");
        }
        density = context.getResources().getDisplayMetrics().density;
        checkedColor = Color.parseColor(checkedColorHex);
        uncheckedColor = Color.parseColor(StringDecoder.decode(""));
        thumbWidth = dpToPx(14);
        thumbHeight = dpToPx(14);
        trackWidth = dpToPx(32);
        trackHeight = dpToPx(18);
        cornerRadius = trackHeight / 2;
        trackRect = new RectF(0, 0, trackWidth, trackHeight);
        // Only the vertical bounds matter here; onDraw rewrites left and right each frame.
        thumbRect = new RectF(dpToPx(2), dpToPx(2), thumbWidth, dpToPx(2) + thumbHeight);
    }

    public final int dpToPx(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 14 dp at density 2.625
        // gives 36.75 + 0.5 = 37.25, so 37.
        return (int) (value * density + 0.5f);
    }

    /**
     * The true branch draws the track outline in the caller's stroke style, coloured by checked.
     * The false branch draws the thumb with trackColor, using the thumb's own width and height as
     * corner radii.
     */
    public final void drawRoundRectState(boolean isStroke, Canvas canvas, RectF rect) {
        if (isStroke) {
            paint.setColor(checked ? checkedColor : uncheckedColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        } else {
            paint.setColor(Color.parseColor(trackColor));
            canvas.drawRoundRect(rect, thumbWidth, thumbHeight, paint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Converts the centre to a left edge and clamps it; at density 2, thumbX 64 gives 64 - 14
        // = 50, clamped to 64 - 28 = 36.
        float thumbX = this.thumbX - thumbWidth / 2;
        if (thumbX < 0) {
            thumbX = 0;
        } else if (thumbX > trackWidth - thumbWidth) {
            thumbX = trackWidth - thumbWidth;
        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(checked ? checkedColorHex : offColor));
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // drawRoundRectState sets its own colour before drawing the outline; width 0 draws a
        // hairline.
        paint.setColor(Color.parseColor(strokeColor));
        paint.setStrokeWidth(0);
        drawRoundRectState(true, canvas, trackRect);
        paint.setTextSize(trackHeight / 2f);
        paint.setStyle(Paint.Style.FILL);
        //draw thumb
        paint.setStyle(Paint.Style.FILL);
        if (checked) {
            // At an end position the thumb is inset by 2 dp instead of touching the edge. At
            // density 2 the right end gives left 32, right 60. Positions in between use the
            // clamped left edge as is.
            if (thumbX != trackWidth - thumbWidth) {
                thumbRect.left = thumbX;
                thumbRect.right = thumbX + thumbWidth;
            } else {
                thumbRect.left = (trackWidth - thumbWidth) - dpToPx(2);
                thumbRect.right = trackWidth - dpToPx(2);
            }
        } else {
            if (thumbX != 0) {
                thumbRect.left = thumbX;
                thumbRect.right = thumbX + thumbWidth;
            } else {
                thumbRect.left = dpToPx(2);
                thumbRect.right = dpToPx(2) + thumbWidth;
            }
        }
        drawRoundRectState(false, canvas, thumbRect);
        // Drawing and stepping alternate: the animator calls invalidate, this posts the next step,
        // and so on until animating is false. Clicks stay disabled meanwhile.
        if (animating) {
            setClickable(false);
            postDelayed(animator, 10);
        } else {
            setClickable(true);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's specs and reports the track size plus 2 px, e.g. 66x38 at density
        // 2.
        setMeasuredDimension(trackWidth + 2, trackHeight + 2);
    }

    public Runnable animator = new Runnable() {
        @Override
        public void run() {
            if (checked) {
                // At trackWidth 64, starting from 0, the 22nd step reaches 66 > 64 and ends the
                // animation at 64.
                if ((thumbX += 3) > trackWidth || forceFinish) {
                    thumbX = trackWidth;
                    animating = false;
                    forceFinish = false;
                }
            } else {
                if ((thumbX -= 3) < 0 || forceFinish) {
                    thumbX = 0;
                    animating = false;
                    forceFinish = false;
                }
            }
            invalidate();
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches during an animation are consumed and ignored.
        if (animating) {
            return true;
        } else if (!draggable) {
            // Tap mode reacts only to ACTION_DOWN. Returning true for every action keeps the rest
            // of the gesture delivered here.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                checked = !checked;
                if (stateListener != null) {
                    // The listener sees the already flipped state. The click listener is only
                    // reached when a state listener exists, and it is told the new state even when
                    // the state listener then returns false. A false result restores the old state
                    // with no animation.
                    boolean callbackResult = stateListener.onStateChange(checked);
                    if (clickListener != null) {
                        clickListener.onToggled(checked);
                    }
                    if (!callbackResult) {
                        checked = !checked;
                        return true;
                    }
                }
                animating = true;
                invalidate();
            }
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                thumbX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                thumbX = (int) event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // Side is chosen by the midpoint, e.g. trackWidth 64 and thumbX 33 gives checked.
                // The listener is only called when the side changes, and its return value is
                // ignored here.
                boolean newChecked = thumbX > trackWidth / 2;
                if (newChecked != checked && stateListener != null) {
                    stateListener.onStateChange(newChecked);
                }
                checked = newChecked;
                animating = true;
                break;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        StringBuilderUtil.appendNumber(builder, thumbX, "");
        AppLog2.logLine(builder.append(checked).toString());
        // Keeps the finger position inside the track so drags past the view edges don't push the
        // thumb out.
        if (thumbX < 0)
            thumbX = 0;
        else if (thumbX > trackWidth)
            thumbX = trackWidth;
        invalidate();
        return true;
    }

    public void setClickListener(ToggleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDragable(boolean dragable) {
        draggable = dragable;
    }

    public void setOnStateChangedListener(StateChangeListener listener) {
        stateListener = listener;
    }

    /**
     * Changes state without calling either listener.
     */
    public void setToggleState(boolean on) {
        checked = on;
        forceFinish = true;
        animating = true;
        invalidate();
    }

    public interface StateChangeListener {
        boolean onStateChange(boolean isChecked);
    }

    public interface ToggleClickListener {
        void onToggled(boolean checked);
    }
}
