/*
 * Drives a looping install-button animation on an APK info card. The constructor looks up two
 * buttons and their container under the root view. startInstallAnimation builds one AnimatorSet
 * from the container's measured size and starts it; each time the set ends, it posts a delayed
 * restart through a shared Runnable. The cancelled flag and pendingRunnable stop the loop:
 * cancelAnimation sets the flag and removes any posted restart, while markCancelled only sets the
 * flag.
 */
package com.kwad.components.ad.rewardapkinfo;

import app.widget.core.StringDecoder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.ThrowableUtils;

public final class ApkInfoCardAnimator {
    /**
     * Animates the decoded property from 1 to 0 over j milliseconds, using an ease-out curve with
     * control points (0,0) and (0.58,1).
     */
    public static Animator createFadeOutAnimator(View view, long j) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode(""),
                new float[]{1.0f, 0.0f});
        ofFloat.setDuration(j);
        ofFloat.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        return ofFloat;
    }

    public static Animator createSizeAnimator(final View view, final float f, final float f2, long j) {
        // f3 is the width-to-height ratio. Height runs from 0 to f2 and width follows at f3 times
        // that, so the view keeps its shape as it grows; with f=300 and f2=100, an animated value
        // of 50 gives 50 high and 150 wide.
        final float f3 = f / f2;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, f2);
        ofFloat.setDuration(j);
        ofFloat.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        final float dimension = view.getResources().getDimension(R.dimen.ksad_reward_apk_info_card_actionbar_text_size);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                float f4 = f3 * floatValue;
                // Text size grows with height, from 0 up to the action-bar dimension, and is set
                // in pixels (unit 0); it is skipped when the final height is zero, to avoid
                // dividing by it.
                if (f2 != 0.0f) {
                    float f5 = (floatValue / f2) * dimension;
                    View view2 = view;
                    if (view2 instanceof TextView) {
                        ((TextView) view2).setTextSize(0, f5);
                    }
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = (int) floatValue;
                    layoutParams.width = (int) f4;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
        return ofFloat;
    }

    public View installContainer;
    public Button installActionButton;
    public Button installStartButton;
    public View rootView;
    @Nullable
    public Animator animator;
    public Runnable pendingRunnable;
    public boolean cancelled = false;

    public ApkInfoCardAnimator(View view) {
        this.rootView = view;
        initView();
    }

    /**
     * Plays five steps back to back: fade out view, grow view2 from zero to the given size, hold
     * view2 for 1600 ms with a 1-to-1 animation that changes nothing, fade out view2, then grow
     * view.
     */
    public static Animator createInstallAnimator(final View view, final View view2, int i, int i2, long j, long j2) {
        Animator createFadeOutAnimator = createFadeOutAnimator(view, 200L);
        Animator createSizeAnimator = createSizeAnimator(view2, i, i2, 200L);
        createSizeAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // After view2 has grown, view is made opaque again but shrunk to 0 by 0, so it
                // stays hidden until the last step grows it back.
                view.setAlpha(1.0f);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = 0;
                    layoutParams.height = 0;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
        Animator ofFloat = ObjectAnimator.ofFloat(view2, StringDecoder.decode(""),
                new float[]{1.0f, 1.0f});
        ofFloat.setDuration(1600L);
        Animator createFadeOutAnimator2 = createFadeOutAnimator(view2, 200L);
        Animator createSizeAnimator2 = createSizeAnimator(view, i, i2, 200L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(createFadeOutAnimator, createSizeAnimator, ofFloat, createFadeOutAnimator2, createSizeAnimator2);
        return animatorSet;
    }

    private void initView() {
        this.installActionButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        this.installStartButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        this.installContainer = this.rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
    }

    public final void startInstallAnimation() {
        Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
        int height = this.installContainer.getHeight();
        int width = this.installContainer.getWidth();
        // The resize steps use these sizes and the ratio divides by height, so a call made before
        // the container is laid out does nothing.
        if (height == 0 || width == 0) {
            return;
        }
        // The set is built once and reused, so the sizes measured on the first successful call
        // stay fixed for later runs.
        if (this.animator == null) {
            Animator createInstallAnimator = createInstallAnimator(this.installStartButton, this.installActionButton, width, height, 1600L, 200L);
            this.animator = createInstallAnimator;
            createInstallAnimator.addListener(new SimpleAnimatorListener() {
                @Override
                public final void onAnimationEnd(final Animator animator) {
                    if (ApkInfoCardAnimator.this.cancelled) {
                        return;
                    }
                    // Restart the whole sequence after a pause
                    if (ApkInfoCardAnimator.this.pendingRunnable == null) {
                        ApkInfoCardAnimator.this.pendingRunnable = new Runnable() {
                            @Override
                            public final void run() {
                                animator.start();
                            }
                        };
                    }
                    ThrowableUtils.postDelayed(ApkInfoCardAnimator.this.pendingRunnable, null, 1600L);
                }
            });
        }
        Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + this.animator.isStarted());
        if (!this.animator.isStarted()) {
            Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
            this.animator.start();
        }
        // This is cleared after starting, so an earlier markCancelled does not stop the loop.
        // After cancelAnimation, however, the stored set has no end listener left and plays once
        // without repeating.
        this.cancelled = false;
    }

    public final void release() {
        cancelAnimation();
    }

    public final void cancelAnimation() {
        Animator animator = this.animator;
        if (animator != null) {
            // Cancelling notifies the end listeners, which can still post a restart if cancelled
            // is false; clearing pendingRunnable afterwards removes that post as well.
            animator.cancel();
            this.animator.removeAllListeners();
            this.cancelled = true;
        }
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            ThrowableUtils.removeCallbacks(runnable);
            this.pendingRunnable = null;
        }
    }

    /**
     * Lets the current run finish but stops the end listener from scheduling another.
     */
    public final void markCancelled() {
        this.cancelled = true;
    }
}
