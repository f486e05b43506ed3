/*
 * Converts CommercialEventInfo, a report event with a status, code, sub-code, message and extra
 * text, between its fields and a JSONObject. The JsonParser2 overrides cast and delegate to the
 * static fillFromJson and toJson, keyed by StringDecoder.a. Ints default to 0 and strings to empty
 * on read, and toJson drops any field still at that default. For example, an event whose fields
 * are all 0 or empty produces an empty object.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.report.CommercialEventInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((CommercialEventInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((CommercialEventInfo) jsonModel, jSONObject);
    }

    public static void fillFromJson(CommercialEventInfo commercialEventInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing numeric key reads as 0 and overwrites any earlier value in the object.
        commercialEventInfo.status = jSONObject.optInt(StringDecoder.a(""));
        commercialEventInfo.code = jSONObject.optInt(StringDecoder.a(""));
        commercialEventInfo.message = jSONObject.optString(StringDecoder.a(""));
        // The text of JSONObject.NULL, which optString returns for an explicit JSON null, becomes
        // an empty string.
        if (JSONObject.NULL.toString().equals(commercialEventInfo.message)) {
            commercialEventInfo.message = "";
        }
        commercialEventInfo.extra = jSONObject.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(commercialEventInfo.extra)) {
            commercialEventInfo.extra = "";
        }
        commercialEventInfo.subCode = jSONObject.optInt(StringDecoder.a(""));
    }

    public static JSONObject toJson(CommercialEventInfo commercialEventInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero status, code or sub-code is omitted; fillFromJson reads the absent key back as 0,
        // so nothing is lost.
        if (commercialEventInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), commercialEventInfo.status);
        }
        if (commercialEventInfo.code != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), commercialEventInfo.code);
        }
        String str = commercialEventInfo.message;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), commercialEventInfo.message);
        }
        String str2 = commercialEventInfo.extra;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), commercialEventInfo.extra);
        }
        if (commercialEventInfo.subCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), commercialEventInfo.subCode);
        }
        return jSONObject;
    }
}
