/*
 * Copies a NetworkRequestInfo's url, host and error message strings, plus its HTTP and error
 * codes, between the model and a JSONObject. parseJson fills every field, using "" and 0 for
 * absent keys and "" for a JSON null. toJson emits only non-empty strings and non-zero codes.
 * Since these are the same defaults, dropping a field on write loses nothing on read. The
 * JsonParser2 overrides cast the JsonModel and call the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.network.NetworkRequestInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NetworkRequestInfoJsonCodec implements JsonParser2 {

    public static void parseJson(NetworkRequestInfo networkRequestInfo, JSONObject jSONObject) {
                // Nothing is changed when there is no object to read.
                if (jSONObject == null) {
            return;
        }
        networkRequestInfo.url = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(networkRequestInfo.url)) {
            networkRequestInfo.url = "";
        }
        networkRequestInfo.host = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(networkRequestInfo.host)) {
            networkRequestInfo.host = "";
        }
        // A missing or non-numeric httpCode becomes 0, the same value toJson declines to write.
        networkRequestInfo.httpCode = jSONObject.optInt(StringDecoder.decode(""));
        networkRequestInfo.errorMessage = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(networkRequestInfo.errorMessage)) {
            networkRequestInfo.errorMessage = "";
        }
        networkRequestInfo.errorCode = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(NetworkRequestInfo networkRequestInfo, JSONObject jSONObject) {
                // Writes into the caller's object when one is given; keys skipped below keep any
                // value already there.
                JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
                String str = networkRequestInfo.url;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkRequestInfo.url);
        }
        String str2 = networkRequestInfo.host;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkRequestInfo.host);
        }
        // For example, httpCode 200 with errorCode 0 produces only the httpCode key, and parsing
        // that object back gives errorCode 0 again.
        if (networkRequestInfo.httpCode != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkRequestInfo.httpCode);
        }
        String str3 = networkRequestInfo.errorMessage;
        // A null errorMessage is skipped just like an empty one and therefore reads back as "".
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkRequestInfo.errorMessage);
        }
        if (networkRequestInfo.errorCode != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), networkRequestInfo.errorCode);
        }
        return jSONObject2;
    }

    /**
     * The cast throws ClassCastException for any other JsonModel type.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
                parseJson((NetworkRequestInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
                return toJson((NetworkRequestInfo) jsonModel, jSONObject);
    }

}
