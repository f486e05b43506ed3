/*
 * Describes one ad for a web page: orientation, page size, cache state and an embedded AdTemplate.
 * parseJson lets the annotated base parser fill the fields first. Only when no page size was
 * filled does it read the size object and the template JSON string itself.
 */
package com.kwad.sdk.core.webview.handler.ad;

import app.widget.core.StringDecoder;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.EqualsUtils;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class AdInfoData extends BaseJsonParse {

    public int orientation;
    public boolean isEnabled = true;
    public AdTemplate adTemplate;
    public long creativeId = -1;
    public int adStyle = -1;
    public String title;

    public boolean isCached = false;

    public int positionIndex;
    public int pageWidth;
    public int pageHeight;
    public boolean isTransparent = false;
    public ExtraInfo extraInfo;

    @Deprecated
    public boolean isSkipAllowed;
    @Deprecated
    public boolean isMuted;

    /**
     * Orientation value 1 counts as landscape; every other value, including the default 0, is
     * treated as portrait.
     */
    public boolean isLandscape() {
        return 1 == orientation;
    }


    @Override
    public void parseJson(@Nullable JSONObject json) {
        super.parseJson(json);
        try {
            // A non-zero width or height already set by the base parser ends parsing here, so the
            // size object and the template string are both skipped.
            if (pageWidth != 0 || pageHeight != 0) {
                return;
            }
            if (json != null && json.has(StringDecoder.decode(""))) {
                JSONObject sizeJson = json.optJSONObject(StringDecoder.decode(""));
                // getInt throws when a key is missing or not a number; the outer catch then ends
                // parsing, leaving adTemplate as it was.
                pageWidth = sizeJson.getInt(StringDecoder.decode(""));
                pageHeight = sizeJson.getInt(StringDecoder.decode(""));
                isTransparent = sizeJson.optBoolean(StringDecoder.decode(""));
            }

            // The template arrives as a JSON string nested inside the object, so it is parsed a
            // second time. A string that is not valid JSON is reported through ServiceProvider and
            // leaves adTemplate unchanged.
            String templateJson = json.optString(StringDecoder.decode(""));
            if (!EqualsUtils.isNullString(templateJson)) {
                try {
                    JSONObject object = new JSONObject(templateJson);
                    adTemplate = new AdTemplate();
                    adTemplate.parseJson(object);
                } catch (JSONException e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        } catch (Throwable e) {
        }
    }
}
