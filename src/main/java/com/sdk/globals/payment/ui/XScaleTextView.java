/*
 * Text view that pulses its scale from 1.0 to 1.1 and back once per second, repeating endlessly
 * while attached to a window. It also centers a left compound drawable together with its text.
 * setupAnimator builds the animator, onAttachedToWindow starts it and onDetachedFromWindow ends
 * it, while setPause only freezes the scale and leaves the animator running.
 */
package com.sdk.globals.payment.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class XScaleTextView extends AppCompatTextView {

    public ValueAnimator animator;

    public XScaleTextView(Context context) {
        super(context);
        setupAnimator();
    }

    public XScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAnimator();
    }

    public XScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean paused = false;

    public final void setupAnimator() {
        animator = ValueAnimator.ofFloat(1F, 1.1F, 1F);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // While paused the animator still ticks and updates are ignored, so the view holds
                // its last scale and jumps to the current value on resume.
                if (!paused) {
                    setScaleX((Float) valueAnimator.getAnimatedValue());
                    setScaleY((Float) valueAnimator.getAnimatedValue());
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animator is null when the three-argument constructor was used, hence the check.
        if (animator != null && !animator.isRunning()) animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ending on detach stops the infinite animation while the view is off screen; the next
        // attach starts it again.
        if (animator != null && animator.isRunning()) animator.end();
    }

    @Override
    public void onDraw(Canvas canvas) {
        //左侧有icon时 将文字和icon整体居中
        Drawable drawable[] = getCompoundDrawables();
        if (drawable != null && drawable[0] != null) {//drawableLeft
            //计算文字长度
            float textWidth = getPaint().measureText(getText().toString());
            //绘制居中
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawable[0].getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            // Shifts right by half the free space: e.g. width 300, text 100, icon 40 and padding
            // 10 give bodyWidth 150 and a 75 px shift.
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }

    public void setPause(boolean pause) {
        this.paused = pause;
    }
}
