/*
 * Serializes AnrReason, a crash-report message with a tag, a short message and a long message, to
 * and from a JSONObject. The JsonParser2 overrides cast and delegate to the static fillFromJson
 * and toJson, using keys from StringDecoder.a. All three fields are strings handled the same way:
 * they read as empty when missing or JSON null, and are written only when non-null and non-empty.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AnrReasonJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((AnrReason) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AnrReason) jsonModel, jSONObject);
    }

    /**
     * The model is left untouched when the JSON is null; otherwise all three fields are replaced.
     */
    public static void fillFromJson(AnrReason anrReason, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        anrReason.mTag = jSONObject.optString(StringDecoder.a(""));
        // Turns the text of JSONObject.NULL into an empty string, so callers never see that
        // literal word as a tag.
        if (JSONObject.NULL.toString().equals(anrReason.mTag)) {
            anrReason.mTag = "";
        }
        anrReason.mShortMsg = jSONObject.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(anrReason.mShortMsg)) {
            anrReason.mShortMsg = "";
        }
        anrReason.mLongMsg = jSONObject.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(anrReason.mLongMsg)) {
            anrReason.mLongMsg = "";
        }
    }

    public static JSONObject toJson(AnrReason anrReason, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // If all three strings are empty or null, the returned object gains no keys at all.
        String str = anrReason.mTag;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), anrReason.mTag);
        }
        String str2 = anrReason.mShortMsg;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), anrReason.mShortMsg);
        }
        String str3 = anrReason.mLongMsg;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), anrReason.mLongMsg);
        }
        return jSONObject;
    }
}
