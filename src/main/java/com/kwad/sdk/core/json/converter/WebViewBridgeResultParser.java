/*
 * Converts an ExtraInfo to and from a JSONObject: a type code, a message and a nested
 * WebViewRectInfo. The nested part is handed to WebViewRectInfo's own parseJson on read and to
 * JsonUtils.putModel on write.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.handler.ad.ExtraInfo;
import com.kwad.sdk.core.webview.handler.ad.WebViewRectInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewBridgeResultParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((ExtraInfo) jsonModel, json);
    }

    public static void parseFields(ExtraInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.type = json.optInt(StringDecoder.decode(""));
        info.message = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.message)) {
            info.message = "";
        }
        // A new WebViewRectInfo replaces any existing one on every non-null parse. It is created
        // before the sub-object is parsed, and optJSONObject returns null when the key is missing
        // or does not hold an object.
        info.rectInfo = new WebViewRectInfo();
        info.rectInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ExtraInfo) jsonModel, json);
    }

    public static JSONObject writeFields(ExtraInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (info.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.type);
        }
        if (info.message != null && !info.message.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.message);
        }
        // The nested rect model goes to putModel without the default check used for type and
        // message.
        JsonUtils.putModel(json, StringDecoder.decode(""), info.rectInfo);
        return json;
    }
}
