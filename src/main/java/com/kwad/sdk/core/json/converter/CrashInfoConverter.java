/*
 * Maps a CrashInfo between its fields and a JSONObject: two ints (crashType, sdkType) and six
 * strings from process name to error message. readCrashInfo pulls each field with optInt or
 * optString and turns the text "null" into "". writeCrashInfo emits a field only when it differs
 * from that default. parseJson and toJson adapt the two static methods to the JsonParser2
 * interface by casting the JsonModel to CrashInfo.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CrashInfoConverter
  implements JsonParser2
{
  /**
   * A null JSONObject returns at once and leaves every field of the model unchanged; otherwise all
   * eight fields are overwritten, and absent keys give 0 or "".
   */
  public static void readCrashInfo(CrashInfo paramCrashInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // optInt yields 0 when the key is missing or its value can't be read as a number, which
    // writeCrashInfo treats as not set.
    paramCrashInfo.crashType = paramJSONObject.optInt(StringDecoder.decode(""));
    paramCrashInfo.processName = paramJSONObject.optString(StringDecoder.decode(""));
    // A JSON null makes optString return "null"; the same check repeats below for each string
    // field.
    if (JSONObject.NULL.toString().equals(paramCrashInfo.processName)) {
      paramCrashInfo.processName = "";
    }
    paramCrashInfo.sdkType = paramJSONObject.optInt(StringDecoder.decode(""));
    paramCrashInfo.packageName = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashInfo.packageName)) {
      paramCrashInfo.packageName = "";
    }
    paramCrashInfo.deviceId = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashInfo.deviceId)) {
      paramCrashInfo.deviceId = "";
    }
    paramCrashInfo.version = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashInfo.version)) {
      paramCrashInfo.version = "";
    }
    paramCrashInfo.osVersion = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashInfo.osVersion)) {
      paramCrashInfo.osVersion = "";
    }
    paramCrashInfo.errorMessage = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashInfo.errorMessage)) {
      paramCrashInfo.errorMessage = "";
    }
  }
  
  public static JSONObject writeCrashInfo(CrashInfo paramCrashInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    // With a caller-supplied object the fields are added into it and that same instance is
    // returned; only a null argument creates a new one.
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Each field is skipped at its default (0, null or ""). For example, crashType 0 writes no
    // key, while crashType 3 writes 3.
    if (paramCrashInfo.crashType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashInfo.crashType);
    }
    if ((paramCrashInfo.processName != null) && (!paramCrashInfo.processName.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashInfo.processName);
    }
    if (paramCrashInfo.sdkType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashInfo.sdkType);
    }
    if ((paramCrashInfo.packageName != null) && (!paramCrashInfo.packageName.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashInfo.packageName);
    }
    if ((paramCrashInfo.deviceId != null) && (!paramCrashInfo.deviceId.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashInfo.deviceId);
    }
    if ((paramCrashInfo.version != null) && (!paramCrashInfo.version.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashInfo.version);
    }
    if ((paramCrashInfo.osVersion != null) && (!paramCrashInfo.osVersion.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashInfo.osVersion);
    }
    if ((paramCrashInfo.errorMessage != null) && (!paramCrashInfo.errorMessage.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashInfo.errorMessage);
    }
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast throws ClassCastException if the model is not a CrashInfo.
    readCrashInfo((CrashInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeCrashInfo((CrashInfo) paramJsonModel, paramJSONObject);
  }
}
