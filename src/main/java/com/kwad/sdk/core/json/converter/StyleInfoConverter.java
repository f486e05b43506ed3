/*
 * Maps a StyleInfo's single title string to and from a JSONObject. A missing title or JSON null
 * reads as "", and a null or empty title is not written. The JsonParser2 overrides cast the
 * generic model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StyleInfoConverter implements JsonParser2 {
    public static void readFromJson(AdMatrixInfo.StyleInfo styleInfo, JSONObject jSONObject) {
        // A null object keeps the existing title.
        if (jSONObject == null) {
            return;
        }
        styleInfo.title = jSONObject.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null, which is replaced with "".
        if (JSONObject.NULL.toString().equals(styleInfo.title)) {
            styleInfo.title = "";
        }
    }

    public static JSONObject writeToJson(AdMatrixInfo.StyleInfo styleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = styleInfo.title;
        // An empty title is omitted, so it reads back as "" either way.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), styleInfo.title);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other model type.
        readFromJson((AdMatrixInfo.StyleInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.StyleInfo) model, jSONObject);
    }
}
