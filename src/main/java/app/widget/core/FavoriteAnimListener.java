/*
 * Returns a favourite button to its static state when its Lottie animation finishes: the animation
 * view is hidden and the icon image is shown again. Start, repeat and cancel do nothing.
 */
package app.widget.core;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.dl.niuniu.small.widget.adapter.WallPaperListAdapter;

import org.jetbrains.annotations.Nullable;

public final class FavoriteAnimListener implements Animator.AnimatorListener {
    public final WallPaperListAdapter adapter;
    public final ImageView favIcon;
    public final LottieAnimationView animView;

    public FavoriteAnimListener(WallPaperListAdapter adapter, ImageView favIcon, LottieAnimationView animView) {
        this.adapter = adapter;
        this.favIcon = favIcon;
        this.animView = animView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(@Nullable Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(@Nullable Animator animation) {
        // INVISIBLE rather than GONE keeps the animation view's space in the layout, so showing
        // the icon does not move the surrounding views.
        animView.setVisibility(View.INVISIBLE);
        favIcon.setVisibility(View.VISIBLE);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(@Nullable Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(@Nullable Animator animation) {
    }
}
