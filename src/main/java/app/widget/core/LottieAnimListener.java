package app.widget.core;

import android.animation.Animator;
import android.view.View;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.ui.act.StaticWallPreviewAct;

import org.jetbrains.annotations.Nullable;

public final class LottieAnimListener implements Animator.AnimatorListener {
    public final StaticWallPreviewAct activity;

    public LottieAnimListener(StaticWallPreviewAct staticWallPreviewAct) {
        this.activity = staticWallPreviewAct;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(@Nullable Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(@Nullable Animator animation) {
        View findViewCached = this.activity.findViewCached(R.id.act_call_pre_lottie_layer);
        findViewCached.setVisibility(8);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(@Nullable Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(@Nullable Animator animation) {
    }
}
