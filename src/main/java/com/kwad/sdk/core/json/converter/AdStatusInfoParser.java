/*
 * Serialises an AdStatusInfo to and from a JSONObject keyed by StringDecoder.decode strings. The
 * model holds a cache flag plus load and download times, type, size and status. parseJson reads
 * the longs with optLong and the rest with optInt or optBoolean, so every missing key reads as 0
 * or false. toJson writes each field only when it is non-zero or true. Parsing toJson's output
 * therefore gives back the same values, and a model at its defaults serialises to no keys.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdStatusInfoParser
  implements JsonParser2
{
  public static void parseJson(AdStatusInfo paramAdStatusInfo, JSONObject paramJSONObject)
  {
    // Null input changes nothing in the model.
    if (paramJSONObject == null) {
      return;
    }
    paramAdStatusInfo.loadFromCache = paramJSONObject.optBoolean(StringDecoder.decode(""));
    // optLong keeps the 64-bit range; a fractional number is cut to its whole part, and a
    // non-numeric value gives 0.
    paramAdStatusInfo.loadDataTime = paramJSONObject.optLong(StringDecoder.decode(""));
    paramAdStatusInfo.downloadFinishTime = paramJSONObject.optLong(StringDecoder.decode(""));
    paramAdStatusInfo.downloadType = paramJSONObject.optInt(StringDecoder.decode(""));
    paramAdStatusInfo.downloadSize = paramJSONObject.optLong(StringDecoder.decode(""));
    paramAdStatusInfo.downloadStatus = paramJSONObject.optInt(StringDecoder.decode(""));
  }
  
  public static JSONObject toJson(AdStatusInfo paramAdStatusInfo, JSONObject paramJSONObject)
  {
    // The caller's object is filled and returned when given; otherwise a new JSONObject is used.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    if (paramAdStatusInfo.loadFromCache) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdStatusInfo.loadFromCache);
    }
    // The value is compared as a long against 0L, so any non-zero time, negative included, is
    // written.
    if (paramAdStatusInfo.loadDataTime != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdStatusInfo.loadDataTime);
    }
    if (paramAdStatusInfo.downloadFinishTime != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdStatusInfo.downloadFinishTime);
    }
    if (paramAdStatusInfo.downloadType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdStatusInfo.downloadType);
    }
    if (paramAdStatusInfo.downloadSize != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdStatusInfo.downloadSize);
    }
    if (paramAdStatusInfo.downloadStatus != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdStatusInfo.downloadStatus);
    }
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // Any other JsonModel type throws ClassCastException here.
    parseJson((AdStatusInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdStatusInfo)paramJsonModel, paramJSONObject);
  }
}
