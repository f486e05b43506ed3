/*
 * Converts an image-cut layout model to and from JSON using three int fields. A missing value
 * parses as 0 and a 0 value is not written, so unset fields stay absent across a round trip. The
 * interface methods cast the generic model and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CutRuleInfoJsonConverter implements JsonParser2 {
    /**
     * Skips all work when the JSON is null; otherwise a missing or non-numeric key sets the field
     * to 0.
     */
    public static void parseCutRuleInfo(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        cutRuleInfo.picHeight = jsonObject.optInt(StringDecoder.decode(""));
        cutRuleInfo.viewTopMargin = jsonObject.optInt(StringDecoder.decode(""));
        cutRuleInfo.safeAreaHeight = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toCutRuleInfoJson(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each field is written only when it is non-zero. For example, picHeight 0 and
        // safeAreaHeight 40 give an object that holds only the second value.
        if (cutRuleInfo.picHeight != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), cutRuleInfo.picHeight);
        }
        if (cutRuleInfo.viewTopMargin != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), cutRuleInfo.viewTopMargin);
        }
        if (cutRuleInfo.safeAreaHeight != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), cutRuleInfo.safeAreaHeight);
        }
        return jsonObject;
    }

    /**
     * Casts to AdInfo.CutRuleInfo, so any other model type throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseCutRuleInfo((AdInfo.CutRuleInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toCutRuleInfoJson((AdInfo.CutRuleInfo) jsonModel, jsonObject);
    }
}
