/*
 * Moves a thread pool's core size, max size and interval between the model and a JSONObject.
 * Missing keys read as 0 and zero fields are not written, so defaults round-trip unchanged. The
 * interface methods cast and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.threads.ThreadPoolConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ThreadPoolConfigParser implements JsonParser2 {
    public static void readFields(ThreadPoolConfig threadPoolConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // No check ties coreSize to maxSize. Whatever the JSON holds is stored as is.
        threadPoolConfig.coreSize = jSONObject.optInt(StringDecoder.decode(""));
        threadPoolConfig.maxSize = jSONObject.optInt(StringDecoder.decode(""));
        // interval is a long read with optLong, so it is not cut to the int range.
        threadPoolConfig.interval = jSONObject.optLong(StringDecoder.decode(""));
    }

    public static JSONObject writeFields(ThreadPoolConfig threadPoolConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // For example, coreSize 2, maxSize 0 and interval 0 gives an object with one key. Reading
        // it back yields 2, 0 and 0.
        if (threadPoolConfig.coreSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadPoolConfig.coreSize);
        }
        if (threadPoolConfig.maxSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadPoolConfig.maxSize);
        }
        if (threadPoolConfig.interval != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadPoolConfig.interval);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ThreadPoolConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ThreadPoolConfig) jsonModel, jSONObject);
    }
}
