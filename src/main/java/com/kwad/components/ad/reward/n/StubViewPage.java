/*
 * Gives a page one root view, got either by inflating a ViewStub or, when no stub with that ID is
 * found, by looking up an already-included layout.
 */
package com.kwad.components.ad.reward.n;

import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.IdRes;

public abstract class StubViewPage extends ViewPage {
    public ViewGroup root;

    /**
     * Does nothing once root is set; if neither ID is found, root stays null.
     */
    public final void a(ViewGroup superStub, @IdRes int viewStubId,
                        @IdRes int includeId) {
        if (root != null) {
            return;
        }
        ViewStub stub = superStub.findViewById(viewStubId);
        if (stub != null) {
            root = (ViewGroup) stub.inflate();
        } else {
            root = superStub.findViewById(includeId);
        }
    }

    @Override
    public ViewGroup getRootView() {
        return root;
    }
}
