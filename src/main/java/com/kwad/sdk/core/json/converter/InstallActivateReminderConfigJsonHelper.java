/*
 * Reads and writes the four integer notice settings of InstallActivateReminderConfig through a
 * JSONObject: the total and per-app counts plus the appear and continue times. fillFromJson fills
 * the fields and uses fallbacks for missing keys, while buildJson writes all four with no check.
 * The JsonParser2 overrides cast the model and forward to the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InstallActivateReminderConfigJsonHelper implements JsonParser2 {

    public static void fillFromJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each fallback is parsed from a decoded string with new Integer at call time, before the
        // lookup. Non-numeric decoded text would throw NumberFormatException even when the key is
        // present.
        obj.noticeTotalCount = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")));
        obj.perAppNoticeCount = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")));
        obj.noticeAppearTime = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")));
        obj.noticeContinueTime = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")));
    }

    public static JSONObject buildJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // No field is skipped for being zero, so a read of this output never falls back to the
        // defaults for these four keys.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.noticeTotalCount);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.perAppNoticeCount);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.noticeAppearTime);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.noticeContinueTime);
        return jsonObject;
    }

    /**
     * The cast throws ClassCastException for any JsonModel that is not an
     * InstallActivateReminderConfig.
     */
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsonObject) {
        fillFromJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig) obj, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig) object, jsonObject);
    }
}
