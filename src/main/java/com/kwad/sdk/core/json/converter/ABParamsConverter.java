/*
 * Reads and writes the five A/B switches of an ABParams model to and from a JSONObject, with each
 * key obtained from StringDecoder at the point of use. parseJson and toJson adapt the static pair
 * to the JsonParser2 interface by casting the JsonModel, so passing any other model type fails
 * with a ClassCastException.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ABParamsConverter implements JsonParser2 {
    /**
     * A null object leaves every field as it was. Otherwise a missing int key reads as 0 and a
     * missing string key reads as empty.
     */
    public static void fromJson(ABParams abParams, JSONObject json) {
        if (json == null) {
            return;
        }
        abParams.videoBlackAreaClick = json.optInt(StringDecoder.decode(""));
        abParams.videoBlackAreaNewStyle = json.optInt(StringDecoder.decode(""));
        abParams.drawActionBarTimes = json.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null value, so that case is turned into an
        // empty string here.
        if (JSONObject.NULL.toString().equals(abParams.drawActionBarTimes)) {
            abParams.drawActionBarTimes = "";
        }
        abParams.showVideoAtH5 = json.optInt(StringDecoder.decode(""));
        abParams.playableStyle = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(ABParams abParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero and empty values are left out, and a later fromJson reads them back as the same 0
        // or empty string, so leaving them out loses nothing for these fields.
        if (abParams.videoBlackAreaClick != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), abParams.videoBlackAreaClick);
        }
        if (abParams.videoBlackAreaNewStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), abParams.videoBlackAreaNewStyle);
        }
        if (abParams.drawActionBarTimes != null && !abParams.drawActionBarTimes.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), abParams.drawActionBarTimes);
        }
        if (abParams.showVideoAtH5 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), abParams.showVideoAtH5);
        }
        if (abParams.playableStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), abParams.playableStyle);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((ABParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ABParams) jsonModel, json);
    }
}
