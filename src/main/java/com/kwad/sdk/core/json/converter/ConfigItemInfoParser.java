/*
 * Reads and writes the key and value strings of a CacheConfigItem.ConfigItemInfo. Parsing stores
 * the optString results and folds JSON null into an empty string. Serializing skips any string
 * that is null or empty, so an empty value is not written as a present key. The static pair holds
 * the logic, and the interface methods cast and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import org.json.JSONObject;

public final class ConfigItemInfoParser
    implements com.kwad.sdk.core.JsonParser2 {
  public static void parseConfigItemInfo(com.kwad.sdk.core.config.item.CacheConfigItem.ConfigItemInfo configItemInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    configItemInfo.key = jSONObject.optString(StringDecoder.decode(""));
    // A JSON null comes back from optString as its text form, so it is folded here into the empty
    // string that means unset.
    if (JSONObject.NULL.toString().equals(configItemInfo.key)) {
      configItemInfo.key = "";
    }
    configItemInfo.value = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(configItemInfo.value)) {
      configItemInfo.value = "";
    }
  }

  public static JSONObject toConfigItemInfoJson(com.kwad.sdk.core.config.item.CacheConfigItem.ConfigItemInfo configItemInfo, JSONObject jSONObject) {
    // With a null target a fresh object is created; otherwise entries are added to the caller's
    // object, and that same object is returned.
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (configItemInfo.key != null && !configItemInfo.key.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), configItemInfo.key);
    }
    if (configItemInfo.value != null && !configItemInfo.value.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), configItemInfo.value);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
    parseConfigItemInfo((com.kwad.sdk.core.config.item.CacheConfigItem.ConfigItemInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
    return toConfigItemInfoJson((com.kwad.sdk.core.config.item.CacheConfigItem.ConfigItemInfo) jsonModel, jSONObject);
  }
}
