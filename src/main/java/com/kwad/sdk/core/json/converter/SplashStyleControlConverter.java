/*
 * Maps the three splash style flags (disableShake, disableRotate, disableSlide) to and from a
 * JSONObject. Reading sets each flag from optBoolean, and writing records only the flags that are
 * true. A missing key therefore means false in both directions. The JsonParser2 overrides cast the
 * generic model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashStyleControlConverter implements JsonParser2 {
    public static void readFromJson(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jSONObject) {
        // A null object leaves the flags as they were.
        if (jSONObject == null) {
            return;
        }
        // optBoolean yields false for a missing key, so all three flags are overwritten on every
        // non-null read.
        splashStyleControl.disableShake = jSONObject.optBoolean(StringDecoder.decode(""));
        splashStyleControl.disableRotate = jSONObject.optBoolean(StringDecoder.decode(""));
        splashStyleControl.disableSlide = jSONObject.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject writeToJson(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true flags are written; for example shake=true, rotate=false, slide=false produces
        // one key, and reading it back restores false for the other two.
        if (splashStyleControl.disableShake) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), splashStyleControl.disableShake);
        }
        if (splashStyleControl.disableRotate) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), splashStyleControl.disableRotate);
        }
        if (splashStyleControl.disableSlide) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), splashStyleControl.disableSlide);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not a SplashStyleControl.
        readFromJson((StatusInfo.SplashStyleControl) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeToJson((StatusInfo.SplashStyleControl) model, jSONObject);
    }
}
