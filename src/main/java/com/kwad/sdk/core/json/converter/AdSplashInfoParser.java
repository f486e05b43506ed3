/*
 * Translates an AdInfo.AdSplashInfo and its nested AdInfo.CutRuleInfo to and from a JSONObject
 * whose keys come from StringDecoder.decode. The model mixes int, string, boolean and double
 * settings. parseJson reads each field with an org.json opt getter, gives several int fields a
 * default parsed from a decoded string, and maps JSON null strings to empty. toJson writes those
 * defaulted ints and the nested model every time, and other fields only when they differ from what
 * a missing key reads as. The instance overrides cast a JsonModel to AdSplashInfo and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdSplashInfoParser
  implements JsonParser2
{
  public static void parseJson(AdInfo.AdSplashInfo paramAdSplashInfo, JSONObject paramJSONObject)
  {
    // With no object nothing is read and cutRuleInfo is not replaced.
    if (paramJSONObject == null) {
      return;
    }
    // Each of the five fields with a parsed default builds its Integer on every call, whether or
    // not the key exists. A default that is not a valid integer throws NumberFormatException and
    // stops the parse with earlier fields already set.
    paramAdSplashInfo.logoPosition = paramJSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    paramAdSplashInfo.mute = paramJSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    paramAdSplashInfo.skipType = paramJSONObject.optInt(StringDecoder.decode(""));
    paramAdSplashInfo.skipTips = paramJSONObject.optString(StringDecoder.decode(""));
    // optString gives "null" for a JSON null. Turning it into "" lets toJson treat it like a
    // missing value and leave the key out.
    if (JSONObject.NULL.toString().equals(paramAdSplashInfo.skipTips)) {
      paramAdSplashInfo.skipTips = "";
    }
    paramAdSplashInfo.speakerMuteIconUrl = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramAdSplashInfo.speakerMuteIconUrl)) {
      paramAdSplashInfo.speakerMuteIconUrl = "";
    }
    paramAdSplashInfo.speakerIconUrl = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramAdSplashInfo.speakerIconUrl)) {
      paramAdSplashInfo.speakerIconUrl = "";
    }
    paramAdSplashInfo.imageDisplaySecond = paramJSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    paramAdSplashInfo.videoDisplaySecond = paramJSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    paramAdSplashInfo.countdownShow = paramJSONObject.optInt(StringDecoder.decode(""));
    paramAdSplashInfo.fullScreenClickSwitch = paramJSONObject.optInt(StringDecoder.decode(""));
    paramAdSplashInfo.skipButtonPosition = paramJSONObject.optInt(StringDecoder.decode(""));
    paramAdSplashInfo.splashShowClickButtonSwitch = paramJSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    // skipSecond has no explicit default, so a missing key reads as 0, the same value toJson
    // skips.
    paramAdSplashInfo.skipSecond = paramJSONObject.optInt(StringDecoder.decode(""));
    paramAdSplashInfo.impressionStatisticalChangeSwitch = paramJSONObject.optBoolean(StringDecoder.decode(""));
    // optDouble returns NaN, not 0, for a missing or non-numeric key, so impressionLimitSize can
    // hold NaN after a parse.
    paramAdSplashInfo.impressionLimitSize = paramJSONObject.optDouble(StringDecoder.decode(""));
    // A new CutRuleInfo is built on every non-null parse; when the nested key is missing, its
    // parseJson receives null.
    paramAdSplashInfo.cutRuleInfo = new AdInfo.CutRuleInfo();
    paramAdSplashInfo.cutRuleInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode("")));
  }
  
  public static JSONObject toJson(AdInfo.AdSplashInfo paramAdSplashInfo, JSONObject paramJSONObject)
  {
    // The fields go into the caller's object when given, and that same object is returned;
    // otherwise a new one is filled.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // logoPosition and mute are written unconditionally because parseJson replaces a missing value
    // with a decoded default rather than 0. Omitting a stored 0 would therefore come back as that
    // default.
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdSplashInfo.logoPosition);
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdSplashInfo.mute);
    if (paramAdSplashInfo.skipType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdSplashInfo.skipType);
    }
    if (paramAdSplashInfo.skipTips != null && !paramAdSplashInfo.skipTips.equals("")) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdSplashInfo.skipTips);
    }
    if (paramAdSplashInfo.speakerMuteIconUrl != null && !paramAdSplashInfo.speakerMuteIconUrl.equals("")) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdSplashInfo.speakerMuteIconUrl);
    }
    if (paramAdSplashInfo.speakerIconUrl != null && !paramAdSplashInfo.speakerIconUrl.equals("")) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdSplashInfo.speakerIconUrl);
    }
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdSplashInfo.imageDisplaySecond);
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdSplashInfo.videoDisplaySecond);
    if (paramAdSplashInfo.countdownShow != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdSplashInfo.countdownShow);
    }
    if (paramAdSplashInfo.fullScreenClickSwitch != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdSplashInfo.fullScreenClickSwitch);
    }
    if (paramAdSplashInfo.skipButtonPosition != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdSplashInfo.skipButtonPosition);
    }
    // Like the other ints with a parsed default, this switch is always written.
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdSplashInfo.splashShowClickButtonSwitch);
    if (paramAdSplashInfo.skipSecond != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdSplashInfo.skipSecond);
    }
    if (paramAdSplashInfo.impressionStatisticalChangeSwitch) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdSplashInfo.impressionStatisticalChangeSwitch);
    }
    // Only the exact value 0.0 is skipped. NaN compares unequal to 0.0, so a NaN that parseJson
    // read from a missing key reaches JsonUtils.putValue here.
    if (paramAdSplashInfo.impressionLimitSize != 0.0D) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdSplashInfo.impressionLimitSize);
    }
    // cutRuleInfo goes to JsonUtils.putModel whether or not a parse set it.
    JsonUtils.putModel(localJSONObject, StringDecoder.decode(""), paramAdSplashInfo.cutRuleInfo);
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // Any other JsonModel type throws ClassCastException on this cast.
    parseJson((AdInfo.AdSplashInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdInfo.AdSplashInfo)paramJsonModel, paramJSONObject);
  }
}
