/*
 * Converts the single text field of AdStyleInfo.ExposeTagInfo to and from a JSONObject, treating
 * null, "" and a JSON null as the same unset value; parseJson and toJson cast the model and call
 * the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ExposeTagInfoConverter
  implements JsonParser2
{
  /**
   * A null JSON leaves text unchanged, while a missing key sets it to "" through optString.
   */
  public static void readExposeTagInfo(AdStyleInfo.ExposeTagInfo paramExposeTagInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramExposeTagInfo.text = paramJSONObject.optString(StringDecoder.decode(""));
    // The text "null" is what optString gives for a JSON null.
    if (JSONObject.NULL.toString().equals(paramExposeTagInfo.text)) {
      paramExposeTagInfo.text = "";
    }
  }
  
  public static JSONObject writeExposeTagInfo(AdStyleInfo.ExposeTagInfo paramExposeTagInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Unset text adds no key, and the target object, new or given, is returned either way.
    if ((paramExposeTagInfo.text != null) && (!paramExposeTagInfo.text.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramExposeTagInfo.text);
    }
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readExposeTagInfo((AdStyleInfo.ExposeTagInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeExposeTagInfo((AdStyleInfo.ExposeTagInfo) paramJsonModel, paramJSONObject);
  }
}
