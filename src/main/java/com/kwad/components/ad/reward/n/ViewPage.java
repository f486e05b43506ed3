/*
 * The base of the reward page's parts: subclasses supply their root view and may override the two
 * hooks, which do nothing by default.
 */
package com.kwad.components.ad.reward.n;

import android.view.ViewGroup;

// A part of the reward page shown in a view group of its own.
public abstract class ViewPage {
    public abstract ViewGroup getRootView();

    // Called when the page is given its data; parts fill their views from it.
    public void onBind(PageData pageData) {
    }

    // Called with the screen's orientation; parts laid out for it fit their views to it.
    public void onOrientationChanged(boolean landscape) {
    }
}
