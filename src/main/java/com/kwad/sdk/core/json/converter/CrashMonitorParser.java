/*
 * Converts a MonitorConfig to and from JSON by handling only its nested rule object. Reading
 * builds a fresh MonitorRule and lets it parse its own sub-object, and writing stores that rule
 * under one key. The two JsonParser2 overrides cast the generic model and forward to the static
 * pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorRule;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CrashMonitorParser implements JsonParser2 {
    public static void fillFromJson(MonitorConfig monitorConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        // A new MonitorRule replaces the previous one on each parse, so an earlier rule does not
        // carry over.
        monitorConfig.monitorRule = new MonitorRule();
        monitorConfig.monitorRule.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject toJson(MonitorConfig monitorConfig, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        JsonUtils.putModel(result, StringDecoder.decode(""), monitorConfig.monitorRule);
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The caller must pass a MonitorConfig; any other JsonModel fails this cast with
        // ClassCastException.
        fillFromJson((MonitorConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((MonitorConfig) model, json);
    }
}
