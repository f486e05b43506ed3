/*
 * Converts an AdInfo.AdPreloadInfo to and from a JSONObject whose keys come from
 * StringDecoder.decode. The static parseJson and toJson hold the logic. The two instance overrides
 * satisfy JsonParser2 by casting the JsonModel and delegating. toJson leaves out an empty
 * preloadId and a zero preloadType, which parseJson reads back as the same "" and 0 when their
 * keys are absent.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdPreloadInfoParser
  implements JsonParser2
{
  public static void parseJson(AdInfo.AdPreloadInfo paramAdPreloadInfo, JSONObject paramJSONObject)
  {
    // A null object leaves every field of the model as it was. A null model with a non-null object
    // throws NullPointerException at the first assignment.
    if (paramJSONObject == null) {
      return;
    }
    paramAdPreloadInfo.preloadId = paramJSONObject.optString(StringDecoder.decode(""));
    // optString gives "" for a missing key and the text of JSONObject.NULL, "null", for a JSON
    // null, so this check makes both cases read the same.
    if (JSONObject.NULL.toString().equals(paramAdPreloadInfo.preloadId)) {
      paramAdPreloadInfo.preloadId = "";
    }
    paramAdPreloadInfo.preloadType = paramJSONObject.optInt(StringDecoder.decode(""));
    paramAdPreloadInfo.preloadTips = paramJSONObject.optString(StringDecoder.decode(""), new String(StringDecoder.decode("")));
    // The fallback is built with new Integer on every call, even when the key is present, and a
    // string Integer cannot parse throws NumberFormatException after the fields above are already
    // set.
    paramAdPreloadInfo.validityPeriod = paramJSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
  }
  
  public static JSONObject toJson(AdInfo.AdPreloadInfo paramAdPreloadInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    // The fields go into the caller's object when one is given, and that same object is returned;
    // otherwise a new one is made.
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    if (paramAdPreloadInfo.preloadId != null && !paramAdPreloadInfo.preloadId.equals("")) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdPreloadInfo.preloadId);
    }
    if (paramAdPreloadInfo.preloadType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdPreloadInfo.preloadType);
    }
    // preloadTips and validityPeriod are written without a check, because parseJson gives them
    // decoded defaults when their keys are missing, so leaving a value out could bring back that
    // default instead of the stored value.
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdPreloadInfo.preloadTips);
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdPreloadInfo.validityPeriod);
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // Any JsonModel other than AdInfo.AdPreloadInfo throws ClassCastException here.
    parseJson((AdInfo.AdPreloadInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdInfo.AdPreloadInfo)paramJsonModel, paramJSONObject);
  }
}
