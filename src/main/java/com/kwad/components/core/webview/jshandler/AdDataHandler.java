/*
 * Wraps an ad result so it can be written out as JSON for a page; only writing is supported.
 */
package com.kwad.components.core.webview.jshandler;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdDataHandler {

    // The ad templates of a result, as the page reads them.
    public static final class AdDataResponse implements JsonModel {
        public final AdResultData adResultData;

        public AdDataResponse(AdResultData adResultData) {
            this.adResultData = adResultData;
        }

        @Override
        public void parseJson(JSONObject json) {
        }

        @Override
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            // Throws NullPointerException if the wrapped result is null; the template list is
            // written under a single key.
            JsonUtils.putValue(json, StringDecoder.decode(""), adResultData.getAdTemplateList());
            return json;
        }
    }
}
