/*
 * Converts a TachikomaPageParams, with its url, title and canGoBack flag, to and from JSON under
 * keys from StringDecoder.decode. The static methods do the mapping, and the JsonParser2 overrides
 * cast the JsonModel and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaPageJsonParser implements JsonParser2 {
    public static void parseJson(com.kwad.components.core.webview.tachikoma.response.TachikomaPageParams pageParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        pageParams.url = jsonObject.optString(StringDecoder.decode(""));
        // A JSON null comes back from optString as the text "null" and is cleared to an empty
        // string.
        if (JSONObject.NULL.toString().equals(pageParams.url)) {
            pageParams.url = "";
        }
        pageParams.title = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(pageParams.title)) {
            pageParams.title = "";
        }
        // optBoolean returns false when the key is missing or the value is neither a boolean nor a
        // "true"/"false" string.
        pageParams.canGoBack = jsonObject.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(com.kwad.components.core.webview.tachikoma.response.TachikomaPageParams pageParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (pageParams.url != null && !pageParams.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), pageParams.url);
        }
        if (pageParams.title != null && !pageParams.title.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), pageParams.title);
        }
        // Only a true flag is written; false is the parse default, so omitting it loses nothing.
        if (pageParams.canGoBack) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), pageParams.canGoBack);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any model other than TachikomaPageParams.
        parseJson((com.kwad.components.core.webview.tachikoma.response.TachikomaPageParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.components.core.webview.tachikoma.response.TachikomaPageParams) jsonModel, jsonObject);
    }
}
