/*
 * Converts an AdInfo.AdShowVideoH5Info, one int and three boolean flags, to and from a JSONObject
 * keyed by strings from StringDecoder.decode. Every field is read with optInt or optBoolean with
 * no explicit default, so a missing key reads as 0 or false. toJson writes a field only when it
 * differs from that value, so a field it leaves out comes back unchanged through parseJson. The
 * instance methods cast the JsonModel and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdShowVideoH5InfoParser
  implements JsonParser2
{
  public static void parseJson(AdInfo.AdShowVideoH5Info paramAdShowVideoH5Info, JSONObject paramJSONObject)
  {
    // Null input is ignored and the model keeps its current values.
    if (paramJSONObject == null) {
      return;
    }
    paramAdShowVideoH5Info.showPageType = paramJSONObject.optInt(StringDecoder.decode(""));
    // optBoolean also accepts the strings "true" and "false" in any case; any other value gives
    // false.
    paramAdShowVideoH5Info.videoAutoLoopAtH5 = paramJSONObject.optBoolean(StringDecoder.decode(""));
    paramAdShowVideoH5Info.videoMutedAtH5 = paramJSONObject.optBoolean(StringDecoder.decode(""));
    paramAdShowVideoH5Info.videoClickAtH5 = paramJSONObject.optBoolean(StringDecoder.decode(""));
  }
  
  public static JSONObject toJson(AdInfo.AdShowVideoH5Info paramAdShowVideoH5Info, JSONObject paramJSONObject)
  {
    // The caller's object is filled in and returned when given, otherwise a new one. With all
    // fields 0 or false, the result gains no keys.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    if (paramAdShowVideoH5Info.showPageType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdShowVideoH5Info.showPageType);
    }
    if (paramAdShowVideoH5Info.videoAutoLoopAtH5) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdShowVideoH5Info.videoAutoLoopAtH5);
    }
    if (paramAdShowVideoH5Info.videoMutedAtH5) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdShowVideoH5Info.videoMutedAtH5);
    }
    if (paramAdShowVideoH5Info.videoClickAtH5) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdShowVideoH5Info.videoClickAtH5);
    }
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // Any other JsonModel type throws ClassCastException here.
    parseJson((AdInfo.AdShowVideoH5Info)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdInfo.AdShowVideoH5Info)paramJsonModel, paramJSONObject);
  }
}
