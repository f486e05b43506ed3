/*
 * Converts a HybridLoadMsg, with six string fields and three int fields, to and from JSON. Parsing
 * reads each field with optString or optInt, so a missing string becomes empty and a missing int
 * becomes 0. Any string equal to the text of JSONObject.NULL is cleared to empty. Serializing
 * applies the same rule in reverse and skips zero ints and null or empty strings, so anything left
 * out reads back as the same default. The interface methods cast the generic model and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import org.json.JSONObject;

public final class HybridLoadMsgParser
    implements com.kwad.sdk.core.JsonParser2 {
  public static void parseHybridLoadMsg(com.kwad.sdk.commercial.model.HybridLoadMsg hybridLoadMsg, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    hybridLoadMsg.sceneId = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(hybridLoadMsg.sceneId)) {
      hybridLoadMsg.sceneId = "";
    }
    hybridLoadMsg.h5Version = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(hybridLoadMsg.h5Version)) {
      hybridLoadMsg.h5Version = "";
    }
    hybridLoadMsg.loadType = jSONObject.optInt(StringDecoder.decode(""));
    hybridLoadMsg.state = jSONObject.optInt(StringDecoder.decode(""));
    // interval is read as a string, not a number, so a numeric JSON value arrives as its text
    // form; for example, 1500 becomes "1500".
    hybridLoadMsg.interval = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(hybridLoadMsg.interval)) {
      hybridLoadMsg.interval = "";
    }
    // failState is an int, so a value that cannot be read as a number gives 0, which
    // toHybridLoadMsgJson then leaves out.
    hybridLoadMsg.failState = jSONObject.optInt(StringDecoder.decode(""));
    hybridLoadMsg.failReason = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(hybridLoadMsg.failReason)) {
      hybridLoadMsg.failReason = "";
    }
    hybridLoadMsg.url = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(hybridLoadMsg.url)) {
      hybridLoadMsg.url = "";
    }
    hybridLoadMsg.packageUrl = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(hybridLoadMsg.packageUrl)) {
      hybridLoadMsg.packageUrl = "";
    }
  }

  public static JSONObject toHybridLoadMsgJson(com.kwad.sdk.commercial.model.HybridLoadMsg hybridLoadMsg, JSONObject jSONObject) {
    // A null target gets a fresh object. A supplied object is filled in place and returned, and
    // any key skipped below keeps whatever value it already held.
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (hybridLoadMsg.sceneId != null && !hybridLoadMsg.sceneId.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), hybridLoadMsg.sceneId);
    }
    if (hybridLoadMsg.h5Version != null && !hybridLoadMsg.h5Version.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), hybridLoadMsg.h5Version);
    }
    // A loadType of 0 could not be told apart from an absent key on the next parse, so it is left
    // out.
    if (hybridLoadMsg.loadType != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), hybridLoadMsg.loadType);
    }
    if (hybridLoadMsg.state != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), hybridLoadMsg.state);
    }
    if (hybridLoadMsg.interval != null && !hybridLoadMsg.interval.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), hybridLoadMsg.interval);
    }
    if (hybridLoadMsg.failState != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), hybridLoadMsg.failState);
    }
    if (hybridLoadMsg.failReason != null && !hybridLoadMsg.failReason.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), hybridLoadMsg.failReason);
    }
    if (hybridLoadMsg.url != null && !hybridLoadMsg.url.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), hybridLoadMsg.url);
    }
    if (hybridLoadMsg.packageUrl != null && !hybridLoadMsg.packageUrl.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), hybridLoadMsg.packageUrl);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
    parseHybridLoadMsg((com.kwad.sdk.commercial.model.HybridLoadMsg) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
    return toHybridLoadMsgJson((com.kwad.sdk.commercial.model.HybridLoadMsg) jsonModel, jSONObject);
  }
}
