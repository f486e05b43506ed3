/*
 * Converts the list of live message items in AdLiveMessageInfoList to and from a JSON array stored
 * under one decoded key. Each element is handed to the item's own parseJson, and the interface
 * overrides cast the JsonModel to this list type.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdLiveMessageInfoListConverter implements JsonParser2 {
    public static void fromJson(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced before reading, so earlier items are dropped even when the array
        // key is missing. A null object leaves the list untouched.
        adLiveMessageInfoList.adLiveMessageInfos = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray(StringDecoder.decode(""));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageInfo = new WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo();
                // optJSONObject gives null for an element that is not an object, and an item is
                // still added for it, so the list has one entry per array element.
                adLiveMessageInfo.parseJson(jsonArray.optJSONObject(i));
                adLiveMessageInfoList.adLiveMessageInfos.add(adLiveMessageInfo);
            }
        }
    }

    public static JSONObject toJson(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Written without the zero or empty check the sibling converters use, so an empty list is
        // still put under its key.
        JsonUtils.putValue(json, StringDecoder.decode(""), adLiveMessageInfoList.adLiveMessageInfos);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) jsonModel, json);
    }
}
