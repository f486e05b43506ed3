/*
 * An AnimatorListener whose four callbacks all have empty bodies, so subclasses override only the
 * ones they need.
 */
package com.kwad.components.ad.widget.tailframe.appbar;

import android.animation.Animator;

public class SimpleAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
