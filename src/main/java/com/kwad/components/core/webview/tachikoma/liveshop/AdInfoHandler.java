/*
 * Parses the page's call text into AdInfoData and posts it to the main thread, where the listener
 * gets it if the listener is still set. onDestroy clears the listener, so an update posted before
 * destroy but run after it is dropped.
 */
package com.kwad.components.core.webview.tachikoma.liveshop;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.handler.ad.AdInfoData;
import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;
import com.kwad.sdk.utils.ThrowableUtils;

import org.json.JSONObject;

// The page's report of its ad info (its size among it): handed to the listener on the main thread.
public final class AdInfoHandler implements WebViewHandler {
    public Listener listener;

    public interface Listener {
        void onAdInfo(AdInfoData adInfoData);
    }

    public AdInfoHandler(Listener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode("");
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        try {
            // Declared final so that the posted Runnable can capture it.
            final AdInfoData adInfoData = new AdInfoData();
            adInfoData.parseJson(new JSONObject(str));
            ThrowableUtils.postOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Checked inside the Runnable rather than before posting, because onDestroy
                    // may run between the post and the run.
                    if (listener != null) {
                        listener.onAdInfo(adInfoData);
                    }
                }
            });
        } catch (Exception e) {
            // Invalid JSON ends up here and is only logged; nothing is posted in that case.
            Logger2.printStackTraceOnly(e);
        }
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }
}
