/*
 * Converts AdInfo.AdTrackInfo, an int type plus a list of URL strings, to and from JSON under
 * decoded keys. readFromJson always rebuilds the urls list, and writeToJson always writes it while
 * leaving out a zero type.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTrackInfoJsonParser implements JsonParser2 {
    public static void readFromJson(AdInfo.AdTrackInfo adTrackInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adTrackInfo.type = json.optInt(StringDecoder.decode(""));
        // The list is replaced before reading, so an absent array leaves it empty rather than null
        // or holding old URLs.
        adTrackInfo.urls = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecoder.decode(""));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Elements are added in array order, one per index, so list positions match the
                // JSON array.
                adTrackInfo.urls.add((String) array.opt(i));
            }
        }
    }

    public static JSONObject writeToJson(AdInfo.AdTrackInfo adTrackInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A type of 0 writes no key, since optInt reads the absent key back as 0.
        if (adTrackInfo.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTrackInfo.type);
        }
        JsonUtils.putValue(json, StringDecoder.decode(""), adTrackInfo.urls);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdInfo.AdTrackInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdInfo.AdTrackInfo) jsonModel, json);
    }
}
