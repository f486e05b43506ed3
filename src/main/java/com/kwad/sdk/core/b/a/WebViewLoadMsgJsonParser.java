/*
 * Reads and writes the five fields of a WebViewLoadMsg as JSON; the JsonParser2 overrides cast the
 * model and hand off to the static methods. Each text field read as the text null is cleared to
 * empty. The writer drops empty or null text and a zero state, so a field at its default never
 * appears in the output.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewLoadMsgJsonParser implements JsonParser2 {

    public static void readFromJson(WebViewLoadMsg obj, JSONObject object) {
        if (object == null) {
            return;
        }
        obj.url = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.url)) {
            obj.url = "";
        }
        // optInt gives 0 for a missing or unparseable value, which is the same value the writer
        // treats as unset.
        obj.state = object.optInt(StringDecoder.decode(""));
        obj.interval = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.interval)) {
            obj.interval = "";
        }

        obj.failReason =
                object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.failReason)) {
            obj.failReason = "";
        }
        // interval and costTime are kept as text. optString also turns a numeric JSON value into
        // its text, so a value of 12 is read as "12".
        obj.costTime = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.costTime)) {
            obj.costTime = "";
        }
    }

    public static JSONObject writeToJson(WebViewLoadMsg obj, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (obj.url != null && !obj.url.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.url);
        }
        if (obj.state != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.state);
        }
        if (obj.interval != null && !obj.interval.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.interval);
        }
        if (obj.failReason != null && !obj.failReason.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.failReason);
        }

        if (obj.costTime != null && !obj.costTime.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.costTime);
        }
        return object;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((WebViewLoadMsg) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((WebViewLoadMsg) jsonModel, jsonObject);
    }
}
