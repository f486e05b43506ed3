/*
 * Maps a block-monitoring stack item (block time, repeat count, ANR flag, stack text and
 * timestamp) to and from a JSONObject. readFields fills the item from whatever keys are present,
 * with defaults for missing ones. writeFields emits the non-default fields, except repeatCount,
 * which is always written. The interface methods only cast and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent.BlockStackItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class BlockEventParser implements JsonParser2 {
    public static void readFields(BlockStackItem blockStackItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        blockStackItem.blockTime = jSONObject.optLong(StringDecoder.decode(""));
        // The fallback for a missing repeatCount is not 0 but an integer parsed from a decoded
        // string on every call. The Integer constructor throws NumberFormatException if that text
        // is not a valid integer.
        blockStackItem.repeatCount = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        blockStackItem.isAnr = jSONObject.optBoolean(StringDecoder.decode(""));
        blockStackItem.stackTrace = jSONObject.optString(StringDecoder.decode(""));
        // Maps the "null" text that optString produces for a JSON null back to empty.
        if (JSONObject.NULL.toString().equals(blockStackItem.stackTrace)) {
            blockStackItem.stackTrace = "";
        }
        blockStackItem.timestamp = jSONObject.optLong(StringDecoder.decode(""));
    }

    public static JSONObject writeFields(BlockStackItem blockStackItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (blockStackItem.blockTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockStackItem.blockTime);
        }
        // Written with no zero check, so an explicit value always reaches the output and a later
        // read never falls back to the default above.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockStackItem.repeatCount);
        // Only true is written. A missing key reads back as false through optBoolean, so the flag
        // survives a round trip.
        if (blockStackItem.isAnr) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockStackItem.isAnr);
        }
        if (blockStackItem.stackTrace != null && !blockStackItem.stackTrace.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockStackItem.stackTrace);
        }
        if (blockStackItem.timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockStackItem.timestamp);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((BlockStackItem) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((BlockStackItem) jsonModel, jSONObject);
    }
}
