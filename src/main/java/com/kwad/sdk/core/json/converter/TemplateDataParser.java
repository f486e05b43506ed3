/*
 * Converts template display data (a show time, a delay time and a data string) to and from a
 * JSONObject. The two times are longs with a 0 default, and the string defaults to empty with JSON
 * null mapped to empty. writeFields writes only non-default values, and the interface methods cast
 * and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TemplateDataParser implements JsonParser2 {
    public static void readFields(AdMatrixInfo.TemplateData templateData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong returns 0 when the key is missing or its value cannot be read as a number.
        templateData.templateShowTime = jSONObject.optLong(StringDecoder.decode(""));
        templateData.templateDelayTime = jSONObject.optLong(StringDecoder.decode(""));
        templateData.data = jSONObject.optString(StringDecoder.decode(""));
        // Keeps the literal "null" text from a JSON null out of the data field.
        if (JSONObject.NULL.toString().equals(templateData.data)) {
            templateData.data = "";
        }
    }

    public static JSONObject writeFields(AdMatrixInfo.TemplateData templateData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero time is omitted, and reading it back restores 0, so the round trip is unchanged.
        if (templateData.templateShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), templateData.templateShowTime);
        }
        if (templateData.templateDelayTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), templateData.templateDelayTime);
        }
        if (templateData.data != null && !templateData.data.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), templateData.data);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.TemplateData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.TemplateData) jsonModel, jSONObject);
    }
}
