/*
 * Maps a KeyValuePair's key and value strings to and from a JSONObject. The JsonParser2 overrides
 * cast the generic model and delegate to the static readFromJson and writeToJson. Absent keys and
 * JSON nulls read as "", and null or empty strings are not written, so an empty value and a
 * missing key are indistinguishable after a round trip.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.KeyValueHandler.KeyValuePair;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class KeyValueConverter implements JsonParser2 {
    public static void readFromJson(KeyValuePair keyValuePair, JSONObject jSONObject) {
        // A null object is a no-op; the pair keeps any previous key and value.
        if (jSONObject == null) {
            return;
        }
        keyValuePair.key = jSONObject.optString(StringDecoder.decode(""));
        // optString gives the text "null" for a JSON null, which is turned back into "" here.
        if (JSONObject.NULL.toString().equals(keyValuePair.key)) {
            keyValuePair.key = "";
        }
        keyValuePair.value = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(keyValuePair.value)) {
            keyValuePair.value = "";
        }
    }

    public static JSONObject writeToJson(KeyValuePair keyValuePair, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = keyValuePair.key;
        // An empty key is omitted from the output, not written as "".
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), keyValuePair.key);
        }
        String str2 = keyValuePair.value;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), keyValuePair.value);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not a KeyValuePair.
        readFromJson((KeyValuePair) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeToJson((KeyValuePair) model, jSONObject);
    }
}
