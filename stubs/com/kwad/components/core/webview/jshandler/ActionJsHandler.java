// Stand-in for Kuaishou's ad SDK (com.kwad.components.core.webview.jshandler): a web page's report of an ad
// action (its action type and extra data). The ad-log report and conversion it starts are not rebuilt here:
// processAction builds the log fields for the page's ad (subclasses add theirs) and hands them to reportConvert.
package com.kwad.components.core.webview.jshandler;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.adlog.builder.AdLogBuilder2;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionJsHandler implements WebViewHandler {
    public JsBridgeContext callerContext;

    public ActionJsHandler(JsBridgeContext callerContext) {
        this.callerContext = callerContext;
    }

    // The action a page reports: read by its registered converter.
    public static class ActionData extends BaseJsonParse {
        public int actionType;
        @Nullable
        public String extraJson;

        public int getActionType() {
            return actionType;
        }

        @Nullable
        public String getExtraJson() {
            return extraJson;
        }
    }

    @Override
    @NonNull
    public String getKey() {
        return StringDecoder.decode("");
    }

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        ActionData actionData = new ActionData();
        try {
            actionData.parseJson(new JSONObject(data));
        } catch (JSONException e) {
            Logger2.printStackTraceOnly(e);
            callback.onError(-1, e.getMessage());
            return;
        }
        processAction(actionData);
        callback.onSuccess(null);
    }

    // Builds the action's log for the page's ad and hands it to reportConvert; nothing when the page has no ad.
    public void processAction(@NonNull ActionData actionData) {
        AdTemplate adTemplate = callerContext != null ? callerContext.mAdTemplate : null;
        if (adTemplate == null) {
            return;
        }
        AdLogBuilder2 adLogBuilder2 = new AdLogBuilder2().setActionType(actionData.getActionType());
        onBuildAdLog(adLogBuilder2);
        reportConvert(true, adTemplate, toJson(actionData.getExtraJson()), adLogBuilder2);
    }

    public void onBuildAdLog(AdLogBuilder2 adLogBuilder2) {
    }

    public void reportConvert(boolean success, AdTemplate adTemplate, @Nullable JSONObject extraData,
                              @Nullable AdLogBuilder2 adLogBuilder2) {
    }

    @Nullable
    private static JSONObject toJson(@Nullable String extraJson) {
        if (extraJson == null) {
            return null;
        }
        try {
            return new JSONObject(extraJson);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public void onDestroy() {
    }
}
