/*
 * Moves AdStyleInfo.FeedAdInfo's template config string and its double heightRatio between the
 * model and a JSONObject. readFeedAdInfo fills both fields, and writeFeedAdInfo writes each one
 * only when it is not at its default; parseJson and toJson cast and forward.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedAdInfoConverter
  implements JsonParser2
{
  public static void readFeedAdInfo(AdStyleInfo.FeedAdInfo paramFeedAdInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramFeedAdInfo.templateConfig = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramFeedAdInfo.templateConfig)) {
      paramFeedAdInfo.templateConfig = "";
    }
    // optDouble returns NaN, not 0, when the key is missing or its value isn't numeric; the string
    // field uses "" instead.
    paramFeedAdInfo.heightRatio = paramJSONObject.optDouble(StringDecoder.decode(""));
  }
  
  public static JSONObject writeFeedAdInfo(AdStyleInfo.FeedAdInfo paramFeedAdInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    if ((paramFeedAdInfo.templateConfig != null) && (!paramFeedAdInfo.templateConfig.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedAdInfo.templateConfig);
    }
    // A ratio of exactly 0.0 is omitted and 0.5 is written; NaN compares unequal to 0.0, so it
    // passes this test.
    if (paramFeedAdInfo.heightRatio != 0.0D) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedAdInfo.heightRatio);
    }
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFeedAdInfo((AdStyleInfo.FeedAdInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFeedAdInfo((AdStyleInfo.FeedAdInfo) paramJsonModel, paramJSONObject);
  }
}
