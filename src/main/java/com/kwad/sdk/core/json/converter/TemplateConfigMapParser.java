/*
 * Holds two nested template configurations and converts them as sub-objects of a JSONObject.
 * readFields creates a fresh TemplateConfig for each and lets TemplateConfig.parseJson read its
 * own sub-object. writeFields passes each one to JsonUtils.putModel under its key. The interface
 * methods cast and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TemplateConfigMapParser implements JsonParser2 {
    public static void readFields(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A new instance is created even when the key is missing, in which case optJSONObject
        // passes null to parseJson. Both fields are therefore non-null after any read of a
        // non-null object.
        templateConfigMap.couponOpenConfig = new TemplateConfig();
        templateConfigMap.couponOpenConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        templateConfigMap.couponInfoConfig = new TemplateConfig();
        templateConfigMap.couponInfoConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject writeFields(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both nested models go to putModel without the zero or empty checks used for scalar
        // fields elsewhere.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), templateConfigMap.couponOpenConfig);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), templateConfigMap.couponInfoConfig);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((SdkConfigData.TemplateConfigMap) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((SdkConfigData.TemplateConfigMap) jsonModel, jSONObject);
    }
}
