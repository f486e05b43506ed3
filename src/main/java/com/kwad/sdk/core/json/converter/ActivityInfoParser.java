/*
 * Converts an ActivityInfo to and from JSON through its two int fields. Parsing reads both fields
 * with optInt, so a key that is missing or not numeric gives 0. Serializing writes only the values
 * that are not zero. The two static methods hold the logic, and parseJson and toJson just cast the
 * generic model and delegate to them.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import org.json.JSONObject;

public final class ActivityInfoParser
    implements com.kwad.sdk.core.JsonParser2 {
  public static void parseActivityInfo(com.kwad.sdk.contentalliance.coupon.model.ActivityInfo activityInfo, JSONObject jSONObject) {
    // Returning here, before any field is written, means a null object leaves the model's existing
    // values as they were.
    if (jSONObject == null) {
      return;
    }
    activityInfo.actTypeId = jSONObject.optInt(StringDecoder.decode(""));
    activityInfo.sceneTypeId = jSONObject.optInt(StringDecoder.decode(""));
  }

  public static JSONObject toActivityInfoJson(com.kwad.sdk.contentalliance.coupon.model.ActivityInfo activityInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Zero is skipped, so if the caller passed in an object, any value it already held under that
    // key stays in place.
    if (activityInfo.actTypeId != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), activityInfo.actTypeId);
    }
    if (activityInfo.sceneTypeId != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), activityInfo.sceneTypeId);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
    parseActivityInfo((com.kwad.sdk.contentalliance.coupon.model.ActivityInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
    return toActivityInfoJson((com.kwad.sdk.contentalliance.coupon.model.ActivityInfo) jsonModel, jSONObject);
  }
}
