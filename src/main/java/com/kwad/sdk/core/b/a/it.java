/*
 * Maps one boolean field of a model to and from a JSONObject. The static methods do the work, and
 * the interface methods cast the JsonModel before delegating.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class it implements JsonParser2 {
    public static void readFromJson(com.kwad.components.ad.reward.k.s.a model, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean gives false when the key is absent or not convertible, overwriting any
        // earlier value.
        model.xy = jSONObject.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject writeToJson(com.kwad.components.ad.reward.k.s.a model, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written, matching the false default on reading.
        if (model.xy) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), model.xy);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((com.kwad.components.ad.reward.k.s.a) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((com.kwad.components.ad.reward.k.s.a) jsonModel, jSONObject);
    }
}
