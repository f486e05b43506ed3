/*
 * It is bound to an activity, rendered, and asked through onBackPressed's boolean whether it
 * handled back.
 */
package com.kwad.components.offline.api.tk;

import android.app.Activity;
import android.view.View;

// A view the offline TK component renders.
public interface IOfflineTKView {
    void bindActivity(Activity activity);

    View getView();

    boolean onBackPressed();

    void render();
}
