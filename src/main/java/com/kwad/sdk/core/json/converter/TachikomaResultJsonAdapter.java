/*
 * Converts an ErrorResponse between its fields (status, error code, error reason, network level)
 * and a JSONObject. Parsing sets every field from the JSON, using 0 or the empty string for absent
 * values. Serializing writes only non-zero numbers and non-empty strings, so those defaults drop
 * out of the output and come back unchanged on the next parse. The JsonParser2 methods cast the
 * model and delegate to the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.tachikoma.response.ErrorResponse;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaResultJsonAdapter implements JsonParser2 {
    public static void parseTachikomaResult(ErrorResponse tachikomaResult, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaResult.status = json.optString(StringDecoder.decode(""));
        // optString renders an explicit JSON null as the text "null"; that text, and a literal
        // "null" string, is mapped to empty so it reads like an absent key.
        if (JSONObject.NULL.toString().equals(tachikomaResult.status)) {
            tachikomaResult.status = "";
        }
        tachikomaResult.errorCode = json.optInt(StringDecoder.decode(""));
        tachikomaResult.errorReason = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(tachikomaResult.errorReason)) {
            tachikomaResult.errorReason = "";
        }
        tachikomaResult.networkLevel = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject tachikomaResultToJson(ErrorResponse tachikomaResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String status = tachikomaResult.status;
        // Null and empty strings are both skipped, so either one parses back as empty.
        if (status != null && !status.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), tachikomaResult.status);
        }
        int errorCode = tachikomaResult.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), errorCode);
        }
        String errorReason = tachikomaResult.errorReason;
        if (errorReason != null && !errorReason.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), tachikomaResult.errorReason);
        }
        int networkLevel = tachikomaResult.networkLevel;
        if (networkLevel != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkLevel);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseTachikomaResult((ErrorResponse) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return tachikomaResultToJson((ErrorResponse) jsonModel, json);
    }
}
