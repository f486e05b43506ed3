/*
 * Reads and writes the single tkTimeout field of AdMatrixInfo.SplashPlayCardTKInfo under a key
 * from StringDecoder.decode, through static methods that parseJson and toJson call after casting
 * the model.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashPlayCardTKInfoJsonParser implements JsonParser2 {
    public static void readSplashPlayCardTKInfo(AdMatrixInfo.SplashPlayCardTKInfo tkInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // When the key is absent or not a number, the fallback is an Integer built by parsing
        // another decoded string. That string must hold a decimal int, or the constructor throws
        // NumberFormatException.
        tkInfo.tkTimeout = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")));
    }

    public static JSONObject writeSplashPlayCardTKInfo(AdMatrixInfo.SplashPlayCardTKInfo tkInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Written with no zero check, so a timeout of 0 still produces a key and is not replaced
        // by the read-side fallback.
        JsonUtils.putValue(json, StringDecoder.decode(""), tkInfo.tkTimeout);
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        readSplashPlayCardTKInfo((AdMatrixInfo.SplashPlayCardTKInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeSplashPlayCardTKInfo((AdMatrixInfo.SplashPlayCardTKInfo) object, json);
    }
}
