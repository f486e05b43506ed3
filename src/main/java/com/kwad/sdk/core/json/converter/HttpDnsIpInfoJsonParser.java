/*
 * Converts an HttpDnsInfo.IpInfo address and weight to and from JSON: parseFromJson fills both
 * fields, and toJson emits only the non-empty or non-zero ones. The JsonParser2 overrides cast a
 * JsonModel and call these static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class HttpDnsIpInfoJsonParser implements JsonParser2 {
    /**
     * Null input leaves the object unchanged; a missing ip key gives "" and a missing weight gives
     * 0.
     */
    public static void parseFromJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jsonObject) {
        if (jsonObject == null) return;
        ipInfo.ip = jsonObject.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(ipInfo.ip)) {
            ipInfo.ip = "";
        }
        ipInfo.weight = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jSONObject) {
        if (jSONObject == null) jSONObject = new JSONObject();

        // default values are left out of the output
        if (ipInfo.ip != null && !ipInfo.ip.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), ipInfo.ip);
        }
        if (ipInfo.weight != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), ipInfo.weight);
        }

        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFromJson((HttpDnsInfo.IpInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((HttpDnsInfo.IpInfo) model, jsonObject);
    }
}
