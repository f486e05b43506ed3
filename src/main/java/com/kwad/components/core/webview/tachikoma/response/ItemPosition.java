/*
 * Serializes a list position into JSON. The index and total fields are always written, and offset
 * is written only when it has been set.
 */
package com.kwad.components.core.webview.tachikoma.response;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ItemPosition extends BaseJsonParse {
    /**
     * -1 marks offset as unset, so toJson writes just two keys. An offset of 3 adds a third key.
     */
    public int offset = -1;
    public int index;
    public int total;

    @Override // com.kwad.sdk.core.response.model.BaseJsonParse
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), this.index);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), this.total);
        int value = this.offset;
        if (value != -1) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), value);
        }
        return jSONObject;
    }
}
