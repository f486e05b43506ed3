/*
 * Maps a LocalSplashInfo's showTime and showCount to and from a JSONObject; the JsonParser2
 * methods cast the model and call the static build and parse methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.splashscreen.local.LocalSplashInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LocalSplashInfoParser
  implements JsonParser2
{
  public static JSONObject buildLocalSplashInfoJson(LocalSplashInfo paramLocalSplashInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null)
      localJSONObject = new JSONObject();
    // Zero values are omitted, and the parser's optLong and optInt default to 0, so an omitted
    // value such as a showCount of 0 reads back unchanged.
    if (paramLocalSplashInfo.showTime != 0L)
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramLocalSplashInfo.showTime);
    if (paramLocalSplashInfo.showCount != 0)
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramLocalSplashInfo.showCount);
    return localJSONObject;
  }

  public static void parseLocalSplashInfo(LocalSplashInfo paramLocalSplashInfo, JSONObject paramJSONObject)
  {
    // A null object leaves the model as it was; any other object overwrites both fields, even when
    // their keys are absent.
    if (paramJSONObject == null)
      return;
    paramLocalSplashInfo.showTime = paramJSONObject.optLong(StringDecoder.decode(""));
    paramLocalSplashInfo.showCount = paramJSONObject.optInt(StringDecoder.decode(""));
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // A model of any other JsonModel type makes this cast throw ClassCastException.
    parseLocalSplashInfo((LocalSplashInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildLocalSplashInfoJson((LocalSplashInfo)paramJsonModel, paramJSONObject);
  }
}
