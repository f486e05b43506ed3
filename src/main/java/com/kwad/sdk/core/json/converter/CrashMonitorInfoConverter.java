/*
 * Serializes a CrashMonitorInfo, seven string fields from appId through message, to and from a
 * JSONObject. readCrashMonitorInfo copies each value with optString and normalizes a JSON null to
 * "". writeCrashMonitorInfo writes back only strings that are non-null and non-empty. Because both
 * sides use "" as the unset value, reading an object with a missing key and writing it again
 * produces no key rather than an empty one, and parseJson and toJson cast the JsonModel and
 * delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CrashMonitorInfoConverter
  implements JsonParser2
{
  /**
   * Returns without touching the model when the JSON is null; otherwise every field is assigned,
   * so a key absent from the JSON clears any earlier value to "".
   */
  public static void readCrashMonitorInfo(CrashMonitorInfo paramCrashMonitorInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramCrashMonitorInfo.appId = paramJSONObject.optString(StringDecoder.decode(""));
    // optString returns the text "null" for a JSON null value, and comparing against
    // JSONObject.NULL.toString() turns that into ""; each following field repeats the check.
    if (JSONObject.NULL.toString().equals(paramCrashMonitorInfo.appId)) {
      paramCrashMonitorInfo.appId = "";
    }
    paramCrashMonitorInfo.sdkVersion = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashMonitorInfo.sdkVersion)) {
      paramCrashMonitorInfo.sdkVersion = "";
    }
    paramCrashMonitorInfo.appVersion = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashMonitorInfo.appVersion)) {
      paramCrashMonitorInfo.appVersion = "";
    }
    paramCrashMonitorInfo.packageName = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashMonitorInfo.packageName)) {
      paramCrashMonitorInfo.packageName = "";
    }
    paramCrashMonitorInfo.deviceModel = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashMonitorInfo.deviceModel)) {
      paramCrashMonitorInfo.deviceModel = "";
    }
    paramCrashMonitorInfo.osVersion = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashMonitorInfo.osVersion)) {
      paramCrashMonitorInfo.osVersion = "";
    }
    paramCrashMonitorInfo.message = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashMonitorInfo.message)) {
      paramCrashMonitorInfo.message = "";
    }
  }
  
  public static JSONObject writeCrashMonitorInfo(CrashMonitorInfo paramCrashMonitorInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    // A null target gets a fresh JSONObject, while a non-null target is filled in place and the
    // same instance is returned.
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Example: appId null and packageName "x" add only the packageName key; a string of one space
    // counts as non-empty and is written.
    if ((paramCrashMonitorInfo.appId != null) && (!paramCrashMonitorInfo.appId.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashMonitorInfo.appId);
    }
    if ((paramCrashMonitorInfo.sdkVersion != null) && (!paramCrashMonitorInfo.sdkVersion.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashMonitorInfo.sdkVersion);
    }
    if ((paramCrashMonitorInfo.appVersion != null) && (!paramCrashMonitorInfo.appVersion.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashMonitorInfo.appVersion);
    }
    if ((paramCrashMonitorInfo.packageName != null) && (!paramCrashMonitorInfo.packageName.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashMonitorInfo.packageName);
    }
    if ((paramCrashMonitorInfo.deviceModel != null) && (!paramCrashMonitorInfo.deviceModel.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashMonitorInfo.deviceModel);
    }
    if ((paramCrashMonitorInfo.osVersion != null) && (!paramCrashMonitorInfo.osVersion.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashMonitorInfo.osVersion);
    }
    if ((paramCrashMonitorInfo.message != null) && (!paramCrashMonitorInfo.message.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashMonitorInfo.message);
    }
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // parseJson fills the passed model in place and returns nothing; a model of another type makes
    // the cast throw ClassCastException.
    readCrashMonitorInfo((CrashMonitorInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeCrashMonitorInfo((CrashMonitorInfo) paramJsonModel, paramJSONObject);
  }
}
