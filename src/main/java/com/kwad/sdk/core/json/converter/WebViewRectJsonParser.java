/*
 * Converts a web view rectangle, made of double x and y plus int width and height, to and from a
 * JSONObject. parseJson and toJson cast the generic model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.handler.ad.WebViewRectInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewRectJsonParser implements JsonParser2 {
    public static void parseWebViewRect(WebViewRectInfo webViewRectInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // Unlike the ints below, optDouble returns NaN rather than 0 for a missing or
            // non-numeric key. An absent x or y is therefore NaN after parsing.
            webViewRectInfo.x = jsonObject.optDouble(StringDecoder.decode(""));
            webViewRectInfo.y = jsonObject.optDouble(StringDecoder.decode(""));
            webViewRectInfo.width = jsonObject.optInt(StringDecoder.decode(""));
            webViewRectInfo.height = jsonObject.optInt(StringDecoder.decode(""));
        }
    }

    /**
     * Each value is written only when it is non-zero. For the doubles the test is != 0.0, so -0.0
     * is also omitted. A non-null jsonObject is filled in place and returned.
     */
    public static JSONObject toWebViewRectJson(WebViewRectInfo webViewRectInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        double x = webViewRectInfo.x;
        if (x != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), x);
        }
        double y = webViewRectInfo.y;
        if (y != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), y);
        }
        int width = webViewRectInfo.width;
        if (width != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), width);
        }
        int height = webViewRectInfo.height;
        if (height != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), height);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseWebViewRect((WebViewRectInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toWebViewRectJson((WebViewRectInfo) model, jsonObject);
    }
}
