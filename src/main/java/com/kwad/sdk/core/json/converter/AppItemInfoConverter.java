/*
 * Maps an AppItemInfo's name and value strings to and from a JSONObject, with the JsonParser2
 * overrides casting the generic model and delegating to the static readFromJson and writeToJson.
 * Missing keys and JSON nulls read as "", and null or empty strings are left out when writing, so
 * both forms round-trip to "".
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.report.model.AppItemInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AppItemInfoConverter implements JsonParser2 {
    public static void readFromJson(AppItemInfo appItemInfo, JSONObject jSONObject) {
        // With a null object nothing is assigned and earlier values survive.
        if (jSONObject == null) {
            return;
        }
        appItemInfo.name = jSONObject.optString(StringDecoder.decode(""));
        // optString turns a JSON null into the text "null"; resetting it keeps "null" from being
        // stored as a real name.
        if (JSONObject.NULL.toString().equals(appItemInfo.name)) {
            appItemInfo.name = "";
        }
        appItemInfo.value = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appItemInfo.value)) {
            appItemInfo.value = "";
        }
    }

    public static JSONObject writeToJson(AppItemInfo appItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = appItemInfo.name;
        // An empty name is skipped rather than written as "".
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appItemInfo.name);
        }
        String str2 = appItemInfo.value;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appItemInfo.value);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readFromJson((AppItemInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeToJson((AppItemInfo) model, jSONObject);
    }
}
