/*
 * Reads and writes a SplashAdInfo as JSON. dailyShowCount is handled directly, and the nested
 * SplashStyleControl goes through putJsonModel and its own parseJson. The JsonParser2 methods cast
 * the model and call the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashAdInfoParser
  implements JsonParser2
{
  public static JSONObject buildSplashAdInfoJson(StatusInfo.SplashAdInfo paramSplashAdInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null)
      localJSONObject = new JSONObject();
    // A zero daily count is omitted, and optInt's default of 0 restores it on parse.
    if (paramSplashAdInfo.dailyShowCount != 0)
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramSplashAdInfo.dailyShowCount);
    JsonUtils.putJsonModel(localJSONObject, StringDecoder.decode(""), paramSplashAdInfo.splashStyleControl);
    return localJSONObject;
  }

  public static void parseSplashAdInfo(StatusInfo.SplashAdInfo paramSplashAdInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    paramSplashAdInfo.dailyShowCount = paramJSONObject.optInt(StringDecoder.decode(""));
    // Each parse builds a new SplashStyleControl rather than updating the existing one. It passes
    // that object the nested JSON, or null when the key is absent or does not hold an object.
    paramSplashAdInfo.splashStyleControl = new StatusInfo.SplashStyleControl();
    paramSplashAdInfo.splashStyleControl.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode("")));
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseSplashAdInfo((StatusInfo.SplashAdInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildSplashAdInfoJson((StatusInfo.SplashAdInfo)paramJsonModel, paramJSONObject);
  }
}
