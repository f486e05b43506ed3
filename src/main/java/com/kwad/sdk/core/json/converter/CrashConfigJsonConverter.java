/*
 * Reads and writes a crash-filter configuration: three lists of strings and a double ratio.
 * Parsing rebuilds each list from its JSON array, and writing puts all four values back with no
 * check for empty or zero. The interface methods cast the generic model and delegate to the static
 * pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.CrashConfig;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashConfigJsonConverter implements JsonParser2 {
    /**
     * Returns at once for a null JSON object, leaving the lists and ratio as they were.
     */
    public static void parseCrashConfig(CrashConfig crashConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A fresh list replaces the old one on every parse, even when the array key is missing, so
        // earlier entries are dropped and the field ends up as a list that is empty when no array
        // is present.
        crashConfig.ignoredPackages = new ArrayList<>();
        JSONArray optJSONArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray != null) {
            int i = 0;
            // Copies the elements in array order, so a three-element array yields a three-entry
            // list with the same order.
            while (i < optJSONArray.length()) {
                crashConfig.ignoredPackages.add((String) optJSONArray.opt(i));
                i++;
            }
        }
        crashConfig.ignoredClasses = new ArrayList<>();
        JSONArray optJSONArray2 = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray2 != null) {
            int i2 = 0;
            while (i2 < optJSONArray2.length()) {
                crashConfig.ignoredClasses.add((String) optJSONArray2.opt(i2));
                i2++;
            }
        }
        crashConfig.ignoredMethods = new ArrayList<>();
        JSONArray optJSONArray3 = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray3 != null) {
            int i3 = 0;
            while (i3 < optJSONArray3.length()) {
                crashConfig.ignoredMethods.add((String) optJSONArray3.opt(i3));
                i3++;
            }
        }
        // When the key is missing or not numeric, the ratio falls back to the number parsed from a
        // second decoded string.
        crashConfig.ratio = jsonObject.optDouble(StringDecoder.decode(""), new Double(StringDecoder.decode("")).doubleValue());
    }

    public static JSONObject toCrashConfigJson(CrashConfig crashConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Unlike most converters here, the lists and the ratio are written without a zero or empty
        // check, so a ratio of 0 is still emitted.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), crashConfig.ignoredPackages);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), crashConfig.ignoredClasses);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), crashConfig.ignoredMethods);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), crashConfig.ratio);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseCrashConfig((CrashConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toCrashConfigJson((CrashConfig) jsonModel, jsonObject);
    }
}
