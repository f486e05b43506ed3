/*
 * Reads and writes an AdInfo.AdRewardInfo as JSON with keys from StringDecoder.decode. It covers
 * two int timings with decoded defaults, an int flag, two booleans and a nested
 * AdInfo.CallBackStrategyInfo. toJson always writes the two timings and the nested model. It drops
 * the int flag at 0 and the booleans when false, which is what parseJson yields for a missing key,
 * so parsing toJson's output restores those fields. The instance overrides cast and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdRewardInfoParser
  implements JsonParser2
{
  public static void parseJson(AdInfo.AdRewardInfo paramAdRewardInfo, JSONObject paramJSONObject)
  {
    // Null input leaves the model, including callBackStrategyInfo, unchanged.
    if (paramJSONObject == null) {
      return;
    }
    // Each fallback is parsed from a decoded string on every call. An unparsable one throws
    // NumberFormatException, so a failure on the second line leaves skipShowTime set and the rest
    // of the model unchanged.
    paramAdRewardInfo.skipShowTime = paramJSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    paramAdRewardInfo.rewardTime = paramJSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    paramAdRewardInfo.showLandingPage = paramJSONObject.optInt(StringDecoder.decode(""));
    paramAdRewardInfo.rewardVideoEndCardSwitch = paramJSONObject.optBoolean(StringDecoder.decode(""));
    paramAdRewardInfo.recommendAggregateSwitch = paramJSONObject.optBoolean(StringDecoder.decode(""));
    // This field is replaced on each parse of a non-null object. A missing nested key passes null
    // to CallBackStrategyInfo.parseJson on the fresh instance.
    paramAdRewardInfo.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
    paramAdRewardInfo.callBackStrategyInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode("")));
  }
  
  public static JSONObject toJson(AdInfo.AdRewardInfo paramAdRewardInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Both timings are always written because parseJson falls back to a decoded default, not
    // optInt's 0, when their keys are missing.
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdRewardInfo.skipShowTime);
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdRewardInfo.rewardTime);
    if (paramAdRewardInfo.showLandingPage != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdRewardInfo.showLandingPage);
    }
    // Only true is written, since false is what optBoolean returns for an absent key.
    if (paramAdRewardInfo.rewardVideoEndCardSwitch) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdRewardInfo.rewardVideoEndCardSwitch);
    }
    if (paramAdRewardInfo.recommendAggregateSwitch) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdRewardInfo.recommendAggregateSwitch);
    }
    // The nested model is handed to JsonUtils.putModel even if it was never set by a parse.
    JsonUtils.putModel(localJSONObject, StringDecoder.decode(""), paramAdRewardInfo.callBackStrategyInfo);
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // Any other JsonModel type throws ClassCastException here.
    parseJson((AdInfo.AdRewardInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdInfo.AdRewardInfo)paramJsonModel, paramJSONObject);
  }
}
