/*
 * Converts a ConfigData between its model and a JSONObject. It carries three string lists
 * (primaryList, secondaryList, extraList) and an int mode. Reading fills the lists and mode in
 * that order, each list rebuilt from a JSON array of strings. Writing always passes all three
 * lists to JsonUtils, but includes mode only when it is non-zero.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.filter.ConfigData;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringListInfoConverter implements JsonParser2 {
    public static void readFromJson(ConfigData configData, JSONObject jSONObject) {
        // A null object leaves the lists and mode untouched.
        if (jSONObject == null) {
            return;
        }
        // Each list is replaced before its key is checked, so a missing array gives an empty list.
        configData.primaryList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
        // This counter is used only by the third loop and is still 0 when that loop starts.
        int i = 0;
        if (optJSONArray != null) {
            for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                // Each element is cast to String, so the array must hold only strings; a number or
                // JSON null element throws ClassCastException, leaving later fields unassigned.
                configData.primaryList.add((String) optJSONArray.opt(i2));
            }
        }
        // mode becomes 0 when missing, the same value writeToJson omits.
        configData.mode = jSONObject.optInt(StringDecoder.decode(""));
        configData.secondaryList = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray2 != null) {
            for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
                configData.secondaryList.add((String) optJSONArray2.opt(i3));
            }
        }
        configData.extraList = new ArrayList();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray3 != null) {
            // Same string-only rule as the loops above, this time driven by the shared counter.
            while (i < optJSONArray3.length()) {
                configData.extraList.add((String) optJSONArray3.opt(i));
                i++;
            }
        }
    }

    public static JSONObject writeToJson(ConfigData configData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The lists are written whether empty or not; only mode is checked against zero.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), configData.primaryList);
        if (configData.mode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), configData.mode);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), configData.secondaryList);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), configData.extraList);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not a ConfigData.
        readFromJson((ConfigData) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeToJson((ConfigData) model, jSONObject);
    }
}
