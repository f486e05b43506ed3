/*
 * Binds to an activity, renders, exposes its Android view, and answers back presses with a
 * boolean.
 */
package com.kwad.sdk.components;

import android.app.Activity;
import android.view.View;

// A view a TK context renders.
public interface TKView {
    void bindActivity(Activity activity);

    View getView();

    boolean onBackPressed();

    void render();
}
