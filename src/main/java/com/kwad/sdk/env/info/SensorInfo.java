/*
 * Carries one sensor reading (its type, a list of float values and a timestamp) and serializes it
 * to JSON. The type and timestamp go through the read and write helpers. The values list is added
 * separately in the afterToJson override, which toJson calls after the helper has written the
 * scalar fields.
 */
package com.kwad.sdk.env.info;

import app.widget.core.StringDecoder;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SensorInfo extends BaseJsonParse implements JsonModel {
    public int sensorType;
    public List<Float> values;
    public long timestamp;

    public SensorInfo() {
        this.sensorType = -1;
        this.values = new ArrayList();
        this.timestamp = 0L;
    }

    private void readFromJson(SensorInfo sensorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt and optLong are called without a fallback here, so missing keys read as 0, not as
        // the -1 default that the constructor gives sensorType.
        sensorInfo.sensorType = json.optInt(StringDecoder.decode(""));
        sensorInfo.timestamp = json.optLong(StringDecoder.decode(""));
        super.afterToJson(json);
    }

    public static JSONObject writeToJson(SensorInfo sensorInfo, JSONObject json) {
        JsonUtils.putValue(json, StringDecoder.decode(""), sensorInfo.sensorType);
        JsonUtils.putValue(json, StringDecoder.decode(""), sensorInfo.timestamp);
        return json;
    }

    @Override
    public final void afterToJson(JSONObject json) {
        // The base hook runs first, then the list is added. The list is written only by this
        // override, never by writeToJson.
        super.afterToJson(json);
        JsonUtils.putValue(json, StringDecoder.decode(""), this.values);
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        readFromJson(this, json);
        afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = writeToJson(this, new JSONObject());
        afterToJson(json);
        return json;
    }
}
