/*
 * Converts a StatusInfo between its model and a JSONObject. It covers two ints (status and
 * subStatus), two nested models (SplashAdInfo and NativeAdRequestInfo) and a list of AdInfoItem.
 * Each nested value is parsed by a freshly created model's own parseJson. Writing hands the nested
 * models and the list to JsonUtils, and includes the ints only when they are non-zero. The
 * JsonParser2 overrides cast and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.AdInfoItem;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusInfoConverter implements JsonParser2 {
    public static void readFromJson(StatusInfo statusInfo, JSONObject jSONObject) {
        // A null object is a no-op; in every other case all five fields are reassigned.
        if (jSONObject == null) {
            return;
        }
        statusInfo.status = jSONObject.optInt(StringDecoder.decode(""));
        statusInfo.subStatus = jSONObject.optInt(StringDecoder.decode(""));
        // A fresh SplashAdInfo is always created and parsed, even when optJSONObject returns null
        // for a missing key, so this field is never null after a read.
        statusInfo.splashAdInfo = new StatusInfo.SplashAdInfo();
        statusInfo.splashAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        // Same as above: nativeAdRequestInfo is always a new object after a read.
        statusInfo.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
        statusInfo.nativeAdRequestInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        // The list is replaced first, so a missing array leaves it empty, not null.
        statusInfo.adInfoItems = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdInfoItem adInfoItem = new AdInfoItem();
                // A non-object element gives null from optJSONObject, but an item is still
                // appended, so the list size equals the array length.
                adInfoItem.parseJson(optJSONArray.optJSONObject(i));
                statusInfo.adInfoItems.add(adInfoItem);
            }
        }
    }

    public static JSONObject writeToJson(StatusInfo statusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero status values are omitted and read back as 0 via optInt.
        if (statusInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), statusInfo.status);
        }
        if (statusInfo.subStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), statusInfo.subStatus);
        }
        // The nested models and the list are passed on unconditionally, with no emptiness check as
        // there is for the ints.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), statusInfo.splashAdInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), statusInfo.nativeAdRequestInfo);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), statusInfo.adInfoItems);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readFromJson((StatusInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeToJson((StatusInfo) model, jSONObject);
    }
}
