/*
 * Reads and writes the single int version field of a model to and from a JSON object, with the
 * interface methods casting and delegating to the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.tachikoma.response.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaInfoJsonConverter implements JsonParser2 {
    /**
     * Does nothing for a null JSON; a missing or non-numeric key sets version to 0.
     */
    public static void parseTachikomaInfo(TachikomaInfo tachikomaInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        tachikomaInfo.version = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toTachikomaInfoJson(TachikomaInfo tachikomaInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A version of 0 is not written, matching the parse default, so it round-trips as absent.
        if (tachikomaInfo.version != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), tachikomaInfo.version);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseTachikomaInfo((TachikomaInfo) jsonModel, jsonObject);
    }

    /**
     * Returns the given object, or a new one when it is null, after the version has been added.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toTachikomaInfoJson((TachikomaInfo) jsonModel, jsonObject);
    }
}
