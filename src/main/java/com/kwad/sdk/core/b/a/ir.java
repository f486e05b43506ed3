package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.v;

import org.json.JSONObject;

public final class ir implements d_2 {
    public static void a(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        shakeInfo.title = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(shakeInfo.title)) {
            shakeInfo.title = "";
        }
        shakeInfo.subtitle = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(shakeInfo.subtitle)) {
            shakeInfo.subtitle = "";
        }
        shakeInfo.acceleration = jSONObject.optInt(StringDecoder.decode(""));
        shakeInfo.clickDisabled = jSONObject.optBoolean(StringDecoder.decode(""));
        shakeInfo.componentIndex = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject b(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (shakeInfo.title != null && !shakeInfo.title.equals("")) {
            v.putValue(jSONObject, StringDecoder.decode(""), shakeInfo.title);
        }
        if (shakeInfo.subtitle != null && !shakeInfo.subtitle.equals("")) {
            v.putValue(jSONObject, StringDecoder.decode(""), shakeInfo.subtitle);
        }
        if (shakeInfo.acceleration != 0) {
            v.putValue(jSONObject, StringDecoder.decode(""), shakeInfo.acceleration);
        }
        if (shakeInfo.clickDisabled) {
            v.putValue(jSONObject, StringDecoder.decode(""), shakeInfo.clickDisabled);
        }
        if (shakeInfo.componentIndex != 0) {
            v.putValue(jSONObject, StringDecoder.decode(""), shakeInfo.componentIndex);
        }
        return jSONObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((AdMatrixInfo.ShakeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((AdMatrixInfo.ShakeInfo) jsonModel, jSONObject);
    }
}
