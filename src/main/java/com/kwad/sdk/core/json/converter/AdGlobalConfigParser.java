/*
 * Reads and writes an AdGlobalConfigInfo: one integer page type plus two nested models whose own
 * parseJson handles their sub-objects. The static methods do the work and the JsonParser2
 * overrides cast and delegate to them.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdGlobalConfigParser implements JsonParser2 {
    public static void parseGlobalConfig(AdGlobalConfigInfo target, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        target.neoPageType = jsonObject.optInt(StringDecoder.decode(""));
        // Each parse replaces both nested models with fresh instances, so earlier values are
        // dropped; when the key is absent or not an object, optJSONObject passes null and the
        // nested parseJson decides what that means.
        target.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
        target.neoScanAggregationSceneInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        target.adVideoPreCacheConfig.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject toGlobalConfigJson(AdGlobalConfigInfo target, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int neoPageType = target.neoPageType;
        // Only a non-zero page type is written, since parsing maps an absent key back to 0.
        if (neoPageType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), neoPageType);
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.neoScanAggregationSceneInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.adVideoPreCacheConfig);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseGlobalConfig((AdGlobalConfigInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toGlobalConfigJson((AdGlobalConfigInfo) jsonModel, jsonObject);
    }
}
