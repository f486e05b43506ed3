/*
 * Reads and writes the four integer fields of AdInfo.ComplianceInfo, one key each, fetched through
 * StringDecoder.decode. fromJson uses optInt, so a missing or non-numeric key yields 0. toJson
 * writes a field only when it is non-zero, which keeps the two directions symmetric. The JsonModel
 * overrides cast to ComplianceInfo and call the static methods.
 */
package com.kwad.sdk.core.json.converter;

import obfuscated.strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ComplianceInfoJsonHelper implements JsonParser2 {
    public static void fromJson(AdInfo.ComplianceInfo complianceInfo, JSONObject json) {
        // With a null json the object is left untouched rather than reset to zeros.
        if (json == null) {
            return;
        }
        complianceInfo.materialJumpType = json.optInt(StringDecoder.decode(""));
        complianceInfo.actionBarType = json.optInt(StringDecoder.decode(""));
        complianceInfo.describeBarType = json.optInt(StringDecoder.decode(""));
        complianceInfo.titleBarTextSwitch = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdInfo.ComplianceInfo complianceInfo, JSONObject json) {
        // Because the parameter is reassigned, an object supplied by the caller is filled in place
        // and returned, while null gets a new object.
        if (json == null) {
            json = new JSONObject();
        }
        if (complianceInfo.materialJumpType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), complianceInfo.materialJumpType);
        }
        if (complianceInfo.actionBarType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), complianceInfo.actionBarType);
        }
        if (complianceInfo.describeBarType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), complianceInfo.describeBarType);
        }
        if (complianceInfo.titleBarTextSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), complianceInfo.titleBarTextSwitch);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdInfo.ComplianceInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.ComplianceInfo) jsonModel, json);
    }
}
