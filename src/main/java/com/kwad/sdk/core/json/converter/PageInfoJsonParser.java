/*
 * Reads and writes the single int pageType of a PageInfo under a key from StringDecoder.decode,
 * with JsonParser2 overrides that cast the JsonModel and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PageInfoJsonParser implements JsonParser2 {
    public static void parseJson(PageInfo pageInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // Missing or non-numeric values read as 0.
        pageInfo.pageType = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(PageInfo pageInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is left out, so it round-trips through the optInt default.
        if (pageInfo.pageType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), pageInfo.pageType);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((PageInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((PageInfo) jsonModel, jsonObject);
    }
}
