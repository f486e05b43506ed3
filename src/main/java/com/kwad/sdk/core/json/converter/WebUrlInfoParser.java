/*
 * Converts a WebUrlInfo's name, url, version and extra strings to and from JSON. Parsing stores
 * each optString result and clears the text form of JSON null to empty. Serializing writes only
 * strings that are neither null nor empty. The interface overrides cast and delegate to the static
 * methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import org.json.JSONObject;

public final class WebUrlInfoParser
    implements com.kwad.sdk.core.JsonParser2 {
  public static void parseWebUrlInfo(com.kwad.sdk.core.webview.preload.model.WebUrlInfo webUrlInfo, JSONObject jSONObject) {
    // Nothing is reset when the object is null, so the model keeps the values it had before the
    // call.
    if (jSONObject == null) {
      return;
    }
    webUrlInfo.name = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(webUrlInfo.name)) {
      webUrlInfo.name = "";
    }
    webUrlInfo.url = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(webUrlInfo.url)) {
      webUrlInfo.url = "";
    }
    // version is taken as a string, so a numeric JSON value becomes its text; for example, 3
    // arrives as "3".
    webUrlInfo.version = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(webUrlInfo.version)) {
      webUrlInfo.version = "";
    }
    webUrlInfo.extra = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(webUrlInfo.extra)) {
      webUrlInfo.extra = "";
    }
  }

  public static JSONObject toWebUrlInfoJson(com.kwad.sdk.core.webview.preload.model.WebUrlInfo webUrlInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (webUrlInfo.name != null && !webUrlInfo.name.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webUrlInfo.name);
    }
    if (webUrlInfo.url != null && !webUrlInfo.url.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webUrlInfo.url);
    }
    if (webUrlInfo.version != null && !webUrlInfo.version.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webUrlInfo.version);
    }
    if (webUrlInfo.extra != null && !webUrlInfo.extra.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webUrlInfo.extra);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
    // A model of any other JsonModel type fails this cast with a ClassCastException.
    parseWebUrlInfo((com.kwad.sdk.core.webview.preload.model.WebUrlInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
    return toWebUrlInfoJson((com.kwad.sdk.core.webview.preload.model.WebUrlInfo) jsonModel, jSONObject);
  }
}
