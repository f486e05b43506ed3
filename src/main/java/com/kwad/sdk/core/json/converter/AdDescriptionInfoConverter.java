/*
 * Maps a StackRule's className and methodName strings to and from a JSONObject. The static
 * readFromJson and writeToJson do the work, and the JsonParser2 overrides cast the generic
 * JsonModel and delegate to them. Reading turns absent or JSON-null values into empty strings, and
 * writing drops null or empty strings, so an empty field and a missing key read back the same.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.config.DownloadGlobals.BlockConfig.StackRule;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdDescriptionInfoConverter implements JsonParser2 {
    public static void readFromJson(StackRule stackRule, JSONObject jSONObject) {
        // A null object leaves both fields as they were, whereas an object lacking these keys
        // resets both to "".
        if (jSONObject == null) {
            return;
        }
        stackRule.className = jSONObject.optString(StringDecoder.decode(""));
        // optString renders a JSON null as the text "null", so {key: null} would otherwise store
        // "null"; a real string "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(stackRule.className)) {
            stackRule.className = "";
        }
        stackRule.methodName = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(stackRule.methodName)) {
            stackRule.methodName = "";
        }
    }

    public static JSONObject writeToJson(StackRule stackRule, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = stackRule.className;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), stackRule.className);
        }
        String str2 = stackRule.methodName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), stackRule.methodName);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a StackRule.
        readFromJson((StackRule) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeToJson((StackRule) model, jSONObject);
    }
}
