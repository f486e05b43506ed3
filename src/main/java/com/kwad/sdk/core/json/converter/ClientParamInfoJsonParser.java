/*
 * Maps ReportConfig.ActivityRule, a pair of name and value strings, to and from a JSONObject
 * through static helpers that the casting JsonParser2 overrides call. Missing or JSON-null strings
 * read as empty, and empty or null strings are not written.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.trace.ReportConfig.ActivityRule;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Although the name refers to client parameters, it handles only ActivityRule; passing any other
 * JsonModel fails with ClassCastException.
 */
public final class ClientParamInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((ActivityRule) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((ActivityRule) jsonModel, jSONObject);
    }

    public static void fillFromJson(ActivityRule activityRule, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        activityRule.name = jSONObject.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(activityRule.name)) {
            activityRule.name = "";
        }
        activityRule.value = jSONObject.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(activityRule.value)) {
            activityRule.value = "";
        }
    }

    /**
     * When the caller passes an object, it is reused, so any keys other than these two stay in
     * place, and that same object is returned.
     */
    public static JSONObject toJson(ActivityRule activityRule, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = activityRule.name;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), activityRule.name);
        }
        String str2 = activityRule.value;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), activityRule.value);
        }
        return jSONObject;
    }
}
