/*
 * Wraps AdMatrixInfo.SplashInfo, whose only field handled here is a nested AdInteractionInfo, so
 * building and parsing both hand that model to its own JSON handling.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashInfoParser
  implements JsonParser2
{
  public static JSONObject buildSplashInfoJson(AdMatrixInfo.SplashInfo paramSplashInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null)
      localJSONObject = new JSONObject();
    // The nested model goes under one key through JsonUtils.putJsonModel, with no null check here.
    JsonUtils.putJsonModel(localJSONObject, StringDecoder.decode(""), paramSplashInfo.interactionInfo);
    return localJSONObject;
  }

  public static void parseSplashInfo(AdMatrixInfo.SplashInfo paramSplashInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    // Each parse replaces interactionInfo with a new AdInteractionInfo and passes it the nested
    // object, or null when the key is absent or does not hold an object. A null top-level object
    // skips this step and keeps the old value.
    paramSplashInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    paramSplashInfo.interactionInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode("")));
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseSplashInfo((AdMatrixInfo.SplashInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildSplashInfoJson((AdMatrixInfo.SplashInfo)paramJsonModel, paramJSONObject);
  }
}
