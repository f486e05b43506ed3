package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class as implements d_2 {
    public static void a(AdInfo.AdTrackInfo adTrackInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adTrackInfo.type = json.optInt(StringDecoder.decode(""));
        adTrackInfo.urls = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecoder.decode(""));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                adTrackInfo.urls.add((String) array.opt(i));
            }
        }
    }

    public static JSONObject b(AdInfo.AdTrackInfo adTrackInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adTrackInfo.type != 0) {
            v.putValue(json, StringDecoder.decode(""), adTrackInfo.type);
        }
        v.putValue(json, StringDecoder.decode(""), adTrackInfo.urls);
        return json;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((AdInfo.AdTrackInfo) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((AdInfo.AdTrackInfo) jsonModel, json);
    }
}
