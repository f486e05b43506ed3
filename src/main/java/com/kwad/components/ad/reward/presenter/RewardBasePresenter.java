/*
 * Gives reward-page parts a fixed lifecycle: create stores the root view and calls onCreate, bind
 * stores the shared presenter and its ad and calls onBind, and unbind calls onUnbind. create must
 * come before any view lookup or context call, and bind must come before callerContext or
 * mAdTemplate is used.
 */
package com.kwad.components.ad.reward.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.ui.util.ViewUtils;

// A part of the reward page: created over the page's root view, then bound to the page's shared state
// (and its ad) until unbound.
public abstract class RewardBasePresenter {
    public View rootView;
    public RewardPresenter callerContext;
    public AdTemplate mAdTemplate;

    public final void create(View rootView) {
        this.rootView = rootView;
        onCreate();
    }

    public final void bind(RewardPresenter callerContext) {
        this.callerContext = callerContext;
        // The ad is copied at bind time, so if the presenter's ad changes later this part does not
        // see it until the next bind.
        this.mAdTemplate = callerContext.mAdTemplate;
        onBind();
    }

    public final void unbind() {
        onUnbind();
    }

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public final View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public final Context getContext() {
        return rootView.getContext();
    }

    // The activity the root view is shown in; null when its context belongs to none.
    public final Activity getActivity() {
        return ViewUtils.getActivity(getContext());
    }
}
