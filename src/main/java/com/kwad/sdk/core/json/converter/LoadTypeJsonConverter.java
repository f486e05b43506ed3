/*
 * Converts the single int loadType of a LoadType message to and from JSON under a key decoded by
 * StringDecoder. The JsonParser2 overrides cast and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.LoadTypeHandler.LoadType;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LoadTypeJsonConverter
        implements JsonParser2 {
    public static void parseLoadType(LoadType target, JSONObject json) {
        if (json == null) {
            return;
        }
        // A null json leaves the field as it was. A missing or non-numeric key reads as 0.
        target.loadType = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toLoadTypeJson(LoadType target, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is omitted. Example: loadType 2 writes one key, while loadType 0 writes nothing and
        // still parses back as 0.
        if (target.loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.loadType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseLoadType((LoadType) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toLoadTypeJson((LoadType) object, json);
    }
}
