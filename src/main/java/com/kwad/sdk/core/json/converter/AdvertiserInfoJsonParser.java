/*
 * Reads and writes advertiser details on AdInfo.AdvertiserInfo through a JSONObject. The
 * JsonParser2 overrides cast the model and forward it to the static fillFromJson and toJson, which
 * pair each field with a key from StringDecoder.a. fillFromJson overwrites every field, so values
 * missing from the JSON reset to 0, false or an empty string instead of keeping what the object
 * held. toJson writes a field only when it differs from that default, so the two round-trip,
 * except that null strings come back as empty ones.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdvertiserInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((AdInfo.AdvertiserInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.AdvertiserInfo) jsonModel, jSONObject);
    }

    /**
     * On null JSON the method returns at once and leaves earlier field values in place. A null
     * advertiserInfo with non-null JSON throws NullPointerException on the first assignment.
     */
    public static void fillFromJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        advertiserInfo.userId = jSONObject.optLong(StringDecoder.a(""));
        advertiserInfo.userName = jSONObject.optString(StringDecoder.a(""));
        // optString yields the text of JSONObject.NULL for an explicit JSON null. Each string
        // field below swaps that text for an empty string.
        if (JSONObject.NULL.toString().equals(advertiserInfo.userName)) {
            advertiserInfo.userName = "";
        }
        advertiserInfo.rawUserName = jSONObject.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.rawUserName)) {
            advertiserInfo.rawUserName = "";
        }
        advertiserInfo.userGender = jSONObject.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.userGender)) {
            advertiserInfo.userGender = "";
        }
        advertiserInfo.portraitUrl = jSONObject.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.portraitUrl)) {
            advertiserInfo.portraitUrl = "";
        }
        advertiserInfo.adAuthorText = jSONObject.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.adAuthorText)) {
            advertiserInfo.adAuthorText = "";
        }
        advertiserInfo.authorIconGuide = jSONObject.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.authorIconGuide)) {
            advertiserInfo.authorIconGuide = "";
        }
        // A missing follow flag reads as false, and a missing fan count reads as 0.
        advertiserInfo.followed = jSONObject.optBoolean(StringDecoder.a(""));
        advertiserInfo.fansCount = jSONObject.optInt(StringDecoder.a(""));
        advertiserInfo.brief = jSONObject.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.brief)) {
            advertiserInfo.brief = "";
        }
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns that same
     * object so the result can be nested or extended.
     */
    public static JSONObject toJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (advertiserInfo.userId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), advertiserInfo.userId);
        }
        String str = advertiserInfo.userName;
        // Null and empty strings are both skipped, because fillFromJson reads an absent key back
        // as an empty string.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), advertiserInfo.userName);
        }
        String str2 = advertiserInfo.rawUserName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), advertiserInfo.rawUserName);
        }
        String str3 = advertiserInfo.userGender;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), advertiserInfo.userGender);
        }
        String str4 = advertiserInfo.portraitUrl;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), advertiserInfo.portraitUrl);
        }
        String str5 = advertiserInfo.adAuthorText;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), advertiserInfo.adAuthorText);
        }
        String str6 = advertiserInfo.authorIconGuide;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), advertiserInfo.authorIconGuide);
        }
        // Only true is written; false is left out because optBoolean already returns false for an
        // absent key.
        if (advertiserInfo.followed) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), advertiserInfo.followed);
        }
        if (advertiserInfo.fansCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), advertiserInfo.fansCount);
        }
        String str7 = advertiserInfo.brief;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), advertiserInfo.brief);
        }
        return jSONObject;
    }
}
