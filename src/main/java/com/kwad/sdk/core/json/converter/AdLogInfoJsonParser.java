/*
 * Converts an ad log template record, made of two strings and six ints, to and from a JSONObject.
 * parseJson and toJson cast the generic model and delegate to the static methods. Empty strings
 * and zero ints are never written, and the parse side restores exactly those values for absent
 * keys. A round trip therefore restores each field, except that a null string comes back as an
 * empty one.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.AdLogReport;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLogInfoJsonParser implements JsonParser2 {
    /**
     * Does nothing when jsonObject is null, so prior field values stay in place.
     */
    public static void parseAdLogTemplateInfo(AdLogReport.AdLogTemplateInfo adLogTemplateInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // optString turns a JSON null into the text "null". That text, whether it arrives as a
            // JSON null or as a literal string, is mapped back to an empty string here, and the
            // same happens for the version below.
            adLogTemplateInfo.templateId = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adLogTemplateInfo.templateId)) {
                adLogTemplateInfo.templateId = "";
            }
            adLogTemplateInfo.templateVersion = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adLogTemplateInfo.templateVersion)) {
                adLogTemplateInfo.templateVersion = "";
            }
            // The six int fields fall back to 0 when their key is missing or not a number.
            adLogTemplateInfo.templateType = jsonObject.optInt(StringDecoder.decode(""));
            adLogTemplateInfo.renderType = jsonObject.optInt(StringDecoder.decode(""));
            adLogTemplateInfo.renderStatus = jsonObject.optInt(StringDecoder.decode(""));
            adLogTemplateInfo.loadType = jsonObject.optInt(StringDecoder.decode(""));
            adLogTemplateInfo.errorCode = jsonObject.optInt(StringDecoder.decode(""));
            adLogTemplateInfo.costTime = jsonObject.optInt(StringDecoder.decode(""));
        }
    }

    /**
     * Writes a string only when it is neither null nor empty, and an int only when it is non-zero.
     * For example, a record with costTime 120 and errorCode 0 yields a cost entry and no error
     * entry. A non-null jsonObject is filled in place and returned.
     */
    public static JSONObject toAdLogTemplateJson(AdLogReport.AdLogTemplateInfo adLogTemplateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String templateId = adLogTemplateInfo.templateId;
        if (!(templateId == null || templateId.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adLogTemplateInfo.templateId);
        }
        String templateVersion = adLogTemplateInfo.templateVersion;
        if (!(templateVersion == null || templateVersion.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adLogTemplateInfo.templateVersion);
        }
        int templateType = adLogTemplateInfo.templateType;
        if (templateType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), templateType);
        }
        int renderType = adLogTemplateInfo.renderType;
        if (renderType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), renderType);
        }
        int renderStatus = adLogTemplateInfo.renderStatus;
        if (renderStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), renderStatus);
        }
        int loadType = adLogTemplateInfo.loadType;
        if (loadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), loadType);
        }
        int errorCode = adLogTemplateInfo.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), errorCode);
        }
        int costTime = adLogTemplateInfo.costTime;
        if (costTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), costTime);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseAdLogTemplateInfo((AdLogReport.AdLogTemplateInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toAdLogTemplateJson((AdLogReport.AdLogTemplateInfo) model, jsonObject);
    }
}
