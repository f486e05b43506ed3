/*
 * Maps the skipSecond count of SplashSkipViewModel to and from one JSON key taken from
 * StringDecoder.decode. parseJson and toJson cast the model and call the static read and write
 * methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashSkipViewModelJsonParser implements JsonParser2 {
    /**
     * A null json leaves skipSecond as it was; otherwise an absent or non-numeric key sets it to
     * 0.
     */
    public static void readSplashSkipViewModel(SplashSkipViewModel splashSkipViewModel, JSONObject json) {
        if (json == null) {
            return;
        }
        splashSkipViewModel.skipSecond = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeSplashSkipViewModel(SplashSkipViewModel splashSkipViewModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is omitted since the reader restores 0 for an absent key, so a skipSecond of 0
        // round-trips through an empty object.
        if (splashSkipViewModel.skipSecond != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashSkipViewModel.skipSecond);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        readSplashSkipViewModel((SplashSkipViewModel) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeSplashSkipViewModel((SplashSkipViewModel) object, json);
    }
}
