/*
 * Converts TextValueHandler.IntTriple, three ints named first, second and third, to and from JSON,
 * with keys from StringDecoder.decode.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class IntTripleJsonParser implements JsonParser2 {

    public static void parseFromJson(com.kwad.components.core.webview.jshandler.TextValueHandler.IntTriple model, JSONObject json) {
        if (json == null) {
            return;
        }
        // All three fields are overwritten. A missing or non-numeric value becomes 0 instead of
        // keeping the previous field value.
        model.first = json.optInt(StringDecoder.decode(""));
        model.second = json.optInt(StringDecoder.decode(""));
        model.third = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(com.kwad.components.core.webview.jshandler.TextValueHandler.IntTriple model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is written only when non-zero. For example, first=5, second=0 and third=-2
        // gives two keys, and parsing that back sets second to 0, which matches the input.
        int first = model.first;
        if (first != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), first);
        }
        int second = model.second;
        if (second != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), second);
        }
        int third = model.third;
        if (third != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), third);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFromJson((com.kwad.components.core.webview.jshandler.TextValueHandler.IntTriple) model, json);
    }

    /**
     * The cast binds the call to the static overload, and a model of any other type throws
     * ClassCastException.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((com.kwad.components.core.webview.jshandler.TextValueHandler.IntTriple) model, json);
    }

}
