/*
 * Converts an AdMatrixInfo.AdInteractionInfo to and from org.json objects, with keys taken from
 * StringDecoder.decode. fromJson reads scalars with opt* getters, using parsed string defaults for
 * three of them, and gives four nested models fresh instances that parse their own sub-objects.
 * toJson writes those three defaulted values unconditionally so a round trip keeps them. It writes
 * the style only when non-zero and the flag only when true, and passes nested models to
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdInteractionInfoParser implements JsonParser2 {
    public static void fromJson(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject json) {
        if (json != null) {
            adInteractionInfo.interactiveStyle = json.optInt(StringDecoder.decode(""));
            // The fallback comes from new Integer on a decoded string, so non-numeric text there
            // throws NumberFormatException.
            adInteractionInfo.interactivityDefaultStyle = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            adInteractionInfo.isMediaDisable = json.optBoolean(StringDecoder.decode(""));
            // new Long parses its decoded fallback the same way and throws NumberFormatException
            // on non-numeric text.
            adInteractionInfo.switchDefaultTime = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
            // Each nested model is recreated even when its key is absent, and it then receives
            // whatever optJSONObject returns, possibly null.
            adInteractionInfo.shakeInfo = new AdMatrixInfo.ShakeInfo();
            adInteractionInfo.shakeInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInteractionInfo.rotateInfo = new AdMatrixInfo.RotateInfo();
            adInteractionInfo.rotateInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInteractionInfo.slideInfo = new AdMatrixInfo.SplashSlideInfo();
            adInteractionInfo.slideInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInteractionInfo.splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
            adInteractionInfo.splashActionBarInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInteractionInfo.tkDefaultTimeout = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
        }
    }

    public static JSONObject toJson(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int intValue = adInteractionInfo.interactiveStyle;
        if (intValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), intValue);
        }
        // Always written: omitting a 0 would make the next parse substitute the parsed default
        // instead of 0.
        JsonUtils.putValue(json, StringDecoder.decode(""), adInteractionInfo.interactivityDefaultStyle);
        boolean mediaDisable = adInteractionInfo.isMediaDisable;
        // Only true is written, because optBoolean reads a missing key back as false.
        if (mediaDisable) {
            JsonUtils.putValue(json, StringDecoder.decode(""), mediaDisable);
        }
        JsonUtils.putValue(json, StringDecoder.decode(""), adInteractionInfo.switchDefaultTime);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInteractionInfo.shakeInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInteractionInfo.rotateInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInteractionInfo.slideInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInteractionInfo.splashActionBarInfo);
        JsonUtils.putValue(json, StringDecoder.decode(""), adInteractionInfo.tkDefaultTimeout);
        return json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Casts to AdMatrixInfo.AdInteractionInfo; any other model type throws ClassCastException.
        return toJson((AdMatrixInfo.AdInteractionInfo) jsonModel, json);
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdMatrixInfo.AdInteractionInfo) jsonModel, json);
    }
}
