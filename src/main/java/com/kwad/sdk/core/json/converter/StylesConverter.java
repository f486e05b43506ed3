/*
 * Converts a Styles model's templateList to and from a JSON array under one key. Each element is
 * parsed by a freshly created MatrixTemplate. The JsonParser2 overrides cast the generic model and
 * delegate to readFromJson and writeToJson.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StylesConverter implements JsonParser2 {
    public static void readFromJson(AdMatrixInfo.Styles styles, JSONObject jSONObject) {
        // A null object leaves the current templateList in place.
        if (jSONObject == null) {
            return;
        }
        // The list is replaced up front, so a missing or non-array value yields an empty list.
        styles.templateList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdMatrixInfo.MatrixTemplate matrixTemplate = new AdMatrixInfo.MatrixTemplate();
                // A non-object element makes optJSONObject return null, but a template is still
                // added, keeping the list length equal to the array length.
                matrixTemplate.parseJson(optJSONArray.optJSONObject(i));
                styles.templateList.add(matrixTemplate);
            }
        }
    }

    public static JSONObject writeToJson(AdMatrixInfo.Styles styles, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The list goes to putValue even when empty, with no emptiness check.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), styles.templateList);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readFromJson((AdMatrixInfo.Styles) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.Styles) model, jSONObject);
    }
}
