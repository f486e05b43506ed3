/*
 * Copies a single boolean flag of an ActivityMiddlePageInfo between that model and a JSONObject,
 * in both directions. parseJson and toJson only cast the generic JsonModel and forward to the
 * static parseFields and writeFields, which callers may also use directly.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActivityMiddlePageInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, json);
    }

    public static void parseFields(AdMatrixInfo.ActivityMiddlePageInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean yields false when the key is missing or not a boolean, so absent input clears
        // the flag.
        info.showHeaderBar = json.optBoolean(StringDecoder.decode(""));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, json);
    }

    public static JSONObject writeFields(AdMatrixInfo.ActivityMiddlePageInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written. False is left out, and parseFields reads it back as false anyway.
        if (info.showHeaderBar) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.showHeaderBar);
        }
        return json;
    }
}
