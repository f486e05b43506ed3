/*
 * Mutable holder with public fields and no locking. It is handed to each InterstitialBasePresenter
 * through bind, so every part sees and changes the same values.
 */
package com.kwad.components.ad.interstitial;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.TouchCoordsView;

// The interstitial page's shared state its parts read: the ad shown, the host's listener and play options,
// and the size the page's web card asked for.
public class InterstitialCallerContext {
    public AdTemplate mAdTemplate;
    public AdResultData mAdResultData;
    public KsInterstitialAd.AdInteractionListener adInteractionListener;
    public KsVideoPlayConfig videoPlayConfig;
    public TouchCoordsView touchCoordsView;
    public boolean webPageInfoReady;
    public int webCardHeight;
    public int webCardWidth;

    /**
     * Takes the height first and the width second, so callers must pass them in that order.
     */
    public void setWebCardSize(int height, int width) {
        webCardHeight = height;
        webCardWidth = width;
    }
}
