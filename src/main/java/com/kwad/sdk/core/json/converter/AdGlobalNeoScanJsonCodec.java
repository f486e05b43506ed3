/*
 * Copies four boolean flags and two int values of a NeoScanAggregationSceneInfo between the model
 * and a JSONObject. parseJson reads every key with optBoolean or optInt, so a missing or
 * unconvertible key yields false or 0. toJson writes a key only when its field differs from that
 * default. Because both sides use the same defaults, an omitted key and a false or 0 field mean
 * the same thing, and a round trip keeps every value. The overriding methods cast the JsonModel
 * and delegate to the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdGlobalNeoScanJsonCodec implements JsonParser2 {

    public static void parseJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jSONObject) {
                // Returning early keeps whatever values the model already holds.
                if (jSONObject == null) {
            return;
        }
        // Each read overwrites its field even when the key is absent, so a partial object resets
        // the other fields. For example, an object holding only the mute key set to true still
        // sets neoCountDownTime to 0 and every other flag to false.
        neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = jSONObject.optBoolean(StringDecoder.decode(""));
        neoScanAggregationSceneInfo.neoCountDownTime = jSONObject.optInt(StringDecoder.decode(""));
        neoScanAggregationSceneInfo.noActionStopCountDown = jSONObject.optBoolean(StringDecoder.decode(""));
        neoScanAggregationSceneInfo.noActionTime = jSONObject.optInt(StringDecoder.decode(""));
        neoScanAggregationSceneInfo.guidSwipezShowMore = jSONObject.optBoolean(StringDecoder.decode(""));
        neoScanAggregationSceneInfo.mute = jSONObject.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jSONObject) {
                JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
                // Only true flags are written; a false flag leaves no key, which parseJson reads
                // back as false.
                if (neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger);
        }
        // For example, neoCountDownTime 5 is written and 0 is dropped; a negative value is also
        // written because the test is != 0.
        if (neoScanAggregationSceneInfo.neoCountDownTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), neoScanAggregationSceneInfo.neoCountDownTime);
        }
        if (neoScanAggregationSceneInfo.noActionStopCountDown) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), neoScanAggregationSceneInfo.noActionStopCountDown);
        }
        if (neoScanAggregationSceneInfo.noActionTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), neoScanAggregationSceneInfo.noActionTime);
        }
        if (neoScanAggregationSceneInfo.guidSwipezShowMore) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), neoScanAggregationSceneInfo.guidSwipezShowMore);
        }
        if (neoScanAggregationSceneInfo.mute) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), neoScanAggregationSceneInfo.mute);
        }
        return jSONObject2;
    }

    /**
     * The cast throws ClassCastException if the JsonModel is of any other type.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
                parseJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
                return toJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jSONObject);
    }

}
