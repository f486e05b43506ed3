/*
 * Converts InstalledActivateInfo's card switch flag and show time between the object and a
 * JSONObject, with the JsonParser2 methods casting and delegating to the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InstalledActivateInfoJsonHelper implements JsonParser2 {

    public static void fillFromJson(AdMatrixInfo.InstalledActivateInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean gives false for a missing key, and org.json also accepts the strings "true"
        // and "false" in any case.
        obj.cardSwitch = jsonObject.optBoolean(StringDecoder.decode(""));
        obj.showTime = jsonObject.optLong(StringDecoder.decode(""));
    }

    public static JSONObject buildJson(AdMatrixInfo.InstalledActivateInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A false switch and a zero time are left out. fillFromJson reads those missing keys back
        // as false and 0, so the values survive a round trip.
        if (obj.cardSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.cardSwitch);
        }
        if (obj.showTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.showTime);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject jsonObject) {
        fillFromJson((AdMatrixInfo.InstalledActivateInfo) obj, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildJson((AdMatrixInfo.InstalledActivateInfo) object, jsonObject);
    }
}
