/*
 * Converts JsCallRequest.JsHandlerParams, three text fields for a callback name, data and id, to
 * and from a JSONObject whose keys come from StringDecoder.decode. parseJson reads each field with
 * optString and turns the text of a JSON null into an empty string. toJson writes a field only
 * when it is neither null nor empty. So a parse of toJson's output returns the same strings, with
 * null and empty both coming back as empty.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.JsCallRequest;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsHandlerParamsParser
  implements JsonParser2
{
  public static void parseJson(JsCallRequest.JsHandlerParams paramJsHandlerParams, JSONObject paramJSONObject)
  {
    // A null object leaves all three fields untouched.
    if (paramJSONObject == null) {
      return;
    }
    paramJsHandlerParams.callbackName = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramJsHandlerParams.callbackName)) {
      paramJsHandlerParams.callbackName = "";
    }
    // optString converts a nested object or a number to its JSON text, so callbackData is a string
    // whatever type the value had.
    paramJsHandlerParams.callbackData = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramJsHandlerParams.callbackData)) {
      paramJsHandlerParams.callbackData = "";
    }
    paramJsHandlerParams.callbackId = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramJsHandlerParams.callbackId)) {
      paramJsHandlerParams.callbackId = "";
    }
  }
  
  /**
   * The given object, or a fresh one, is filled and returned; an all-empty model adds no keys.
   */
  public static JSONObject toJson(JsCallRequest.JsHandlerParams paramJsHandlerParams, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    if (paramJsHandlerParams.callbackName != null && !paramJsHandlerParams.callbackName.equals("")) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramJsHandlerParams.callbackName);
    }
    if (paramJsHandlerParams.callbackData != null && !paramJsHandlerParams.callbackData.equals("")) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramJsHandlerParams.callbackData);
    }
    if (paramJsHandlerParams.callbackId != null && !paramJsHandlerParams.callbackId.equals("")) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramJsHandlerParams.callbackId);
    }
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // Any JsonModel other than JsHandlerParams throws ClassCastException here.
    parseJson((JsCallRequest.JsHandlerParams)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((JsCallRequest.JsHandlerParams)paramJsonModel, paramJSONObject);
  }
}
