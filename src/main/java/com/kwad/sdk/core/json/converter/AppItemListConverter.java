/*
 * Converts an AppItemList's appItems to and from a JSON array held under one key, creating and
 * parsing a fresh AppItemInfo for each array element.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.report.model.AppItemInfo;
import com.kwad.sdk.commercial.report.model.AppItemList;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppItemListConverter implements JsonParser2 {
    public static void readFromJson(AppItemList appItemList, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The list is replaced before the key is looked up, so a missing or non-array value leaves
        // an empty list, not the previous items.
        appItemList.appItems = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AppItemInfo appItemInfo = new AppItemInfo();
                // optJSONObject yields null for a non-object element, yet an item is still added,
                // so the list length always equals the array length; for example [{...}, 5] gives
                // two items.
                appItemInfo.parseJson(optJSONArray.optJSONObject(i));
                appItemList.appItems.add(appItemInfo);
            }
        }
    }

    public static JSONObject writeToJson(AppItemList appItemList, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the string fields elsewhere, the list is handed to putValue even when empty or
        // null.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appItemList.appItems);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readFromJson((AppItemList) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeToJson((AppItemList) model, jSONObject);
    }
}
