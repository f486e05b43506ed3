package com.kwad.components.ad.webcard;

import android.widget.FrameLayout;

import com.kwad.components.core.download.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.listener.AdClickListener;

/**
 * Stand-in for the SDK's web-card engine (the web/Tachikoma page an ad card is drawn by): the engine is
 * not rebuilt, so a card loads nothing, is never ready and cannot be shown.
 */
public class AdWebCard {
    public AdClickListener adClickListener;
    public ReadyListener readyListener;

    public interface ReadyListener {
        void onReady();
    }

    public void setAdClickListener(AdClickListener adClickListener) {
        this.adClickListener = adClickListener;
    }

    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    public void load(FrameLayout container, FrameLayout rootContainer, AdTemplate adTemplate,
                     ApkDownloadHelper apkDownloadHelper, int screenOrientation) {
    }

    public boolean canShow() {
        return false;
    }

    public void onResized() {
    }

    public void release() {
        adClickListener = null;
        readyListener = null;
    }
}
