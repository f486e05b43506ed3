/*
 * Serializes the two strings and two ints of an AdRequestInfo2 into a JSONObject and fills them
 * back from one. Strings are read with optString, turning a JSON null into "", and ints are read
 * with optInt, defaulting to 0. toJson skips null or empty strings and zero ints, so the written
 * object holds only the set fields. The interface methods cast and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.AdRequestInfo2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdRequestInfoJsonCodec implements JsonParser2 {

    public static void parseJson(AdRequestInfo2 adRequestInfo, JSONObject jSONObject) {
                // A null object is a no-op, while a present object overwrites all four fields,
                // absent keys included.
                if (jSONObject == null) {
            return;
        }
        adRequestInfo.name = jSONObject.optString(StringDecoder.decode(""));
        // A JSON null arrives from optString as the text "null" and is stored as an empty string.
        if (JSONObject.NULL.toString().equals(adRequestInfo.name)) {
            adRequestInfo.name = "";
        }
        adRequestInfo.extra = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestInfo.extra)) {
            adRequestInfo.extra = "";
        }
        adRequestInfo.type = jSONObject.optInt(StringDecoder.decode(""));
        adRequestInfo.count = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdRequestInfo2 adRequestInfo, JSONObject jSONObject) {
                JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
                String str = adRequestInfo.name;
        // A null name and an empty name both produce no key, and parseJson reads a missing key
        // back as "", so a null name comes back as "" after a round trip.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adRequestInfo.name);
        }
        String str2 = adRequestInfo.extra;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adRequestInfo.extra);
        }
        if (adRequestInfo.type != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adRequestInfo.type);
        }
        // A count of 0 is omitted and reads back as 0 through optInt's default.
        if (adRequestInfo.count != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adRequestInfo.count);
        }
        return jSONObject2;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
                parseJson((AdRequestInfo2) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
                return toJson((AdRequestInfo2) jsonModel, jSONObject);
    }

}
