/*
 * Converts a block monitor record, made of two strings and two booleans, to and from a JSONObject.
 * The interface methods cast the generic model and delegate to the static pair. Both sides use
 * keys built by StringDecoder.decode.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.block.BlockMonitorInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class BlockMonitorInfoJsonParser implements JsonParser2 {
    /**
     * A null jsonObject leaves the record unchanged.
     */
    public static void parseBlockMonitorInfo(BlockMonitorInfo blockMonitorInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // The check maps the "null" text that optString returns for a JSON null back to an
            // empty string, and errorMsg below gets the same treatment.
            blockMonitorInfo.blockInfo = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(blockMonitorInfo.blockInfo)) {
                blockMonitorInfo.blockInfo = "";
            }
            blockMonitorInfo.errorMsg = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(blockMonitorInfo.errorMsg)) {
                blockMonitorInfo.errorMsg = "";
            }
            // optBoolean gives false for a missing or non-boolean key.
            blockMonitorInfo.isBlocked = jsonObject.optBoolean(StringDecoder.decode(""));
            blockMonitorInfo.isReported = jsonObject.optBoolean(StringDecoder.decode(""));
        }
    }

    /**
     * Only non-empty strings and true flags are written. A false flag is omitted and parses back
     * as false, so the two methods agree. A non-null jsonObject is filled in place and returned.
     */
    public static JSONObject toBlockMonitorJson(BlockMonitorInfo blockMonitorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String blockInfo = blockMonitorInfo.blockInfo;
        if (!(blockInfo == null || blockInfo.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), blockMonitorInfo.blockInfo);
        }
        String errorMsg = blockMonitorInfo.errorMsg;
        if (!(errorMsg == null || errorMsg.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), blockMonitorInfo.errorMsg);
        }
        if (blockMonitorInfo.isBlocked) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), blockMonitorInfo.isBlocked);
        }
        if (blockMonitorInfo.isReported) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), blockMonitorInfo.isReported);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseBlockMonitorInfo((BlockMonitorInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toBlockMonitorJson((BlockMonitorInfo) model, jsonObject);
    }
}
