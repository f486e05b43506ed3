/*
 * Reads and writes the two string fields of AdStyleInfo.PlayEndInfo.EndTopToolBarInfo, a button
 * description and an icon URL, against a JSONObject. The read side maps missing keys and JSON null
 * to "", and the write side omits any field that is null or "". The JsonParser2 overrides only
 * cast and forward to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class EndTopToolBarInfoConverter
  implements JsonParser2
{
  /**
   * Does nothing for a null JSON; otherwise both fields are overwritten.
   */
  public static void readEndTopToolBarInfo(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo paramEndTopToolBarInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramEndTopToolBarInfo.callButtonDescription = paramJSONObject.optString(StringDecoder.decode(""));
    // optString turns a JSON null into "null", so it is reset to "" here and for the URL below.
    if (JSONObject.NULL.toString().equals(paramEndTopToolBarInfo.callButtonDescription)) {
      paramEndTopToolBarInfo.callButtonDescription = "";
    }
    paramEndTopToolBarInfo.rewardIconUrl = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramEndTopToolBarInfo.rewardIconUrl)) {
      paramEndTopToolBarInfo.rewardIconUrl = "";
    }
  }
  
  public static JSONObject writeEndTopToolBarInfo(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo paramEndTopToolBarInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Both fields are tested on their own, so one can be written while the other is left out.
    if ((paramEndTopToolBarInfo.callButtonDescription != null) && (!paramEndTopToolBarInfo.callButtonDescription.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramEndTopToolBarInfo.callButtonDescription);
    }
    if ((paramEndTopToolBarInfo.rewardIconUrl != null) && (!paramEndTopToolBarInfo.rewardIconUrl.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramEndTopToolBarInfo.rewardIconUrl);
    }
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readEndTopToolBarInfo((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeEndTopToolBarInfo((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) paramJsonModel, paramJSONObject);
  }
}
