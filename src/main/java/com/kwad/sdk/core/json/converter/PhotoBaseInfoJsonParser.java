/*
 * Transfers the id, text fields, counts, times, watermark settings and toolbar flag of a
 * PhotoInfo.BaseInfo between the model and a JSONObject; parseJson and toJson cast and delegate to
 * parseFields and buildJson. Reading fills every field, replaces JSON nulls in strings with "",
 * and uses 0, "" or false for missing keys. The two watermark fields are the exception and fall
 * back to decoded defaults. Writing mirrors that: zero, empty and false values are left out, while
 * both watermark fields are always written so their value survives a re-read.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PhotoBaseInfoJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseFields((PhotoInfo.BaseInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return buildJson((PhotoInfo.BaseInfo) jsonModel, jSONObject);
	}

	public static void parseFields(PhotoInfo.BaseInfo baseInfo, JSONObject jSONObject) {
		// Nothing changes when the object is null.
		if (jSONObject != null) {
			baseInfo.photoId = jSONObject.optLong(StringDecoder.decode(""));
			// optString yields "null" for a JSON null; the check below maps it to "" so buildJson
			// omits it.
			baseInfo.sdkExtraData = jSONObject.optString(StringDecoder.decode(""));
			if (baseInfo.sdkExtraData != null) {
				String str = JSONObject.NULL.toString();
				String str2 = baseInfo.sdkExtraData;
				if (str.equals(str2)) {
					baseInfo.sdkExtraData = "";
				}
			}

			baseInfo.title = jSONObject.optString(StringDecoder.decode(""));
			if (baseInfo.title != null) {
				String str3 = JSONObject.NULL.toString();
				String str4 = baseInfo.title;
				if (str3.equals(str4)) {
					baseInfo.title = "";
				}
			}

			// Missing or non-numeric sizes read as 0, which buildJson treats as unset.
			baseInfo.photoDescribeSize = jSONObject.optInt(StringDecoder.decode(""));
			baseInfo.photoTitleSize = jSONObject.optInt(StringDecoder.decode(""));
			baseInfo.shareUrl = jSONObject.optString(StringDecoder.decode(""));
			if (baseInfo.shareUrl != null) {
				String str5 = JSONObject.NULL.toString();
				String str6 = baseInfo.shareUrl;
				if (str5.equals(str6)) {
					baseInfo.shareUrl = "";
				}
			}

			// Missing keys here give decoded defaults, not 0.
			baseInfo.waterMarkPosition = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
			baseInfo.waterMarkShowDuration = jSONObject.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
			baseInfo.recoExt = jSONObject.optString(StringDecoder.decode(""));
			if (baseInfo.recoExt != null) {
				String str7 = JSONObject.NULL.toString();
				String str8 = baseInfo.recoExt;
				if (str7.equals(str8)) {
					baseInfo.recoExt = "";
				}
			}

			baseInfo.likeCount = jSONObject.optLong(StringDecoder.decode(""));
			baseInfo.commentCount = jSONObject.optLong(StringDecoder.decode(""));
			baseInfo.viewCount = jSONObject.optLong(StringDecoder.decode(""));
			baseInfo.createTime = jSONObject.optLong(StringDecoder.decode(""));
			baseInfo.videoDesc = jSONObject.optString(StringDecoder.decode(""));
			if (baseInfo.videoDesc != null) {
				String str9 = JSONObject.NULL.toString();
				String str10 = baseInfo.videoDesc;
				if (str9.equals(str10)) {
					baseInfo.videoDesc = "";
				}
			}

			baseInfo.playTimes = jSONObject.optLong(StringDecoder.decode(""));
			baseInfo.videoUrlCacheTime = jSONObject.optLong(StringDecoder.decode(""));
			baseInfo.contentSourceType = jSONObject.optInt(StringDecoder.decode(""));
			// optBoolean returns false when the key is missing or the value is neither a boolean
			// nor boolean text.
			baseInfo.toolbarDisable = jSONObject.optBoolean(StringDecoder.decode(""));
		}
	}

	public static JSONObject buildJson(PhotoInfo.BaseInfo baseInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}

		// Zero counts as unset: photoId 0 writes no key, and a re-read gives 0.
		if (baseInfo.photoId != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseInfo.photoId);
		}

		if (baseInfo.sdkExtraData != null && !baseInfo.sdkExtraData.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseInfo.sdkExtraData);
		}

		if (baseInfo.title != null && !baseInfo.title.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseInfo.title);
		}

		if (baseInfo.photoDescribeSize != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseInfo.photoDescribeSize);
		}

		if (baseInfo.photoTitleSize != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseInfo.photoTitleSize);
		}

		if (baseInfo.shareUrl != null && !baseInfo.shareUrl.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseInfo.shareUrl);
		}

		// Written unconditionally: dropping a 0 here would come back as the decoded default on the
		// next parse.
		JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseInfo.waterMarkPosition);
		JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseInfo.waterMarkShowDuration);
		if (baseInfo.recoExt != null && !baseInfo.recoExt.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseInfo.recoExt);
		}

		if (baseInfo.likeCount != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseInfo.likeCount);
		}

		if (baseInfo.commentCount != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseInfo.commentCount);
		}

		if (baseInfo.viewCount != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseInfo.viewCount);
		}

		if (baseInfo.createTime != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseInfo.createTime);
		}

		// Null and "" are both skipped, matching what parseFields stores for a missing or
		// JSON-null string.
		if (baseInfo.videoDesc != null && !baseInfo.videoDesc.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseInfo.videoDesc);
		}

		if (baseInfo.playTimes != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseInfo.playTimes);
		}

		if (baseInfo.videoUrlCacheTime != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseInfo.videoUrlCacheTime);
		}

		if (baseInfo.contentSourceType != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseInfo.contentSourceType);
		}

		// Only true is written, since a missing key reads back as false.
		if (baseInfo.toolbarDisable) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseInfo.toolbarDisable);
		}

		return jSONObject;
	}
}
