/*
 * Reads and writes the single int field of a WebViewVisibilityHandler.VisibilityInfo. Parsing uses
 * optInt, so a missing key gives 0, and a value is written only when it is not zero. The overrides
 * cast the generic model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import org.json.JSONObject;

public final class VisibilityInfoParser
    implements com.kwad.sdk.core.JsonParser2 {
  public static void parseVisibilityInfo(com.kwad.components.core.webview.jshandler.WebViewVisibilityHandler.VisibilityInfo visibilityInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    visibilityInfo.visibility = jSONObject.optInt(StringDecoder.decode(""));
  }

  public static JSONObject toVisibilityInfoJson(com.kwad.components.core.webview.jshandler.WebViewVisibilityHandler.VisibilityInfo visibilityInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // A visibility of 0 is omitted, so the caller's object keeps any value it already had under
    // that key.
    if (visibilityInfo.visibility != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), visibilityInfo.visibility);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
    parseVisibilityInfo((com.kwad.components.core.webview.jshandler.WebViewVisibilityHandler.VisibilityInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
    return toVisibilityInfoJson((com.kwad.components.core.webview.jshandler.WebViewVisibilityHandler.VisibilityInfo) jsonModel, jSONObject);
  }
}
