/*
 * Converts the two button titles of a live reservation play-end info between the model and a
 * JSONObject. Unlike the other converters here, reading uses an explicit fallback string and
 * writing is unconditional.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LiveReservationPlayEndInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonModel,
                json);
    }

    public static void parseFields(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo info,
            JSONObject json) {
        if (json == null) {
            return;
        }
        // When the key is absent, optString returns the fallback, a new String built from the
        // decoded default. There is no JSONObject.NULL check here, so whatever optString gives is
        // kept.
        info.detailBtnTitle = json.optString(StringDecoder.decode(""),
                new String(StringDecoder.decode("")));
        info.reservationBtnTitle = json.optString(StringDecoder.decode(""),
                new String(StringDecoder.decode("")));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonModel,
                json);
    }

    public static JSONObject writeFields(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo info,
            JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both titles are put with no null or empty test, so default values are written out as
        // well. What putValue does with a null title is up to JsonUtils.
        JsonUtils.putValue(json, StringDecoder.decode(""), info.detailBtnTitle);
        JsonUtils.putValue(json, StringDecoder.decode(""), info.reservationBtnTitle);
        return json;
    }
}
