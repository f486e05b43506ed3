/*
 * Bridges a call from web view script to native code. handleJsCall parses the call's JSON text
 * into a TKAdLiveShopItemInfo on the calling thread, then posts only the delivery to the UI
 * thread, where the ItemCallback given at construction receives it. Any exception from logging,
 * parsing or posting is caught, and only its stack trace is logged.
 */
package com.kwad.components.core.webview.tachikoma.liveshop;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;
import com.kwad.sdk.utils.ThrowableUtils;

import org.json.JSONObject;

public final class LiveShopItemHandler implements WebViewHandler {
    /**
     * This field is public and is read only when the posted task runs, so setting it to null
     * before then silently drops the parsed item.
     */
    public ItemCallback callback;

    public interface ItemCallback {
        void onItemLoaded(TKAdLiveShopItemInfo tkAdLiveShopItemInfo);
    }

    public LiveShopItemHandler(ItemCallback callback) {
        this.callback = callback;
    }

    @Override // com.kwad.sdk.core.webview.message.WebViewHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decode("");
    }

    @Override // com.kwad.sdk.core.webview.message.WebViewHandler
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        try {
            Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + str);
            final TKAdLiveShopItemInfo tKAdLiveShopItemInfo = new TKAdLiveShopItemInfo();
            // Malformed JSON text throws here, so control jumps to the catch below and nothing is
            // posted to the UI thread.
            tKAdLiveShopItemInfo.parseJson(new JSONObject(str));
            ThrowableUtils.postOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    // The null check happens on the UI thread at delivery time, not when the call
                    // arrived.
                    if (LiveShopItemHandler.this.callback != null) {
                        LiveShopItemHandler.this.callback.onItemLoaded(tKAdLiveShopItemInfo);
                    }
                }
            });
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    @Override // com.kwad.sdk.core.webview.message.WebViewHandler
    public final void onDestroy() {
    }
}
