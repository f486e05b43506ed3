/*
 * Converts a size record's int height to and from a JSONObject. The interface methods cast the
 * generic model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.tachikoma.response.TachikomaSizeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaSizeJsonParser implements JsonParser2 {
    /**
     * A null input leaves height unchanged. A missing or non-numeric key sets it to 0.
     */
    public static void parseTachikomaSize(TachikomaSizeInfo tachikomaSizeInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            tachikomaSizeInfo.height = jsonObject.optInt(StringDecoder.decode(""));
        }
    }

    /**
     * A height of 0 is not written and parses back as 0, so only a non-zero height such as 250
     * appears in the output.
     */
    public static JSONObject toTachikomaSizeJson(TachikomaSizeInfo tachikomaSizeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int height = tachikomaSizeInfo.height;
        if (height != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), height);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseTachikomaSize((TachikomaSizeInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toTachikomaSizeJson((TachikomaSizeInfo) model, jsonObject);
    }
}
