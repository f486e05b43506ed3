/*
 * Sampling configuration: a reporting interval and an ordered list of SampleRule, parsed from one
 * JSON object.
 */
package com.kwad.sdk.report;

import app.widget.core.StringDecoder;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SampleConfig implements JsonConvertible {
    public List<SampleRule> rules;
    public long intervalTime;

    @Override
    public final JSONObject toJson() {
        return null;
    }

    public final void parseJson(@Nullable JSONObject jSONObject) {
        // optInt truncates fractional values, e.g. 1500.7 becomes 1500, and a missing key gives
        // 5000; rules is rebuilt on each call, so a second parse replaces the first.
        this.intervalTime = jSONObject.optInt(StringDecoder.decode(""), 5000);
        this.rules = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                SampleRule sampleRule = new SampleRule();
                sampleRule.parseJson(optJSONArray.optJSONObject(i));
                this.rules.add(sampleRule);
            }
        }
    }

    public final long getIntervalTime() {
        long j = this.intervalTime;
        // Zero or negative intervals, e.g. 0 or -1, fall back to 5000.
        if (j <= 0) {
            return 5000L;
        }
        return j;
    }
}
