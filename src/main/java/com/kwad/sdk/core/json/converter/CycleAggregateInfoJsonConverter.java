/*
 * Maps three icon URL strings of a cycle-aggregate model to and from JSON. Reading uses optString
 * and turns a JSON null into "", and writing skips null or empty URLs, so an unset icon stays
 * empty after a round trip. The interface methods cast the generic model and call the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CycleAggregateInfoJsonConverter implements JsonParser2 {
    /**
     * Leaves the model as it was for a null JSON; the model must be non-null.
     */
    public static void parseCycleAggregateInfo(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        cycleAggregateInfo.cutIconUrl = jsonObject.optString(StringDecoder.decode(""));
        // The text "null" is what a JSON null can read back as, so it is replaced with "" to give
        // one form for an unset URL.
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.cutIconUrl)) {
            cycleAggregateInfo.cutIconUrl = "";
        }
        cycleAggregateInfo.refreshIconUrl = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.refreshIconUrl)) {
            cycleAggregateInfo.refreshIconUrl = "";
        }
        cycleAggregateInfo.convertIconUrl = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.convertIconUrl)) {
            cycleAggregateInfo.convertIconUrl = "";
        }
    }

    /**
     * Writes into the supplied object, or a new one when it is null, and hands back that object.
     */
    public static JSONObject toCycleAggregateInfoJson(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A URL is emitted only when it is non-null and non-empty; with only refreshIconUrl set,
        // the output has one key.
        if (cycleAggregateInfo.cutIconUrl != null && !cycleAggregateInfo.cutIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), cycleAggregateInfo.cutIconUrl);
        }
        if (cycleAggregateInfo.refreshIconUrl != null && !cycleAggregateInfo.refreshIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), cycleAggregateInfo.refreshIconUrl);
        }
        if (cycleAggregateInfo.convertIconUrl != null && !cycleAggregateInfo.convertIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), cycleAggregateInfo.convertIconUrl);
        }
        return jsonObject;
    }

    /**
     * Casts the generic model to the cycle-aggregate type before delegating.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseCycleAggregateInfo((AdMatrixInfo.CycleAggregateInfo) jsonModel, jsonObject);
    }

    /**
     * Returns whatever toCycleAggregateInfoJson filled, which is the caller's object when one was
     * passed.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toCycleAggregateInfoJson((AdMatrixInfo.CycleAggregateInfo) jsonModel, jsonObject);
    }
}
