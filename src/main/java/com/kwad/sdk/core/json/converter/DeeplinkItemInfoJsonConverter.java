/*
 * Converts a deeplink entry between JSON and two integer lists plus a URL string. Parsing rebuilds
 * both lists from JSON arrays and clears a null URL to "". Writing emits both lists with no
 * condition but the URL only when it is set. The interface methods cast the generic model and
 * delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeeplinkItemInfoJsonConverter implements JsonParser2 {
    /**
     * Does nothing for a null JSON; otherwise both lists are replaced and the URL is overwritten.
     */
    public static void parseDeeplinkItemInfo(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each parse starts a new list even when the array key is absent, so old entries never
        // carry over and an absent array leaves an empty list.
        deeplinkItemInfo.sceneConf = new ArrayList<>();
        JSONArray optJSONArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray != null) {
            int i = 0;
            // Elements are added in array order and cast to Integer, so the list mirrors the array
            // one to one.
            while (i < optJSONArray.length()) {
                deeplinkItemInfo.sceneConf.add((Integer) optJSONArray.opt(i));
                i++;
            }
        }
        deeplinkItemInfo.areaConf = new ArrayList<>();
        JSONArray optJSONArray2 = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray2 != null) {
            int i2 = 0;
            while (i2 < optJSONArray2.length()) {
                deeplinkItemInfo.areaConf.add((Integer) optJSONArray2.opt(i2));
                i2++;
            }
        }
        deeplinkItemInfo.url = jsonObject.optString(StringDecoder.decode(""));
        // A JSON null read back as "null" is cleared to "", which matches how the writer treats an
        // empty URL.
        if (JSONObject.NULL.toString().equals(deeplinkItemInfo.url)) {
            deeplinkItemInfo.url = "";
        }
    }

    public static JSONObject toDeeplinkItemInfoJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Both lists are passed to JsonUtils.putValue with no emptiness check, unlike the URL
        // below.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), deeplinkItemInfo.sceneConf);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), deeplinkItemInfo.areaConf);
        // Skips a null or empty URL, so an entry parsed from JSON without a URL writes back
        // without one.
        if (deeplinkItemInfo.url != null && !deeplinkItemInfo.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), deeplinkItemInfo.url);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseDeeplinkItemInfo((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toDeeplinkItemInfoJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, jsonObject);
    }
}
