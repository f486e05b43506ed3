/*
 * Converts a thread configuration of one name string, six int fields and four long fields to and
 * from a JSONObject. readFields overwrites every field from the object. Missing numbers become 0,
 * and a missing or JSON-null name becomes empty. writeFields is the mirror image: it writes each
 * field only when it is non-zero or non-empty, so a config with all defaults becomes an empty
 * object. parseJson and toJson cast the generic model and delegate to these two methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ThreadConfigParser implements JsonParser2 {
    /**
     * A null object leaves all eleven fields as they were. A non-null object resets every field
     * that has no key to its default.
     */
    public static void readFields(ThreadConfig threadConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        threadConfig.threadName = jSONObject.optString(StringDecoder.decode(""));
        // optString turns a JSON null into "null". This stores empty instead, which writeFields
        // then treats as absent.
        if (JSONObject.NULL.toString().equals(threadConfig.threadName)) {
            threadConfig.threadName = "";
        }
        // Int fields use optInt, and any out-of-range long in the JSON is narrowed by that call.
        threadConfig.priority = jSONObject.optInt(StringDecoder.decode(""));
        threadConfig.corePoolSize = jSONObject.optInt(StringDecoder.decode(""));
        threadConfig.maxPoolSize = jSONObject.optInt(StringDecoder.decode(""));
        threadConfig.queueSize = jSONObject.optInt(StringDecoder.decode(""));
        // Time-like fields are read with optLong, so values wider than an int are kept whole.
        threadConfig.delay = jSONObject.optLong(StringDecoder.decode(""));
        threadConfig.startDelay = jSONObject.optLong(StringDecoder.decode(""));
        threadConfig.interval = jSONObject.optLong(StringDecoder.decode(""));
        threadConfig.threadCount = jSONObject.optInt(StringDecoder.decode(""));
        threadConfig.idleTime = jSONObject.optLong(StringDecoder.decode(""));
        threadConfig.stackSize = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeFields(ThreadConfig threadConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Empty and null names are both skipped, and both read back as empty.
        if (threadConfig.threadName != null && !threadConfig.threadName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.threadName);
        }
        // Zero doubles as "not set". For example, priority 0 with corePoolSize 4 writes only the
        // pool size key, and a later read restores priority to 0.
        if (threadConfig.priority != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.priority);
        }
        if (threadConfig.corePoolSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.corePoolSize);
        }
        if (threadConfig.maxPoolSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.maxPoolSize);
        }
        if (threadConfig.queueSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.queueSize);
        }
        // Long fields follow the same zero rule as the int fields above.
        if (threadConfig.delay != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.delay);
        }
        if (threadConfig.startDelay != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.startDelay);
        }
        if (threadConfig.interval != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.interval);
        }
        if (threadConfig.threadCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.threadCount);
        }
        if (threadConfig.idleTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.idleTime);
        }
        if (threadConfig.stackSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.stackSize);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ThreadConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ThreadConfig) jsonModel, jSONObject);
    }
}
