package com.kwad.components.ad.reward.n;

import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.IdRes;

public abstract class StubViewPage extends ViewPage {
    public ViewGroup sG;

    public final void a(ViewGroup superStub, @IdRes int viewStubId,
                        @IdRes int includeId) {
        if (sG != null) {
            return;
        }
        ViewStub stub = superStub.findViewById(viewStubId);
        if (stub != null) {
            sG = (ViewGroup) stub.inflate();
        } else {
            sG = superStub.findViewById(includeId);
        }
    }

    @Override
    public ViewGroup getRootView() {
        return sG;
    }
}
