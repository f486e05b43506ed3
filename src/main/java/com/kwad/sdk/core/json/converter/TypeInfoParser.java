/*
 * Converts a TypeInfoHandler.TypeInfo's type and subType ints to and from JSON. Reading uses
 * optInt, so missing or non-numeric values become 0, and writing covers only non-zero values. The
 * two overrides cast the model and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import org.json.JSONObject;

public final class TypeInfoParser
    implements com.kwad.sdk.core.JsonParser2 {
  public static void parseTypeInfo(com.kwad.components.core.webview.jshandler.TypeInfoHandler.TypeInfo typeInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    typeInfo.type = jSONObject.optInt(StringDecoder.decode(""));
    // subType is read even when type is 0, because the two fields are independent.
    typeInfo.subType = jSONObject.optInt(StringDecoder.decode(""));
  }

  public static JSONObject toTypeInfoJson(com.kwad.components.core.webview.jshandler.TypeInfoHandler.TypeInfo typeInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // 0 is the parse default, so skipping it keeps an absent key absent on the way out.
    if (typeInfo.type != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), typeInfo.type);
    }
    if (typeInfo.subType != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), typeInfo.subType);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
    parseTypeInfo((com.kwad.components.core.webview.jshandler.TypeInfoHandler.TypeInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
    return toTypeInfoJson((com.kwad.components.core.webview.jshandler.TypeInfoHandler.TypeInfo) jsonModel, jSONObject);
  }
}
