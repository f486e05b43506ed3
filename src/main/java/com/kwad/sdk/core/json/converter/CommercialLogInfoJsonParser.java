/*
 * Maps the logging fields of a CommercialLogInfo to and from a JSONObject; parseJson and toJson
 * cast the generic model and forward to the static parseFields and buildJson. Parsing overwrites
 * every field and uses 0 or "" for absent keys. Serialisation writes a field only when it differs
 * from those values, so after a round trip an absent field and a zero or empty one cannot be told
 * apart. Each key comes from StringDecoder.decode at the call.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.model.CommercialLogInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialLogInfoJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseFields((CommercialLogInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return buildJson((CommercialLogInfo) jsonModel, jSONObject);
	}

	public static void parseFields(CommercialLogInfo commercialLogInfo, JSONObject jSONObject) {
		// With a null object the model keeps its current values; nothing is reset.
		if (jSONObject != null) {
			commercialLogInfo.creativeId = jSONObject.optLong(StringDecoder.decode(""));
			commercialLogInfo.llsid = jSONObject.optLong(StringDecoder.decode(""));
			commercialLogInfo.posId = jSONObject.optLong(StringDecoder.decode(""));
			// A JSON null reads as the string "null" through optString and is turned into ""
			// below, so buildJson later treats it as unset.
			commercialLogInfo.templateId = jSONObject.optString(StringDecoder.decode(""));
			if (commercialLogInfo.templateId != null) {
				String str = JSONObject.NULL.toString();
				String str2 = commercialLogInfo.templateId;
				if (str.equals(str2)) {
					commercialLogInfo.templateId = "";
				}
			}

			commercialLogInfo.templateVersion = jSONObject.optString(StringDecoder.decode(""));
			if (commercialLogInfo.templateVersion != null) {
				String str3 = JSONObject.NULL.toString();
				String str4 = commercialLogInfo.templateVersion;
				if (str3.equals(str4)) {
					commercialLogInfo.templateVersion = "";
				}
			}

			// optInt returns 0 for a missing or non-numeric value, the same as an explicit 0.
			commercialLogInfo.tkPublishType = jSONObject.optInt(StringDecoder.decode(""));
			commercialLogInfo.errorCode = jSONObject.optInt(StringDecoder.decode(""));
			commercialLogInfo.errorMsg = jSONObject.optString(StringDecoder.decode(""));
			if (commercialLogInfo.errorMsg != null) {
				String str5 = JSONObject.NULL.toString();
				String str6 = commercialLogInfo.errorMsg;
				if (str5.equals(str6)) {
					commercialLogInfo.errorMsg = "";
				}
			}

			commercialLogInfo.campaignType = jSONObject.optInt(StringDecoder.decode(""));
			commercialLogInfo.ocpcActionType = jSONObject.optInt(StringDecoder.decode(""));
			commercialLogInfo.industryFirstLevelId = jSONObject.optInt(StringDecoder.decode(""));
			commercialLogInfo.adOperationType = jSONObject.optInt(StringDecoder.decode(""));
			commercialLogInfo.webUriSourceType = jSONObject.optInt(StringDecoder.decode(""));
		}
	}

	public static JSONObject buildJson(CommercialLogInfo commercialLogInfo, JSONObject jSONObject) {
		// A null target makes a new object. Otherwise the caller's object is filled in place and
		// returned, so keys already in it stay unless overwritten.
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}

		// Zero is treated as unset: for example, creativeId 0 produces no key, and parseFields
		// reads the missing key back as 0.
		if (commercialLogInfo.creativeId != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), commercialLogInfo.creativeId);
		}

		if (commercialLogInfo.llsid != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), commercialLogInfo.llsid);
		}

		if (commercialLogInfo.posId != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), commercialLogInfo.posId);
		}

		// Both null and "" count as empty and are skipped, matching what parseFields stores for a
		// missing or JSON-null key.
		if (commercialLogInfo.templateId != null && !commercialLogInfo.templateId.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), commercialLogInfo.templateId);
		}

		if (commercialLogInfo.templateVersion != null && !commercialLogInfo.templateVersion.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), commercialLogInfo.templateVersion);
		}

		if (commercialLogInfo.tkPublishType != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), commercialLogInfo.tkPublishType);
		}

		// An errorCode of 0 is left out like the other numeric fields, so only non-zero codes
		// appear in the output.
		if (commercialLogInfo.errorCode != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), commercialLogInfo.errorCode);
		}

		if (commercialLogInfo.errorMsg != null && !commercialLogInfo.errorMsg.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), commercialLogInfo.errorMsg);
		}

		if (commercialLogInfo.campaignType != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), commercialLogInfo.campaignType);
		}

		if (commercialLogInfo.ocpcActionType != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), commercialLogInfo.ocpcActionType);
		}

		if (commercialLogInfo.industryFirstLevelId != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), commercialLogInfo.industryFirstLevelId);
		}

		if (commercialLogInfo.adOperationType != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), commercialLogInfo.adOperationType);
		}

		if (commercialLogInfo.webUriSourceType != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), commercialLogInfo.webUriSourceType);
		}

		// The returned object is the same instance that was passed in when it was non-null.
		return jSONObject;
	}
}
