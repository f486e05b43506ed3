/*
 * Wraps a single nested AdMatrixInfo.AdInteractionInfo. parseJson builds a fresh one from a nested
 * object, and toJson hands the field to JsonUtils.putJsonModel. The interface overrides cast and
 * delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NeoVideoInfoJsonCodec implements JsonParser2 {

    public static void parseJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jSONObject) {
                if (jSONObject == null) {
            return;
        }
        // A new instance replaces any previous one before parsing, so no values from an earlier
        // parse carry over. optJSONObject gives null when the key is missing or does not hold an
        // object, and that null is what the nested parseJson receives.
        neoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        neoVideoInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject toJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jSONObject) {
                JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // Unlike the other codecs, the field is passed on here with no null check.
        JsonUtils.putJsonModel(jSONObject2, StringDecoder.decode(""), neoVideoInfo.interactionInfo);
        return jSONObject2;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
                parseJson((AdMatrixInfo.NeoVideoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
                return toJson((AdMatrixInfo.NeoVideoInfo) jsonModel, jSONObject);
    }

}
