package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.v;

import org.json.JSONObject;

public final class la implements d_2 {

    public static void a(WebCloseStatus obj, JSONObject object) {
        if (object == null) {
            return;
        }
        obj.interactSuccess =
                object.optBoolean(StringDecoder.decode(""));
        obj.closeType = object.optInt(StringDecoder.decode(""));
    }

    public static JSONObject b(WebCloseStatus obj, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (obj.interactSuccess) {
            v.putValue(object, StringDecoder.decode(""), obj.interactSuccess);
        }
        if (obj.closeType != 0) {
            v.putValue(object, StringDecoder.decode(""), obj.closeType);
        }
        return object;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((WebCloseStatus) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((WebCloseStatus) jsonModel, jsonObject);
    }
}
