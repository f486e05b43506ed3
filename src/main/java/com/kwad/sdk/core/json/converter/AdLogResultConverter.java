/*
 * Copies an AdLogReport2.AdLogResult's integer code and string message between the model and a
 * JSONObject. readAdLogResult fills the model from JSON, and writeAdLogResult adds only
 * non-default fields to a given or new object. The parseJson/toJson overrides cast a JsonModel and
 * delegate to these static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.AdLogReport2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLogResultConverter
  implements JsonParser2
{
  public static void readAdLogResult(AdLogReport2.AdLogResult paramAdLogResult, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramAdLogResult.code = paramJSONObject.optInt(StringDecoder.decode(""));
    paramAdLogResult.msg = paramJSONObject.optString(StringDecoder.decode(""));
    // optString gives "null" for a JSON null value, so that text is mapped to "" and a null
    // message reads the same as a missing one.
    if (JSONObject.NULL.toString().equals(paramAdLogResult.msg)) {
      paramAdLogResult.msg = "";
    }
  }
  
  public static JSONObject writeAdLogResult(AdLogReport2.AdLogResult paramAdLogResult, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // A zero code and a null or empty message are left out, so reading a missing key and writing
    // back adds nothing.
    if (paramAdLogResult.code != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdLogResult.code);
    }
    if ((paramAdLogResult.msg != null) && (!paramAdLogResult.msg.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdLogResult.msg);
    }
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readAdLogResult((AdLogReport2.AdLogResult) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeAdLogResult((AdLogReport2.AdLogResult) paramJsonModel, paramJSONObject);
  }
}
