/*
 * Converts a template configuration made of three strings (page URL, version and checksum) to and
 * from a JSONObject. readFields reads each one, turning missing keys into empty strings and JSON
 * nulls into empty strings. writeFields emits only the non-empty ones. The nested reads in
 * TemplateConfigMapParser go through parseJson, which casts and lands here.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TemplateConfigParser implements JsonParser2 {
    /**
     * On a null object this returns before touching the model, so the three fields keep their
     * earlier values.
     */
    public static void readFields(TemplateConfig templateConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        templateConfig.h5Url = jSONObject.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null. Resetting it to empty stops that text
        // from being taken as a real URL.
        if (JSONObject.NULL.toString().equals(templateConfig.h5Url)) {
            templateConfig.h5Url = "";
        }
        templateConfig.h5Version = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Version)) {
            templateConfig.h5Version = "";
        }
        templateConfig.h5Checksum = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Checksum)) {
            templateConfig.h5Checksum = "";
        }
    }

    public static JSONObject writeFields(TemplateConfig templateConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are both left out. Either one reads back as empty through
        // optString's default.
        if (templateConfig.h5Url != null && !templateConfig.h5Url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), templateConfig.h5Url);
        }
        if (templateConfig.h5Version != null && !templateConfig.h5Version.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), templateConfig.h5Version);
        }
        if (templateConfig.h5Checksum != null && !templateConfig.h5Checksum.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), templateConfig.h5Checksum);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((TemplateConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TemplateConfig) jsonModel, jSONObject);
    }
}
