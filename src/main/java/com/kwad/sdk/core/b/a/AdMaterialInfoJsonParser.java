/*
 * Converts AdInfo.AdMaterialInfo to and from JSON, with keys and fallbacks from
 * StringDecoder.decode. parseJson and toJson cast the generic JsonModel and delegate to
 * readFromJson and writeToJson.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMaterialInfoJsonParser implements JsonParser2 {
    public static void readFromJson(AdInfo.AdMaterialInfo model, JSONObject json) {
        if (json == null) return;

        model.materialType = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        // new Boolean(String) is true only for the text true, in any case, and never throws. Any
        // other decoded text makes the fallback false.
        model.videoVoice = json.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
        // A new raw ArrayList replaces the old list on each read. Every array position adds one
        // MaterialFeature, even when optJSONObject yields null for a non-object entry.
        model.materialFeatureList = new ArrayList();
        JSONArray jsonMaterialFeatureList = json.optJSONArray(StringDecoder.decode(""));
        if (jsonMaterialFeatureList != null) {
            for (int i = 0; i < jsonMaterialFeatureList.length(); i++) {
                AdInfo.AdMaterialInfo.MaterialFeature materialFeatureListValue = new AdInfo.AdMaterialInfo.MaterialFeature();
                materialFeatureListValue.parseJson(jsonMaterialFeatureList.optJSONObject(i));
                model.materialFeatureList.add(materialFeatureListValue);
            }
        }
        model.derivativeMaterialType = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeToJson(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject json) {
        if (json == null) json = new JSONObject();
        // materialType and videoVoice are always written because their reads use fallbacks.
        // derivativeMaterialType is skipped at 0, which a missing key restores.
        JsonUtils.putValue(json, StringDecoder.decode(""), adMaterialInfo.materialType);
        JsonUtils.putValue(json, StringDecoder.decode(""), adMaterialInfo.videoVoice);
        JsonUtils.putValue(json, StringDecoder.decode(""), adMaterialInfo.materialFeatureList);
        if (adMaterialInfo.derivativeMaterialType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adMaterialInfo.derivativeMaterialType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json){
        readFromJson((AdInfo.AdMaterialInfo) model,json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json){
        return writeToJson((AdInfo.AdMaterialInfo) model, json);
    }
}
