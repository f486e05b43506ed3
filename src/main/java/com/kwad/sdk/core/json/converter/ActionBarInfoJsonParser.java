/*
 * Converts an action bar model's three long timing fields to and from a JSONObject. The interface
 * methods parseJson and toJson cast the generic model and delegate to the static methods. Every
 * key is computed by StringDecoder.decode, so the reading and writing sides must use matching
 * keys.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActionBarInfoJsonParser implements JsonParser2 {
    /**
     * A null jsonObject leaves the model untouched. A missing or non-numeric key yields 0, because
     * optLong defaults to 0.
     */
    public static void parseActionBarInfo(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            actionBarInfo.translateBtnShowTime = jsonObject.optLong(StringDecoder.decode(""));
            actionBarInfo.lightBtnShowTime = jsonObject.optLong(StringDecoder.decode(""));
            actionBarInfo.cardShowTime = jsonObject.optLong(StringDecoder.decode(""));
        }
    }

    /**
     * Zero fields are omitted, which matches the parse default. A time of 1500 is written and read
     * back as 1500, while 0 is skipped and still reads back as 0. A non-null jsonObject is filled
     * in place and returned.
     */
    public static JSONObject toActionBarInfoJson(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long translateBtnShowTime = actionBarInfo.translateBtnShowTime;
        if (translateBtnShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), translateBtnShowTime);
        }
        long lightBtnShowTime = actionBarInfo.lightBtnShowTime;
        if (lightBtnShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), lightBtnShowTime);
        }
        long cardShowTime = actionBarInfo.cardShowTime;
        if (cardShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), cardShowTime);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseActionBarInfo((AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toActionBarInfoJson((AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, jsonObject);
    }
}
