/*
 * Converts the single text field of a TextHolder to and from JSON through static helpers that the
 * JsonParser2 overrides delegate to.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.TextHandler.TextHolder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TextJsonAdapter implements JsonParser2 {
    public static void parseText(TextHolder textHolder, JSONObject json) {
        if (json == null) {
            return;
        }
        textHolder.text = json.optString(StringDecoder.decode(""));
        // An explicit JSON null comes back from optString as "null" and is stored as empty, the
        // same as a missing key.
        if (JSONObject.NULL.toString().equals(textHolder.text)) {
            textHolder.text = "";
        }
    }

    public static JSONObject textToJson(TextHolder textHolder, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String text = textHolder.text;
        // Null and empty text are both omitted, so serializing either one and parsing it again
        // gives empty text.
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), textHolder.text);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseText((TextHolder) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return textToJson((TextHolder) jsonModel, json);
    }
}
