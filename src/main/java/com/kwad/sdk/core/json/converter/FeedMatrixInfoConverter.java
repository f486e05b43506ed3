/*
 * Converts AdMatrixInfo.FeedInfo, which holds one nested AdInteractionInfo, to and from a
 * JSONObject by passing the nested object's fields to its own parseJson and to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedMatrixInfoConverter
  implements JsonParser2
{
  public static void readFeedInfo(AdMatrixInfo.FeedInfo paramFeedInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // A new AdInteractionInfo replaces the old one even when the key is absent, and optJSONObject
    // then passes null to its parseJson.
    paramFeedInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    paramFeedInfo.interactionInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode("")));
  }
  
  public static JSONObject writeFeedInfo(AdMatrixInfo.FeedInfo paramFeedInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // The nested model is written as a sub-object under one key, with no null check here.
    JsonUtils.putModel(localJSONObject, StringDecoder.decode(""), paramFeedInfo.interactionInfo);
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFeedInfo((AdMatrixInfo.FeedInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFeedInfo((AdMatrixInfo.FeedInfo) paramJsonModel, paramJSONObject);
  }
}
