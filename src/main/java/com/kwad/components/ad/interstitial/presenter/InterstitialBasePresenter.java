/*
 * Base of each interstitial page part, with a fixed lifecycle. create stores the root view and
 * calls onCreate, bind stores the shared context and calls onBindComponent, and unbind calls
 * onUnbind. The entry methods are final, so subclasses override only the empty hooks.
 */
package com.kwad.components.ad.interstitial.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.kwad.components.ad.interstitial.InterstitialCallerContext;
import com.kwad.sdk.ui.util.ViewUtils;

// A part of the interstitial page: created over the page's root view, then bound to the page's shared
// state until unbound.
public abstract class InterstitialBasePresenter {
    public View rootView;
    public InterstitialCallerContext callerContext;

    public final void create(View rootView) {
        this.rootView = rootView;
        onCreate();
    }

    public final void bind(InterstitialCallerContext callerContext) {
        this.callerContext = callerContext;
        onBindComponent();
    }

    public final void unbind() {
        onUnbind();
    }

    public void onCreate() {
    }

    public void onBindComponent() {
    }

    public void onUnbind() {
    }

    /**
     * create must have run first; before that, rootView is null and this call throws a
     * NullPointerException.
     */
    public final Context getContext() {
        return rootView.getContext();
    }

    // The activity the root view is shown in; null when its context belongs to none.
    public final Activity getActivity() {
        return ViewUtils.getActivity(getContext());
    }
}
