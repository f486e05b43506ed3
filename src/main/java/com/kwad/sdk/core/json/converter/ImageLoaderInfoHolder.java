/*
 * Moves an ImageLoaderInfo's three counts and its double duration between the model and JSON. The
 * counts are read with optInt and the duration with optDouble. Serializing writes only values that
 * are not zero. The parseJson and toJson overrides cast and forward to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import org.json.JSONObject;

public final class ImageLoaderInfoHolder
    implements com.kwad.sdk.core.JsonParser2 {
  public static void parseImageLoaderInfo(com.kwad.sdk.core.imageloader.ImageLoaderInfo imageLoaderInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    imageLoaderInfo.totalCount = jSONObject.optInt(StringDecoder.decode(""));
    imageLoaderInfo.failedCount = jSONObject.optInt(StringDecoder.decode(""));
    imageLoaderInfo.successCount = jSONObject.optInt(StringDecoder.decode(""));
    // optDouble gives NaN, not 0, when the key is missing or not numeric, so duration can be NaN
    // after parsing.
    imageLoaderInfo.duration = jSONObject.optDouble(StringDecoder.decode(""));
  }

  public static JSONObject toImageLoaderInfoJson(com.kwad.sdk.core.imageloader.ImageLoaderInfo imageLoaderInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (imageLoaderInfo.totalCount != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), imageLoaderInfo.totalCount);
    }
    if (imageLoaderInfo.failedCount != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), imageLoaderInfo.failedCount);
    }
    if (imageLoaderInfo.successCount != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), imageLoaderInfo.successCount);
    }
    // NaN compares unequal to 0.0, so a NaN duration passes this check and is handed to putValue.
    // Only an exact 0.0 or -0.0 is skipped.
    if (imageLoaderInfo.duration != 0.0d) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), imageLoaderInfo.duration);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
    parseImageLoaderInfo((com.kwad.sdk.core.imageloader.ImageLoaderInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
    return toImageLoaderInfoJson((com.kwad.sdk.core.imageloader.ImageLoaderInfo) jsonModel, jSONObject);
  }
}
