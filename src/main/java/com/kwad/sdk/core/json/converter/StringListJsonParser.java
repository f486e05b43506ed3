/*
 * Converts the keywords list of a FilterConfig to and from a JSON array under one decoded key; the
 * instance methods cast the JsonModel and delegate to the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.report.FilterConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringListJsonParser implements com.kwad.sdk.core.JsonParser2 {

    public static void fromJson(FilterConfig filterConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The list is replaced before reading, so a missing or non-array key leaves an empty list
        // rather than the previous contents.
        filterConfig.keywords = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String; a non-string element throws ClassCastException
                // and ends the loop with the earlier items already added.
                filterConfig.keywords.add((String) optJSONArray.opt(i));
            }
        }
    }

    public static JSONObject toJson(FilterConfig filterConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), filterConfig.keywords);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((FilterConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((FilterConfig) jsonModel, jSONObject);
    }
}
