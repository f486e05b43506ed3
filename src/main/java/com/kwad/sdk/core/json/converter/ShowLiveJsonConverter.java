/*
 * Converts the two int fields of a ShowLive message, status and style, to and from JSON under keys
 * decoded by StringDecoder. The JsonParser2 overrides cast the model and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.ShowLiveHandler.ShowLive;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ShowLiveJsonConverter
        implements JsonParser2 {
    public static void parseShowLive(ShowLive target, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each field reads as 0 when its key is missing or not numeric. A null json leaves both
        // fields unchanged.
        target.showLiveStatus = json.optInt(StringDecoder.decode(""));
        target.showLiveStyle = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toShowLiveJson(ShowLive target, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is written only when non-zero, so status 1 with style 0 yields one key, and
        // the style parses back as 0.
        if (target.showLiveStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.showLiveStatus);
        }
        if (target.showLiveStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.showLiveStyle);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseShowLive((ShowLive) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toShowLiveJson((ShowLive) object, json);
    }
}
