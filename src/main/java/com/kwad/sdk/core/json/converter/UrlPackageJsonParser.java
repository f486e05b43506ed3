/*
 * Maps the page number and identity string of a URLPackage to and from decoded JSON keys; missing
 * values read as 0 and an empty string, and toJson leaves those defaults out.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class UrlPackageJsonParser implements com.kwad.sdk.core.JsonParser2 {

    public static void fromJson(URLPackage uRLPackage, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        uRLPackage.page = jSONObject.optInt(StringDecoder.decode(""));
        uRLPackage.identity = jSONObject.optString(StringDecoder.decode(""));
        // A JSON null identity comes back from optString as the text "null" and is reset to empty
        // here.
        if (JSONObject.NULL.toString().equals(uRLPackage.identity)) {
            uRLPackage.identity = "";
        }
    }

    /**
     * Writes into the given object, or a new one when null; with page 0 and an empty identity, the
     * returned object gets no keys from this call.
     */
    public static JSONObject toJson(URLPackage uRLPackage, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = uRLPackage.page;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i);
        }
        String str = uRLPackage.identity;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), uRLPackage.identity);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((URLPackage) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((URLPackage) jsonModel, jSONObject);
    }
}
