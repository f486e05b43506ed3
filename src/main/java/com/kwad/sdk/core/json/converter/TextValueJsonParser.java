/*
 * Converts the textValue string of TextValueHandler.TextParams to and from a JSONObject, keyed by
 * a StringDecoder.decode result. The instance methods cast the generic model and forward to the
 * static ones.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TextValueJsonParser implements JsonParser2 {

    /**
     * Returns without touching model when json is null. Otherwise textValue is always reassigned,
     * and it becomes empty text when the key is missing or holds JSON null.
     */
    public static void parseFromJson(com.kwad.components.core.webview.jshandler.TextValueHandler.TextParams model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.textValue = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.textValue)) {
            model.textValue = "";
        }
    }

    public static JSONObject toJson(com.kwad.components.core.webview.jshandler.TextValueHandler.TextParams model, JSONObject json) {
        // A null json gets a fresh JSONObject. A null or empty textValue then adds no key, so the
        // result may be an empty object.
        if (json == null) {
            json = new JSONObject();
        }
        String value = model.textValue;
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.textValue);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFromJson((com.kwad.components.core.webview.jshandler.TextValueHandler.TextParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((com.kwad.components.core.webview.jshandler.TextValueHandler.TextParams) model, json);
    }

}
