// Stand-in for Kuaishou's ad SDK (com.kwad.components.core.webview.jshandler): a web page's call for the ad's
// conversion dialog. The dialog and the conversion it starts are not rebuilt here: handleJsCall builds the
// click options for the ad (subclasses add theirs) and reports the action done without showing a dialog.
package com.kwad.components.core.webview.jshandler;

import app.widget.core.StringDecoder;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.convert.helper.DownloadHelper;
import com.kwad.components.core.convert.helper.click.ClickOptions;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.handler.ad.AdInfoData;
import com.kwad.sdk.core.webview.handler.listener.DialogActionListener;
import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which ad the click options are built for depends on the download helper: when one is given, its
 * ad is used and the ad parsed from the page's data is ignored.
 */
public class DialogJsHandler implements WebViewHandler {
    public JsBridgeContext callerContext;
    @Nullable
    public DownloadHelper downloadHelper;
    @Nullable
    public DialogActionListener dialogListener;
    @Nullable
    public DialogInterface.OnDismissListener onDismissListener;

    public DialogJsHandler(@NonNull JsBridgeContext callerContext, @Nullable DownloadHelper downloadHelper,
                           @Nullable DialogActionListener dialogListener,
                           @Nullable DialogInterface.OnDismissListener onDismissListener) {
        this.callerContext = callerContext;
        this.downloadHelper = downloadHelper;
        this.dialogListener = dialogListener;
        this.onDismissListener = onDismissListener;
    }

    @Override
    @NonNull
    public String getKey() {
        return StringDecoder.decode("");
    }

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        AdInfoData adInfoData = new AdInfoData();
        try {
            adInfoData.parseJson(new JSONObject(data));
        } catch (JSONException e) {
            Logger2.printStackTraceOnly(e);
            callback.onError(-1, e.getMessage());
            return;
        }
        // When downloadHelper is null, adTemplate is whatever AdInfoData.parseJson produced, and
        // it may be null if the page sent no ad.
        AdTemplate adTemplate = downloadHelper != null ? downloadHelper.getAdTemplate() : adInfoData.adTemplate;
        buildClickOptions(new ClickOptions(), adInfoData, adTemplate);
        onActionDone();
        callback.onSuccess(null);
    }

    public ClickOptions buildClickOptions(ClickOptions builder, AdInfoData adInfoData, AdTemplate adTemplate) {
        return builder;
    }

    public void onActionDone() {
    }

    @Override
    public void onDestroy() {
        this.dialogListener = null;
        this.onDismissListener = null;
    }
}
