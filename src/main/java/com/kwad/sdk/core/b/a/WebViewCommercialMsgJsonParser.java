/*
 * Fills a WebViewCommercialMsg from JSON and writes it back; the JsonParser2 methods cast the
 * model and delegate to the static pair. String fields read as the text null become empty. The
 * writer skips empty or null strings and a zero rate, so such fields vanish from the output. The
 * two nested JSON objects are read and written as they are.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewCommercialMsgJsonParser implements JsonParser2 {

    public static void readFromJson(WebViewCommercialMsg obj, JSONObject object) {
        if (object == null) {
            return;
        }
        // optString turns a JSON null into the text null, the same as JSONObject.NULL.toString(),
        // so each string field is checked against it and cleared. A missing key already gives an
        // empty string.
        obj.category = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.category)) {
            obj.category = "";
        }
        obj.tag = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.tag)) {
            obj.tag = "";
        }
        obj.primaryKey =
                object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.primaryKey)) {
            obj.primaryKey = "";
        }

        // optJSONObject gives null when the key is missing or holds something other than an
        // object, so msg and extraParam may be null after reading.
        obj.msg =
                object.optJSONObject(StringDecoder.decode(""));

        obj.extraParam =
                object.optJSONObject(StringDecoder.decode(""));
        obj.eventId = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.eventId)) {
            obj.eventId = "";
        }
        // optDouble gives NaN for a missing or non-numeric value, and rate gets no clearing step
        // like the strings do.
        obj.rate = object.optDouble(StringDecoder.decode(""));
        obj.suffixRatio =
                object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.suffixRatio)) {
            obj.suffixRatio = "";
        }
    }

    public static JSONObject writeToJson(WebViewCommercialMsg obj, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (obj.category != null && !obj.category.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.category);
        }
        if (obj.tag != null && !obj.tag.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.tag);
        }
        if (obj.primaryKey != null && !obj.primaryKey.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.primaryKey);
        }
        // Unlike the string fields around them, msg and extraParam are passed to putValue with no
        // emptiness test.
        JsonUtils.putValue(object, StringDecoder.decode(""), obj.msg);
        JsonUtils.putValue(object, StringDecoder.decode(""), obj.extraParam);
        if (obj.eventId != null && !obj.eventId.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.eventId);
        }
        if (obj.rate != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.rate);
        }
        if (obj.suffixRatio != null && !obj.suffixRatio.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.suffixRatio);
        }
        return object;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((WebViewCommercialMsg) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson(
                (WebViewCommercialMsg) jsonModel, jsonObject);
    }
}
