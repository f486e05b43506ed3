/*
 * Translates TachikomaResult, a status, an error code and an error message, to and from a
 * JSONObject whose keys come from StringDecoder.decode. The reader fills an existing result in
 * place, and the writer omits default values. parseJson and toJson cast the model and delegate to
 * them.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.tachikoma.action.TachikomaAction.TachikomaResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaResultJsonParser implements JsonParser2 {
    public static void readTachikomaResult(TachikomaResult tachikomaResult, JSONObject json) {
        if (json == null) {
            return;
        }
        // Absent keys give 0 through optInt, so status and errorCode are 0 after a read whenever
        // the JSON lacks them.
        tachikomaResult.status = json.optInt(StringDecoder.decode(""));
        tachikomaResult.errorCode = json.optInt(StringDecoder.decode(""));
        tachikomaResult.errorMsg = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(tachikomaResult.errorMsg)) {
            tachikomaResult.errorMsg = "";
        }
    }

    public static JSONObject writeTachikomaResult(TachikomaResult tachikomaResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (tachikomaResult.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), tachikomaResult.status);
        }
        if (tachikomaResult.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), tachikomaResult.errorCode);
        }
        // An empty or null errorMsg produces no key, and reading that JSON yields the empty
        // string, so a null message becomes empty after a round trip.
        if (tachikomaResult.errorMsg != null && !tachikomaResult.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), tachikomaResult.errorMsg);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        readTachikomaResult((TachikomaResult) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeTachikomaResult((TachikomaResult) object, json);
    }
}
