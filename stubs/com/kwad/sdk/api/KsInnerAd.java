// Stand-in for the Kuaishou ad SDK's public API (com.kwad.sdk.api.KsInnerAd): an ad shown inside another ad, and its listener.
package com.kwad.sdk.api;

public interface KsInnerAd {
    int getType();

    interface KsInnerAdInteractionListener {
        void onAdClicked(KsInnerAd ad);

        void onAdShow(KsInnerAd ad);
    }
}
