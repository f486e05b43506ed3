/*
 * Converts a single int flag to and from a JSONObject. parseJson and toJson cast the generic model
 * and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.tachikoma.response.TachikomaFlagInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaFlagJsonParser implements JsonParser2 {
    /**
     * A null input leaves the flag unchanged. A missing or non-numeric key sets it to 0.
     */
    public static void parseTachikomaFlag(TachikomaFlagInfo tachikomaFlagInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            tachikomaFlagInfo.flag = jsonObject.optInt(StringDecoder.decode(""));
        }
    }

    /**
     * A flag of 0 is omitted, and the parse side reads that back as 0. Other values, such as 3,
     * are written.
     */
    public static JSONObject toTachikomaFlagJson(TachikomaFlagInfo tachikomaFlagInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int flag = tachikomaFlagInfo.flag;
        if (flag != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), flag);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseTachikomaFlag((TachikomaFlagInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toTachikomaFlagJson((TachikomaFlagInfo) model, jsonObject);
    }
}
