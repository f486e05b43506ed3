/*
 * Maps a StatusInfo to and from JSON through two int fields and three string fields. Parsing uses
 * optInt and optString, then turns any string that came back as the text of JSONObject.NULL into
 * an empty string. Serializing writes only non-zero ints and strings that are neither null nor
 * empty, so a field that was left out reads back as the same default. parseJson and toJson cast
 * the generic model and hand off to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import org.json.JSONObject;

public final class CommercialInfoParser
    implements com.kwad.sdk.core.JsonParser2 {
  public static void parseCommercialInfo(com.kwad.sdk.commercial.status.StatusInfo statusInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    statusInfo.status = jSONObject.optInt(StringDecoder.decode(""));
    statusInfo.code = jSONObject.optInt(StringDecoder.decode(""));
    statusInfo.url = jSONObject.optString(StringDecoder.decode(""));
    // optString gives the text form of JSONObject.NULL when the value is JSON null, so the field
    // is reset to empty here; a real string with that same text is reset too.
    if (JSONObject.NULL.toString().equals(statusInfo.url)) {
      statusInfo.url = "";
    }
    statusInfo.message = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(statusInfo.message)) {
      statusInfo.message = "";
    }
    statusInfo.extra = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(statusInfo.extra)) {
      statusInfo.extra = "";
    }
  }

  public static JSONObject toCommercialInfoJson(com.kwad.sdk.commercial.status.StatusInfo statusInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (statusInfo.status != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), statusInfo.status);
    }
    if (statusInfo.code != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), statusInfo.code);
    }
    // Null and empty both count as unset, so neither is written.
    if (statusInfo.url != null && !statusInfo.url.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), statusInfo.url);
    }
    if (statusInfo.message != null && !statusInfo.message.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), statusInfo.message);
    }
    if (statusInfo.extra != null && !statusInfo.extra.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), statusInfo.extra);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
    parseCommercialInfo((com.kwad.sdk.commercial.status.StatusInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
    return toCommercialInfoJson((com.kwad.sdk.commercial.status.StatusInfo) jsonModel, jSONObject);
  }
}
