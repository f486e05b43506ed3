/*
 * Converts a NativeAdExtraDataImpl, one boolean flag and two int settings, to and from JSON. The
 * reader fills every field from the opt getters, so absent keys give false or 0. The writer emits
 * a field only when it differs from that default, so parsing its output gives back the same
 * values.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdExtraDataParser implements JsonParser2 {
    public static void fillFromJson(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
        // A null object leaves the current field values unchanged instead of resetting them to
        // defaults.
        if (json == null) {
            return;
        }
        nativeAdExtraDataImpl.enableShake = json.optBoolean(StringDecoder.decode(""));
        nativeAdExtraDataImpl.showLiveStatus = json.optInt(StringDecoder.decode(""));
        nativeAdExtraDataImpl.showLiveStyle = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        // Example: enableShake false, showLiveStatus 1 and showLiveStyle 0 produce an object that
        // holds only the status key.
        if (nativeAdExtraDataImpl.enableShake) {
            JsonUtils.putValue(result, StringDecoder.decode(""), nativeAdExtraDataImpl.enableShake);
        }
        if (nativeAdExtraDataImpl.showLiveStatus != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), nativeAdExtraDataImpl.showLiveStatus);
        }
        if (nativeAdExtraDataImpl.showLiveStyle != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), nativeAdExtraDataImpl.showLiveStyle);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((NativeAdExtraDataImpl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((NativeAdExtraDataImpl) model, json);
    }
}
