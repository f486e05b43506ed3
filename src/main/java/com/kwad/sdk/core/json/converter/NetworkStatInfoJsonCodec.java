/*
 * Moves the timing, size and outcome record of one network request between a NetworkStatInfo and a
 * flat JSONObject. parseJson reads each field with optLong, optInt or optString, so absent keys
 * become 0 or "", and the two strings also turn a JSON null into "". toJson walks the fields in
 * the same order and writes a key only for a non-zero number or a non-empty string, so the output
 * holds just the fields that were set. Because the write filter matches the read defaults, a round
 * trip reproduces every value. The overrides cast a JsonModel and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.network.NetworkStatInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NetworkStatInfoJsonCodec implements JsonParser2 {

    public static void parseJson(NetworkStatInfo networkStatInfo, JSONObject jSONObject) {
        // A null object returns before any field is touched, so the model keeps its prior values
        // rather than being zeroed.
        if (jSONObject == null) {
            return;
        }
        // Timestamps, costs and sizes are read as long; a missing key, or one holding a
        // non-numeric value, yields 0.
        networkStatInfo.startTime = jSONObject.optLong(StringDecoder.decode(""));
        networkStatInfo.dnsStartTime = jSONObject.optLong(StringDecoder.decode(""));
        networkStatInfo.dnsCostTime = jSONObject.optLong(StringDecoder.decode(""));
        // retryCount, connectionReused, statusCode, result, networkType, protocolVersion,
        // sampleRate and cacheHit use optInt; every other number uses optLong.
        networkStatInfo.retryCount = jSONObject.optInt(StringDecoder.decode(""));
        networkStatInfo.connectStartTime = jSONObject.optLong(StringDecoder.decode(""));
        networkStatInfo.connectCostTime = jSONObject.optLong(StringDecoder.decode(""));
        networkStatInfo.tlsStartTime = jSONObject.optLong(StringDecoder.decode(""));
        networkStatInfo.tlsCostTime = jSONObject.optLong(StringDecoder.decode(""));
        networkStatInfo.requestStartTime = jSONObject.optLong(StringDecoder.decode(""));
        networkStatInfo.requestCostTime = jSONObject.optLong(StringDecoder.decode(""));
        networkStatInfo.waitingResponseCostTime = jSONObject.optLong(StringDecoder.decode(""));
        networkStatInfo.responseStartTime = jSONObject.optLong(StringDecoder.decode(""));
        networkStatInfo.responseCostTime = jSONObject.optLong(StringDecoder.decode(""));
        networkStatInfo.requestSize = jSONObject.optLong(StringDecoder.decode(""));
        networkStatInfo.responseSize = jSONObject.optLong(StringDecoder.decode(""));
        networkStatInfo.totalCostTime = jSONObject.optLong(StringDecoder.decode(""));
        networkStatInfo.parseCostTime = jSONObject.optLong(StringDecoder.decode(""));
        // connectionReused is held as an int, so 0 is both what an absent key yields here and what
        // toJson leaves out.
        networkStatInfo.connectionReused = jSONObject.optInt(StringDecoder.decode(""));
        networkStatInfo.remoteIp = jSONObject.optString(StringDecoder.decode(""));
        // optString returns the text "null" for a JSON null, which is stored as "" instead.
        if (JSONObject.NULL.toString().equals(networkStatInfo.remoteIp)) {
            networkStatInfo.remoteIp = "";
        }
        networkStatInfo.statusCode = jSONObject.optInt(StringDecoder.decode(""));
        networkStatInfo.result = jSONObject.optInt(StringDecoder.decode(""));
        // Each read stands alone, so the field order here carries no dependency; it only mirrors
        // the order toJson writes.
        networkStatInfo.endTime = jSONObject.optLong(StringDecoder.decode(""));
        networkStatInfo.errorMessage = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(networkStatInfo.errorMessage)) {
            networkStatInfo.errorMessage = "";
        }
        networkStatInfo.networkType = jSONObject.optInt(StringDecoder.decode(""));
        networkStatInfo.protocolVersion = jSONObject.optInt(StringDecoder.decode(""));
        networkStatInfo.sampleRate = jSONObject.optInt(StringDecoder.decode(""));
        // cacheHit follows the same int rule: an absent key reads as 0, and 0 is not written.
        networkStatInfo.cacheHit = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(NetworkStatInfo networkStatInfo, JSONObject jSONObject) {
        // Reuses the caller's object when one is given, so keys it already holds that this method
        // skips keep their old values. For example, passing an object that already has a startTime
        // key, together with a model whose startTime is 0, leaves that old key in place.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // For example, startTime 0 with dnsCostTime 12 writes only the dnsCostTime key, and
        // reading that object back gives startTime 0 through optLong's default.
        if (networkStatInfo.startTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.startTime);
        }
        if (networkStatInfo.dnsStartTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.dnsStartTime);
        }
        if (networkStatInfo.dnsCostTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.dnsCostTime);
        }
        if (networkStatInfo.retryCount != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.retryCount);
        }
        if (networkStatInfo.connectStartTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.connectStartTime);
        }
        if (networkStatInfo.connectCostTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.connectCostTime);
        }
        if (networkStatInfo.tlsStartTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.tlsStartTime);
        }
        if (networkStatInfo.tlsCostTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.tlsCostTime);
        }
        if (networkStatInfo.requestStartTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.requestStartTime);
        }
        if (networkStatInfo.requestCostTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.requestCostTime);
        }
        if (networkStatInfo.waitingResponseCostTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.waitingResponseCostTime);
        }
        if (networkStatInfo.responseStartTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.responseStartTime);
        }
        if (networkStatInfo.responseCostTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.responseCostTime);
        }
        // Sizes follow the same rule, so a request with requestSize 0 produces no requestSize key
        // at all.
        if (networkStatInfo.requestSize != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.requestSize);
        }
        if (networkStatInfo.responseSize != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.responseSize);
        }
        if (networkStatInfo.totalCostTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.totalCostTime);
        }
        if (networkStatInfo.parseCostTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.parseCostTime);
        }
        if (networkStatInfo.connectionReused != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.connectionReused);
        }
        String str = networkStatInfo.remoteIp;
        // Null and "" both skip the key, and parseJson reads the missing key as "", so a null
        // remoteIp comes back as "".
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.remoteIp);
        }
        if (networkStatInfo.statusCode != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.statusCode);
        }
        // After serialization, a result of 0 cannot be told apart from an unset result, since both
        // leave out the key.
        if (networkStatInfo.result != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.result);
        }
        if (networkStatInfo.endTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.endTime);
        }
        String str2 = networkStatInfo.errorMessage;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.errorMessage);
        }
        if (networkStatInfo.networkType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.networkType);
        }
        if (networkStatInfo.protocolVersion != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.protocolVersion);
        }
        if (networkStatInfo.sampleRate != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.sampleRate);
        }
        if (networkStatInfo.cacheHit != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkStatInfo.cacheHit);
        }
        return jSONObject2;
    }

    /**
     * The cast throws ClassCastException when the JsonModel is not a NetworkStatInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((NetworkStatInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((NetworkStatInfo) jsonModel, jSONObject);
    }

}
