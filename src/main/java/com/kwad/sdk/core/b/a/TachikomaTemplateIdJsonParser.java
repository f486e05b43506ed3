/*
 * Moves the templateId string of a TkTemplateIdData to and from a JSONObject. A missing key or a
 * JSON null is read as "", and a null or empty templateId is left out when writing. The
 * JsonParser2 overrides just cast and delegate.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaTemplateIdJsonParser implements JsonParser2 {
    /**
     * Does nothing for a null jSONObject; otherwise templateId is always reassigned.
     */
    public static void readFromJson(com.kwad.components.core.webview.tachikoma.b.TkTemplateIdData model, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        model.templateId = jSONObject.optString(StringDecoder.decode(""));
        // The "null" that optString gives for a JSON null becomes "".
        if (JSONObject.NULL.toString().equals(model.templateId)) {
            model.templateId = "";
        }
    }

    /**
     * Returns the object passed in after filling it, or a new one when null.
     */
    public static JSONObject writeToJson(com.kwad.components.core.webview.tachikoma.b.TkTemplateIdData model, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null or "" templateId produces no key and is read back as "".
        if (model.templateId != null && !model.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), model.templateId);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((com.kwad.components.core.webview.tachikoma.b.TkTemplateIdData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((com.kwad.components.core.webview.tachikoma.b.TkTemplateIdData) jsonModel, jSONObject);
    }
}
