/*
 * Converts a detail-page settings model to and from JSON through three int fields. A missing or
 * non-numeric key parses as 0, and a 0 field is left out when writing, so zero means unset in both
 * directions. The interface methods cast the generic model and delegate to the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DetailCommonInfoJsonConverter implements JsonParser2 {
    /**
     * Returns with the model unchanged when the JSON is null; otherwise all three fields are
     * overwritten.
     */
    public static void parseDetailCommonInfo(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        detailCommonInfo.middleEndcardShowTime = jsonObject.optInt(StringDecoder.decode(""));
        detailCommonInfo.rewardFullClickSwitch = jsonObject.optInt(StringDecoder.decode(""));
        detailCommonInfo.rewardInteractionType = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toDetailCommonInfoJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each field is written only when non-zero. For example, middleEndcardShowTime 5 with the
        // other two at 0 gives an object with one key.
        if (detailCommonInfo.middleEndcardShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), detailCommonInfo.middleEndcardShowTime);
        }
        if (detailCommonInfo.rewardFullClickSwitch != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), detailCommonInfo.rewardFullClickSwitch);
        }
        if (detailCommonInfo.rewardInteractionType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), detailCommonInfo.rewardInteractionType);
        }
        return jsonObject;
    }

    /**
     * Casts the generic model to the nested detail-common type, so any other type throws
     * ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseDetailCommonInfo((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, jsonObject);
    }

    /**
     * Returns the object filled by toDetailCommonInfoJson, which is the caller's own object when
     * one was passed.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toDetailCommonInfoJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, jsonObject);
    }
}
