/*
 * Animation listener tied to an activity; when the animation ends it hides the preview's lottie
 * layer view, and the other three callbacks do nothing.
 */
package app.widget.core;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;

import com.dl.niuniu.small.R;

import org.jetbrains.annotations.Nullable;

public final class LottieAnimListener implements Animator.AnimatorListener {
    public final Activity activity;

    public LottieAnimListener(Activity previewActivity) {
        this.activity = previewActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(@Nullable Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(@Nullable Animator animation) {
        View findViewCached = this.activity.findViewById(R.id.act_call_pre_lottie_layer);
        // 8 is View.GONE, so the layer stops taking space and touches. If the activity's layout
        // has no view with this id, findViewById returns null and this call throws.
        findViewCached.setVisibility(8);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(@Nullable Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(@Nullable Animator animation) {
    }
}
