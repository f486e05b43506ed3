/*
 * Converts ReportEvent's content string to and from a JSONObject, reading with optString and
 * writing only when content is non-null and non-empty; parseJson and toJson cast and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportInfoConverter
  implements JsonParser2
{
  public static void readReportInfo(ReportEvent paramReportEvent, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // Read and write both use the key returned by StringDecoder.decode("a1df"), so changing one
    // literal without the other breaks the round trip.
    paramReportEvent.content = paramJSONObject.optString(StringDecoder.decode("a1df"));
    if (JSONObject.NULL.toString().equals(paramReportEvent.content)) {
      paramReportEvent.content = "";
    }
  }
  
  public static JSONObject writeReportInfo(ReportEvent paramReportEvent, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Empty content adds no key, which matches the "" that reading a missing or JSON-null content
    // produces.
    if ((paramReportEvent.content != null) && (!paramReportEvent.content.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode("a1df"), paramReportEvent.content);
    }
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readReportInfo((ReportEvent) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeReportInfo((ReportEvent) paramJsonModel, paramJSONObject);
  }
}
