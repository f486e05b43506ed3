/*
 * Maps SplashExtraDataImpl's disableShake, disableRotate and disableSlide flags to and from a
 * JSONObject; parseJson and toJson cast the model and hand it to the static build and parse
 * methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashExtraDataImplParser
  implements JsonParser2
{
  public static JSONObject buildSplashExtraDataImplJson(SplashExtraDataImpl paramSplashExtraDataImpl, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null)
      localJSONObject = new JSONObject();
    // Only true flags are written, so a model with all three flags false produces no keys. Parsing
    // that object sets each flag back to false through optBoolean's default.
    if (paramSplashExtraDataImpl.disableShake)
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramSplashExtraDataImpl.disableShake);
    if (paramSplashExtraDataImpl.disableRotate)
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramSplashExtraDataImpl.disableRotate);
    if (paramSplashExtraDataImpl.disableSlide)
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramSplashExtraDataImpl.disableSlide);
    return localJSONObject;
  }

  public static void parseSplashExtraDataImpl(SplashExtraDataImpl paramSplashExtraDataImpl, JSONObject paramJSONObject)
  {
    // A null object leaves all three flags untouched.
    if (paramJSONObject == null)
      return;
    // optBoolean also accepts the strings "true" and "false" in any case; any other value or a
    // missing key gives false.
    paramSplashExtraDataImpl.disableShake = paramJSONObject.optBoolean(StringDecoder.decode(""));
    paramSplashExtraDataImpl.disableRotate = paramJSONObject.optBoolean(StringDecoder.decode(""));
    paramSplashExtraDataImpl.disableSlide = paramJSONObject.optBoolean(StringDecoder.decode(""));
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseSplashExtraDataImpl((SplashExtraDataImpl)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildSplashExtraDataImplJson((SplashExtraDataImpl)paramJsonModel, paramJSONObject);
  }
}
