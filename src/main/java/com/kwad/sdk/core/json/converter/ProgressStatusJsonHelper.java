/*
 * Converts ProgressStatus's integer status and progress between the object and a JSONObject, with
 * the overrides casting to ProgressStatus and delegating to the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.PackageStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ProgressStatusJsonHelper implements JsonParser2 {

    public static void fillFromJson(PackageStatusHandler.ProgressStatus obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for missing or non-numeric values; org.json truncates a fractional value
        // such as 42.7 to 42.
        obj.status = jsonObject.optInt(StringDecoder.decode(""));
        obj.progress = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject buildJson(PackageStatusHandler.ProgressStatus obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A status or progress of 0 is omitted. For example, status 2 with progress 0 writes only
        // the status key, and fillFromJson then restores progress as 0.
        if (obj.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.status);
        }
        if (obj.progress != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.progress);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject jsonObject) {
        fillFromJson((PackageStatusHandler.ProgressStatus) obj, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildJson((PackageStatusHandler.ProgressStatus) object, jsonObject);
    }
}
