/*
 * Converts an AdMatrixInfo.MatrixTag (a style id, a type string and a hide flag) to and from JSON,
 * writing only non-default values. The reader turns a JSON null type into an empty string, which
 * matches the writer's empty-string check.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MatrixTagParser implements JsonParser2 {
    public static void fillFromJson(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        if (json == null) {
            return;
        }
        matrixTag.styleId = json.optInt(StringDecoder.decode(""));
        matrixTag.type = json.optString(StringDecoder.decode(""));
        // optString reports a JSON null as the text "null". Mapping it to "" means a null on input
        // is dropped on output, not written back as the string "null".
        if (JSONObject.NULL.toString().equals(matrixTag.type)) {
            matrixTag.type = "";
        }
        matrixTag.isHide = json.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        if (matrixTag.styleId != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), matrixTag.styleId);
        }
        String type = matrixTag.type;
        // Null and empty types are both left out, which matches what the reader produces for a
        // missing key.
        if (type != null && !type.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), matrixTag.type);
        }
        if (matrixTag.isHide) {
            JsonUtils.putValue(result, StringDecoder.decode(""), matrixTag.isHide);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((AdMatrixInfo.MatrixTag) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.MatrixTag) model, json);
    }
}
