/*
 * Converts a web-view settings model to and from JSON: a flag, a title, an int type and a nested
 * extra-info model. Scalars follow the usual skip-when-unset rule when written, while the nested
 * model is always rebuilt on parse and always passed to JsonUtils.putJsonModel on write. The
 * interface methods cast the generic model and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.WebViewParamsHandler.WebViewParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.handler.ad.ExtraInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewParamsJsonConverter implements JsonParser2 {
    /**
     * Returns early for a null JSON, leaving every field, including extraInfo, as it was.
     */
    public static void parseWebViewParams(WebViewParams webViewParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean gives false when the key is missing or not a boolean.
        webViewParams.enabled = jsonObject.optBoolean(StringDecoder.decode(""));
        webViewParams.title = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewParams.title)) {
            webViewParams.title = "";
        }
        webViewParams.type = jsonObject.optInt(StringDecoder.decode(""));
        // A new ExtraInfo replaces any earlier one before parsing, so it is filled only from this
        // JSON's nested object, which optJSONObject returns as null when absent.
        webViewParams.extraInfo = new ExtraInfo();
        webViewParams.extraInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject toWebViewParamsJson(WebViewParams webViewParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // false, an empty title and a type of 0 are left out, so each reads back as its parse
        // default.
        if (webViewParams.enabled) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webViewParams.enabled);
        }
        if (webViewParams.title != null && !webViewParams.title.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webViewParams.title);
        }
        if (webViewParams.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webViewParams.type);
        }
        // The nested model is handed to putJsonModel with no null or empty check, unlike the
        // scalar fields above.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(""), webViewParams.extraInfo);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseWebViewParams((WebViewParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toWebViewParamsJson((WebViewParams) jsonModel, jsonObject);
    }
}
