/*
 * Converts a SplashEndCardTKInfo's two int settings and two boolean settings to and from a
 * JSONObject, with parseJson and toJson casting the model and passing it to the static methods.
 * Unlike the skip-on-default writers in the other converters here, this one writes all four values
 * every time. Reading also uses explicit fallbacks rather than the built-in 0 and false of optInt
 * and optBoolean.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashEndCardTKInfoParser
  implements JsonParser2
{
  public static JSONObject buildSplashEndCardTKInfoJson(AdMatrixInfo.SplashEndCardTKInfo paramSplashEndCardTKInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null)
      localJSONObject = new JSONObject();
    // Every key is written, including zeros and false, so a round trip never falls back to the
    // parse defaults for a field that was set.
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramSplashEndCardTKInfo.endCardCountDaily);
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramSplashEndCardTKInfo.endCardShowSecond);
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramSplashEndCardTKInfo.endCardFullScreenClick);
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramSplashEndCardTKInfo.endCardShowCountDown);
    return localJSONObject;
  }

  public static void parseSplashEndCardTKInfo(AdMatrixInfo.SplashEndCardTKInfo paramSplashEndCardTKInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    // The fallback used when the key is missing or cannot be converted is built on each call by
    // parsing a decoded string with the Integer and Boolean constructors.
    paramSplashEndCardTKInfo.endCardCountDaily = paramJSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    paramSplashEndCardTKInfo.endCardShowSecond = paramJSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    paramSplashEndCardTKInfo.endCardFullScreenClick = paramJSONObject.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
    paramSplashEndCardTKInfo.endCardShowCountDown = paramJSONObject.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseSplashEndCardTKInfo((AdMatrixInfo.SplashEndCardTKInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildSplashEndCardTKInfoJson((AdMatrixInfo.SplashEndCardTKInfo)paramJsonModel, paramJSONObject);
  }
}
