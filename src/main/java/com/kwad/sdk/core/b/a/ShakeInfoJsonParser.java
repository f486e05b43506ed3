/*
 * Moves an AdMatrixInfo.ShakeInfo between its fields and a JSONObject. The reader fills title,
 * subtitle, acceleration, clickDisabled and componentIndex with opt getters. The writer drops any
 * field at its default of "", 0 or false, so a round trip gives back the same values. The
 * JsonParser2 overrides cast and delegate to the static pair.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ShakeInfoJsonParser implements JsonParser2 {
    /**
     * A null jSONObject leaves shakeInfo unchanged. Otherwise all five fields are reassigned.
     */
    public static void readFromJson(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        shakeInfo.title = jSONObject.optString(StringDecoder.decode(""));
        // A JSON null arrives from optString as "null" and is stored as "".
        if (JSONObject.NULL.toString().equals(shakeInfo.title)) {
            shakeInfo.title = "";
        }
        shakeInfo.subtitle = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(shakeInfo.subtitle)) {
            shakeInfo.subtitle = "";
        }
        shakeInfo.acceleration = jSONObject.optInt(StringDecoder.decode(""));
        // optBoolean gives false when the key is missing.
        shakeInfo.clickDisabled = jSONObject.optBoolean(StringDecoder.decode(""));
        shakeInfo.componentIndex = jSONObject.optInt(StringDecoder.decode(""));
    }

    /**
     * Fills and returns the caller's object, or a new one when null is passed.
     */
    public static JSONObject writeToJson(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (shakeInfo.title != null && !shakeInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), shakeInfo.title);
        }
        if (shakeInfo.subtitle != null && !shakeInfo.subtitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), shakeInfo.subtitle);
        }
        if (shakeInfo.acceleration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), shakeInfo.acceleration);
        }
        // Only true is written. A false clickDisabled adds no key, and readFromJson then yields
        // false again.
        if (shakeInfo.clickDisabled) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), shakeInfo.clickDisabled);
        }
        // A componentIndex of 0 is skipped, so index 0 and an absent key read back the same.
        if (shakeInfo.componentIndex != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), shakeInfo.componentIndex);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdMatrixInfo.ShakeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.ShakeInfo) jsonModel, jSONObject);
    }
}
