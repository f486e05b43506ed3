/*
 * Converts a UserTargetingInfo's three strings (source, tag, interest) and two ints (age, gender)
 * to and from a JSONObject under decoded keys. fromJson overwrites all five fields when given a
 * non-null object, with absent keys becoming an empty string or 0. toJson writes only non-default
 * values into the supplied or new object. The instance methods cast the JsonModel to
 * UserTargetingInfo and delegate, so the two directions agree for every value, defaults included.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.UserTargetingInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class UserTargetingJsonParser implements com.kwad.sdk.core.JsonParser2 {

    public static void fromJson(UserTargetingInfo userTargetingInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        userTargetingInfo.thirdSource = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(userTargetingInfo.thirdSource)) {
            userTargetingInfo.thirdSource = "";
        }
        userTargetingInfo.thirdTag = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(userTargetingInfo.thirdTag)) {
            userTargetingInfo.thirdTag = "";
        }
        // optInt truncates a fractional age, e.g. 25.8 becomes 25, and gives 0 when the key is
        // missing.
        userTargetingInfo.thirdAge = jSONObject.optInt(StringDecoder.decode(""));
        userTargetingInfo.thirdGender = jSONObject.optInt(StringDecoder.decode(""));
        userTargetingInfo.thirdInterest = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(userTargetingInfo.thirdInterest)) {
            userTargetingInfo.thirdInterest = "";
        }
    }

    /**
     * Example: thirdAge 30 with every other field empty or 0 yields an object holding only the age
     * key.
     */
    public static JSONObject toJson(UserTargetingInfo userTargetingInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = userTargetingInfo.thirdSource;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), userTargetingInfo.thirdSource);
        }
        String str2 = userTargetingInfo.thirdTag;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), userTargetingInfo.thirdTag);
        }
        int i = userTargetingInfo.thirdAge;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i);
        }
        int i2 = userTargetingInfo.thirdGender;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i2);
        }
        String str3 = userTargetingInfo.thirdInterest;
        // An interest of null or "" is skipped, matching the empty string fromJson produces when
        // the key is absent.
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), userTargetingInfo.thirdInterest);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((UserTargetingInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((UserTargetingInfo) jsonModel, jSONObject);
    }
}
