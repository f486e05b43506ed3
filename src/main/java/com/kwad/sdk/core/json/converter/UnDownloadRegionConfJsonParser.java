/*
 * Maps three int settings of an UnDownloadRegionConf (materialJumpType, actionBarType,
 * describeBarType) to and from decoded JSON keys. fromJson defaults each missing key to 0 and
 * toJson omits each zero, so 0 acts as the unset value in both directions; the instance methods
 * cast the JsonModel and forward here.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class UnDownloadRegionConfJsonParser implements com.kwad.sdk.core.JsonParser2 {

    /**
     * A null object leaves all three fields unchanged instead of resetting them to 0.
     */
    public static void fromJson(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        unDownloadRegionConf.materialJumpType = jSONObject.optInt(StringDecoder.decode(""));
        unDownloadRegionConf.actionBarType = jSONObject.optInt(StringDecoder.decode(""));
        unDownloadRegionConf.describeBarType = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = unDownloadRegionConf.materialJumpType;
        // Example: materialJumpType 2 is written, while 0 produces no key and is read back as 0 by
        // optInt.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i);
        }
        int i2 = unDownloadRegionConf.actionBarType;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i2);
        }
        int i3 = unDownloadRegionConf.describeBarType;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i3);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdInfo.UnDownloadRegionConf) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.UnDownloadRegionConf) jsonModel, jSONObject);
    }
}
