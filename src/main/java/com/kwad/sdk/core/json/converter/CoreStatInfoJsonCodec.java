/*
 * Reads and writes a CoreStatInfo: name and extra strings plus three long timings. Unlike every
 * other field in these codecs, interval is written even when it is 0. It is also parsed with an
 * explicit fallback instead of the type default. The interface overrides cast the JsonModel and
 * delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.stat.model.CoreStatInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CoreStatInfoJsonCodec implements JsonParser2 {

    public static void parseJson(CoreStatInfo coreStatInfo, JSONObject jSONObject) {
                // A null object leaves all fields as they were.
                if (jSONObject == null) {
            return;
        }
        coreStatInfo.name = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(coreStatInfo.name)) {
            coreStatInfo.name = "";
        }
        coreStatInfo.startTime = jSONObject.optLong(StringDecoder.decode(""));
        // endTime is read like startTime and defaults to 0. The interval read that follows builds
        // its fallback with new Long on every call, even when the key is present, and that
        // constructor throws NumberFormatException if the decoded text is not a decimal number.
        coreStatInfo.endTime = jSONObject.optLong(StringDecoder.decode(""));
        // the fallback value is parsed from an encoded string
        coreStatInfo.interval = jSONObject.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")));
        coreStatInfo.extra = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(coreStatInfo.extra)) {
            coreStatInfo.extra = "";
        }
    }

    public static JSONObject toJson(CoreStatInfo coreStatInfo, JSONObject jSONObject) {
                JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
                String str = coreStatInfo.name;
        // A null or empty name produces no key, and parseJson reads the missing key as "".
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), coreStatInfo.name);
        }
        if (coreStatInfo.startTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), coreStatInfo.startTime);
        }
        if (coreStatInfo.endTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), coreStatInfo.endTime);
        }
        // There is no zero check here, so interval is always emitted. For example, interval 0
        // still yields a key with value 0, which parseJson then reads back instead of using its
        // fallback.
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), coreStatInfo.interval);
        String str2 = coreStatInfo.extra;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), coreStatInfo.extra);
        }
        return jSONObject2;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
                parseJson((CoreStatInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
                return toJson((CoreStatInfo) jsonModel, jSONObject);
    }

}
