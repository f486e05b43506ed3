/*
 * Maps the four text fields of a CommercialReportInfo to and from JSON. parseJson and toJson cast
 * the model and call the static parseFields and writeFields.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.report.CommercialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialReportInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((CommercialReportInfo) jsonModel,
                json);
    }

    public static void parseFields(CommercialReportInfo info, JSONObject json) {
        // With no JSON, the info keeps every field it already had.
        if (json == null) {
            return;
        }
        info.name = json.optString(StringDecoder.decode(""));
        // optString gives the text null for a JSON null. Clearing it means a null and a missing
        // key both end up empty.
        if (JSONObject.NULL.toString().equals(info.name)) {
            info.name = "";
        }
        info.type = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.type)) {
            info.type = "";
        }
        info.value = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.value)) {
            info.value = "";
        }
        info.extra = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.extra)) {
            info.extra = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((CommercialReportInfo) jsonModel,
                json);
    }

    /**
     * The target is filled in place and returned, or created when null, so a caller can merge
     * these fields into a larger object.
     */
    public static JSONObject writeFields(CommercialReportInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Empty or null fields are skipped. For example, name "a" with an empty type writes only
        // name, and parseFields then restores type as empty.
        if (info.name != null && !info.name.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.name);
        }
        if (info.type != null && !info.type.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.type);
        }
        if (info.value != null && !info.value.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.value);
        }
        if (info.extra != null && !info.extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.extra);
        }
        return json;
    }
}
