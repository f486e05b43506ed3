/*
 * Immutable KsInnerAd implementation that carries an ad template and an int type, both fixed at
 * construction and returned unchanged by the getters.
 */
package com.kwad.components.core.innerad;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class InnerAdWrapper implements KsInnerAd {
    @NonNull
    public final AdTemplate mAdTemplate;
    public final int mType;

    public InnerAdWrapper(@NonNull AdTemplate adTemplate, int type) {
        mAdTemplate = adTemplate;
        mType = type;
    }

    @NonNull
    public final AdTemplate getAdTemplate() {
        return mAdTemplate;
    }

    @Override
    public final int getType() {
        return mType;
    }
}
