/*
 * Captures the photo id, click time, ad style and content type of a clicked AdTemplate through
 * AdTemplateHelper; only contentType and adStyle are written by toJson.
 */
package com.kwad.sdk.contentalliance.click;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.util.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上次点击的信息
 */
public final class ClickInfo {
    // 上次点击的作品id
    public long photoId;
    // 上次点击作品的时间
    public long clickTime = -1;
    public long adStyle;
    public int contentType;

    public ClickInfo() {
    }

    /**
     * Copies the fields out at construction time, so later changes to the template do not affect
     * this snapshot.
     */
    public ClickInfo(@NonNull final AdTemplate adTemplate, final long clickTime) {
        photoId = AdTemplateHelper.getPhotoId(adTemplate);
        this.clickTime = clickTime;
        adStyle = AdTemplateHelper.getAdStyle(adTemplate);
        contentType = AdTemplateHelper.getContentType(adTemplate);
    }

    @NonNull
    public static ClickInfo fromTemplate(@NonNull final AdTemplate adTemplate) {
        // Takes the click time stored on the template itself rather than the current time.
        return new ClickInfo(adTemplate, AdTemplateHelper.getClickTime(adTemplate));
    }

    /**
     * If put throws, the error is logged and the JSON built so far is returned, so the result can
     * be missing keys but is never null.
     */
    public final String toJson() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), contentType);
            jsonObject.put(StringDecoder.decode(""), adStyle);
        } catch (JSONException e) {
            Logger2.printStackTrace(e);
        }
        return jsonObject.toString();
    }
}
