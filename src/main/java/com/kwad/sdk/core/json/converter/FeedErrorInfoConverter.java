/*
 * Converts FeedErrorInfo's four long fields, materialType, width, feedType and errorType, between
 * the model and a JSONObject. readFeedErrorInfo reads each with optLong, and writeFeedErrorInfo
 * writes each non-zero one into the given or a new JSONObject. parseJson and toJson cast the
 * JsonModel to FeedErrorInfo and call these.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedErrorInfoConverter
  implements JsonParser2
{
  public static void readFeedErrorInfo(FeedErrorInfo paramFeedErrorInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // optLong yields 0 for a missing or non-numeric key, and a null JSON returns before any field
    // changes.
    paramFeedErrorInfo.materialType = paramJSONObject.optLong(StringDecoder.decode(""));
    paramFeedErrorInfo.width = paramJSONObject.optLong(StringDecoder.decode(""));
    paramFeedErrorInfo.feedType = paramJSONObject.optLong(StringDecoder.decode(""));
    paramFeedErrorInfo.errorType = paramJSONObject.optLong(StringDecoder.decode(""));
  }
  
  public static JSONObject writeFeedErrorInfo(FeedErrorInfo paramFeedErrorInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Zero stands for unset: a width of 0 writes nothing and a width of 720 writes 720, with each
    // field checked separately.
    if (paramFeedErrorInfo.materialType != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedErrorInfo.materialType);
    }
    if (paramFeedErrorInfo.width != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedErrorInfo.width);
    }
    if (paramFeedErrorInfo.feedType != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedErrorInfo.feedType);
    }
    if (paramFeedErrorInfo.errorType != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedErrorInfo.errorType);
    }
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFeedErrorInfo((FeedErrorInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFeedErrorInfo((FeedErrorInfo) paramJsonModel, paramJSONObject);
  }
}
