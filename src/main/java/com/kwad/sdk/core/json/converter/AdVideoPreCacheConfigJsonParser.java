/*
 * Maps an AdVideoPreCacheConfig to and from a JSONObject. The JsonParser2 overrides cast the
 * generic JsonModel and hand it to the static fillFromJson and toJson, whose keys all come from
 * StringDecoder.a. Reading takes an int with a decoded numeric fallback and a boolean. Writing
 * always emits the int but emits the boolean only when true, since an absent key reads back as
 * false.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdVideoPreCacheConfigJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((AdVideoPreCacheConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdVideoPreCacheConfig) jsonModel, jSONObject);
    }

    public static void fillFromJson(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback is parsed from a decoded string on every call, so a non-integer text would
        // make the Integer constructor throw NumberFormatException.
        adVideoPreCacheConfig.adVideoPreCacheSize = jSONObject.optInt(StringDecoder.a(""), new Integer(StringDecoder.a("")).intValue());
        adVideoPreCacheConfig.continueLoadingAll = jSONObject.optBoolean(StringDecoder.a(""));
    }

    public static JSONObject toJson(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecoder.a(""), adVideoPreCacheConfig.adVideoPreCacheSize);
        if (adVideoPreCacheConfig.continueLoadingAll) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), adVideoPreCacheConfig.continueLoadingAll);
        }
        return jSONObject;
    }
}
