/*
 * Static factories that build, but never start, Android animators for views: a single float tween,
 * a six-step oscillation, a height change made through layout params, an integer translation-Y
 * change and an alpha fade that toggles visibility. Callers start, combine or cancel what is
 * returned. The height and fade animators also set the final state in end listeners, so the view
 * settles at its target.
 */
package com.kwad.components.core.guard;

import app.widget.core.StringDecoder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

public final class ViewAnimators {

    /**
     * Returns null for a null view; otherwise returns a 300 ms tween of the decoded property from
     * start to end.
     */
    public static Animator createFloatAnimator(View contentView, @Nullable Interpolator interpolator,
                                               float start, float end) {
        if (contentView == null) {
            return null;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView,
                StringDecoder.decode(""), start, end);
        animator.setDuration(300L);
        // The interpolator argument is not used; a fixed curve is always applied.
        animator.setInterpolator(PathInterpolatorCompat.create(0, 0, 0.58f, 1f));
        return animator;
    }

    /**
     * Runs for 300 + 8 × validDuration ms in total; for example, validDuration 100 gives 1100 ms.
     * The value moves 0, amplitude, -amplitude, amplitude, -amplitude, 0.
     */
    public static Animator createOscillationSequence(View contentView, @Nullable Interpolator interpolator,
                                                     long validDuration, float amplitude) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The chosen curve is applied only to the two swings toward -amplitude; the other steps
        // keep the default interpolator.
        Interpolator positiveInterpolator = interpolator;
        if (interpolator == null) {
            positiveInterpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1.0f);
        }
        float negativeDistance = -amplitude;
        // Animates from 1 to 1, so the value never changes; this step only holds for 300 ms before
        // the motion starts.
        ObjectAnimator startDelay = ObjectAnimator.ofFloat(contentView,
                StringDecoder.decode(""), 1, 1).setDuration(300L);
        ObjectAnimator toDistance = ObjectAnimator.ofFloat(contentView,
                StringDecoder.decode(""), 0, amplitude).setDuration(validDuration);
        ObjectAnimator toNegative = ObjectAnimator.ofFloat(contentView, StringDecoder.decode(""), amplitude,
                negativeDistance).setDuration(validDuration * 2);
        toNegative.setInterpolator(positiveInterpolator);
        ObjectAnimator toPositive = ObjectAnimator.ofFloat(contentView, StringDecoder.decode(""), negativeDistance,
                amplitude).setDuration(validDuration * 2);
        ObjectAnimator toNegativeAgain = ObjectAnimator.ofFloat(contentView,
                StringDecoder.decode(""), amplitude, negativeDistance).setDuration(validDuration * 2);
        toNegativeAgain.setInterpolator(positiveInterpolator);
        ObjectAnimator backToZero = ObjectAnimator.ofFloat(contentView,
                StringDecoder.decode(""), negativeDistance, 0).setDuration(validDuration);
        // Each animator starts only after the one before it ends.
        animatorSet.playSequentially(
                startDelay,
                toDistance,
                toNegative,
                toPositive,
                toNegativeAgain,
                backToZero
        );
        return animatorSet;
    }

    public static ValueAnimator createHeightAnimator(final View view, int oldHeight, final int newHeight) {
        // The height jumps to oldHeight at once, even if the animator is never started.
        setViewHeight(view, oldHeight);
        // No duration is set, so the ValueAnimator default applies.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(oldHeight, newHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                applyViewHeight(view, value);
            }
        });
        // On Android, cancel is followed by onAnimationEnd, so a cancel sets newHeight twice, with
        // the same result.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                applyViewHeight(view, newHeight);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                applyViewHeight(view, newHeight);
            }
        });
        return valueAnimator;
    }

    public static ValueAnimator createTranslationYAnimator(final View contentView, int oldY, int newY) {
        // ofInt is the inherited ValueAnimator factory, so this animator has no target; the
        // listener applies each value itself.
        ValueAnimator trans = ObjectAnimator.ofInt(oldY, newY);
        trans.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (int) valueAnimator.getAnimatedValue();
                contentView.setTranslationY(val);
            }
        });
        return trans;
    }

    public static ValueAnimator createFadeAnimator(final View view, final boolean show) {
        // show animates 0 to 1; hide animates 1 to 0.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(show ? 0f : 1f, show ? 1f : 0f);
        valueAnimator.setInterpolator(PathInterpolatorCompat.create(0.45f, 0f, 0.6f, 1.0f));
        valueAnimator.setDuration(300L);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                view.setAlpha(value);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The view is made transparent before it becomes visible, so a view that was GONE
                // fades in rather than flashing at full alpha.
                if (show) {
                    view.setAlpha(0f);
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Also runs after a cancel; a later show still works because onAnimationStart
                // resets alpha.
                if (!show) {
                    view.setAlpha(0f);
                    view.setVisibility(View.GONE);
                }
            }
        });
        return valueAnimator;
    }

    public static void setViewHeight(View view, int height) {
        // The view must already have layout params, from a parent or set directly, or this throws;
        // setLayoutParams also requests a new layout.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public static void applyViewHeight(View view, int height) {
        // Used by the height listeners; it only forwards to setViewHeight.
        setViewHeight(view, height);
    }
}
