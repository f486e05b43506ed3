/*
 * Converts AdStyleInfo.ExtraDisplayInfo, whose content is a list of ExposeTagInfo, to and from a
 * JSONObject. Reading rebuilds the list from a JSON array by parsing each entry into a new
 * ExposeTagInfo. Writing hands the whole list to JsonUtils.putValue under one key.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoConverter
  implements JsonParser2
{
  public static void readExtraDisplayInfo(AdStyleInfo.ExtraDisplayInfo paramExtraDisplayInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // The list is replaced before the array is looked up, so with no array under the key the model
    // ends with an empty list, not null and not its old items.
    paramExtraDisplayInfo.exposeTagInfoList = new ArrayList();
    JSONArray localJSONArray = paramJSONObject.optJSONArray(StringDecoder.decode(""));
    if (localJSONArray != null)
    {
      int i = 0;
      while (i < localJSONArray.length())
      {
        AdStyleInfo.ExposeTagInfo localExposeTagInfo = new AdStyleInfo.ExposeTagInfo();
        // optJSONObject(i) gives null for an entry that is not an object; a tag is still created
        // and added, so the list length equals the array length.
        localExposeTagInfo.parseJson(localJSONArray.optJSONObject(i));
        paramExtraDisplayInfo.exposeTagInfoList.add(localExposeTagInfo);
        i += 1;
      }
    }
  }
  
  public static JSONObject writeExtraDisplayInfo(AdStyleInfo.ExtraDisplayInfo paramExtraDisplayInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Unlike the scalar converters, the list is passed on without an empty or null check.
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramExtraDisplayInfo.exposeTagInfoList);
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readExtraDisplayInfo((AdStyleInfo.ExtraDisplayInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeExtraDisplayInfo((AdStyleInfo.ExtraDisplayInfo) paramJsonModel, paramJSONObject);
  }
}
