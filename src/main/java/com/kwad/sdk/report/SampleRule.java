/*
 * Describes one sampling rule parsed from JSON: a probability, an action type, and a device filter
 * and scene filter that SampleManager checks before the probability. Each filter turns its JSON
 * arrays into string lists, and an absent array becomes an empty list, which the matchers treat as
 * no constraint. DeviceFilter also carries a state that caches its match result; SceneFilter holds
 * no state, so scene checks rerun for every event.
 */
package com.kwad.sdk.report;

import app.widget.core.StringDecoder;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SampleRule implements JsonConvertible {
    public int actionType;
    public double probability;
    public DeviceFilter deviceFilter;
    public SceneFilter sceneFilter;

    @Override
    public final JSONObject toJson() {
        return null;
    }

    public final void parseJson(@Nullable JSONObject jSONObject) {
        // A null object leaves every field at its default: probability 0, actionType 0, and both
        // filters null.
        if (jSONObject != null) {
            // optDouble with no fallback yields NaN when the key is missing or not numeric, and
            // NaN > 0 is false, so such a rule never accepts an event.
            this.probability = jSONObject.optDouble(StringDecoder.decode(""));
            // Defaults to 1; only 2 changes the flag SampleManager passes to ActionCache.
            this.actionType = jSONObject.optInt(StringDecoder.decode(""), 1);
            this.deviceFilter = new DeviceFilter();
            // optJSONObject returns null for a missing sub-object, and then the filter's lists
            // stay null rather than empty.
            this.deviceFilter.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            this.sceneFilter = new SceneFilter();
            this.sceneFilter.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        }
    }

    public static final class DeviceFilter implements JsonConvertible {
        /**
         * States: STATE_UNKNOWN is -1, STATE_FAILED takes the int default 0, and OK is 1.
         */
        public static int STATE_FAILED;
        public static int STATE_UNKNOWN = -1;
        public static int OK = 1;
        public List<String> appIds;
        public List<String> deviceIds;
        public List<String> sdkVersions;
        // Cached match result, STATE_UNKNOWN until first evaluated
        public int state = STATE_UNKNOWN;

        public final boolean isPassed() {
            // STATE_UNKNOWN also reads as not passed, so callers check state before trusting this.
            return this.state == OK;
        }

        public final void setPassed(boolean flag) {
            // Once this is set to OK or STATE_FAILED, SampleManager never recomputes the result
            // for this filter.
            this.state = flag ? OK : STATE_FAILED;
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }

        public final void parseJson(@Nullable JSONObject jSONObject) {
            if (jSONObject != null) {
                // Each list is replaced on every parse; optString turns non-string elements into
                // text, e.g. 123 becomes "123".
                this.appIds = new ArrayList<>();
                JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
                if (optJSONArray != null) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        this.appIds.add(optJSONArray.optString(i));
                    }
                }
                this.sdkVersions = new ArrayList<>();
                JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(""));
                if (optJSONArray2 != null) {
                    for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                        this.sdkVersions.add(optJSONArray2.optString(i2));
                    }
                }
                this.deviceIds = new ArrayList<>();
                JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decode(""));
                if (optJSONArray3 != null) {
                    for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                        this.deviceIds.add(optJSONArray3.optString(i3));
                    }
                }
            }
        }
    }

    public static final class SceneFilter implements JsonConvertible {
        public List<String> includeIds;
        public List<String> excludeIds;
        public List<String> urlKeywords;

        @Override
        public final JSONObject toJson() {
            return null;
        }

        public final void parseJson(@Nullable JSONObject jSONObject) {
            if (jSONObject != null) {
                // Lists are rebuilt the same way as in DeviceFilter; includeIds and excludeIds are
                // compared as whole strings, urlKeywords by substring.
                this.includeIds = new ArrayList<>();
                JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
                if (optJSONArray != null) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        this.includeIds.add(optJSONArray.optString(i));
                    }
                }
                this.excludeIds = new ArrayList<>();
                JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(""));
                if (optJSONArray2 != null) {
                    for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                        this.excludeIds.add(optJSONArray2.optString(i2));
                    }
                }
                this.urlKeywords = new ArrayList<>();
                JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decode(""));
                if (optJSONArray3 != null) {
                    for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                        this.urlKeywords.add(optJSONArray3.optString(i3));
                    }
                }
            }
        }
    }
}
