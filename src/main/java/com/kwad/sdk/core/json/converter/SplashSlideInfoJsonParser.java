/*
 * Converts AdMatrixInfo.SplashSlideInfo to and from JSON. Two strings and two ints sit directly
 * under decoded keys, while downloadTexts is a nested object. The reader hands that object to
 * AdMatrixInfo.DownloadTexts for parsing, and the writer passes it to JsonUtils.putJsonModel.
 * parseJson and toJson cast the model and call the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashSlideInfoJsonParser implements JsonParser2 {
    public static void readSplashSlideInfo(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        splashSlideInfo.title = json.optString(StringDecoder.decode(""));
        // An explicit JSON null comes back from optString as the text of JSONObject.NULL and is
        // mapped to the empty string, so title is never null after a read.
        if (JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
            splashSlideInfo.title = "";
        }
        splashSlideInfo.subtitle = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
            splashSlideInfo.subtitle = "";
        }
        splashSlideInfo.style = json.optInt(StringDecoder.decode(""));
        splashSlideInfo.convertDistance = json.optInt(StringDecoder.decode(""));

        // A new DownloadTexts is created on every read, even when the nested object is absent.
        // downloadTexts is therefore non-null afterwards, and optJSONObject may pass null to its
        // parseJson.
        splashSlideInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashSlideInfo.downloadTexts.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject writeSplashSlideInfo(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (splashSlideInfo.title != null && !splashSlideInfo.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashSlideInfo.title);
        }
        if (splashSlideInfo.subtitle != null && !splashSlideInfo.subtitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashSlideInfo.subtitle);
        }
        if (splashSlideInfo.style != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashSlideInfo.style);
        }
        if (splashSlideInfo.convertDistance != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashSlideInfo.convertDistance);
        }
        // The nested model is written with no presence check, unlike the scalar fields above,
        // which are skipped when empty or zero.
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), splashSlideInfo.downloadTexts);
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        readSplashSlideInfo((AdMatrixInfo.SplashSlideInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeSplashSlideInfo((AdMatrixInfo.SplashSlideInfo) object, json);
    }
}
