/*
 * Converts an AdMatrixInfo.FullScreenInfo, which holds one nested AdInteractionInfo, to and from
 * JSON. It does this by handing the nested object to that model's own parseJson and to
 * JsonUtils.putModel under a key decoded by StringDecoder.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FullScreenInfoJsonConverter
        implements JsonParser2 {
    public static void parseFullScreenInfo(AdMatrixInfo.FullScreenInfo target, JSONObject json) {
        if (json == null) {
            return;
        }

        // A fresh AdInteractionInfo replaces the old one on every non-null parse, even when the
        // key is missing. In that case optJSONObject passes null to its parseJson.
        target.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        target.interactionInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject toFullScreenInfoJson(AdMatrixInfo.FullScreenInfo target, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The nested model is always handed to putModel, with no null check in this method. Any
        // skipping of a null interactionInfo is left to JsonUtils.
        JsonUtils.putModel(json, StringDecoder.decode(""), target.interactionInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFullScreenInfo((AdMatrixInfo.FullScreenInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toFullScreenInfoJson((AdMatrixInfo.FullScreenInfo) object, json);
    }
}
