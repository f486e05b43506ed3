/*
 * Moves a widget ad's icon, five button labels and type between JSON and
 * AdStyleInfo.PlayDetailInfo.WidgetAdInfo, with the JsonParser2 overrides casting and delegating
 * to the static pair. On read, only the icon gets the null-text clearing. On write, only the icon
 * and the type are skipped when empty or zero.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WidgetAdInfoJsonParser implements JsonParser2 {

    public static void readFromJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo obj, JSONObject object) {
        if (object == null) {
            return;
        }
        obj.widgetAdIcon = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.widgetAdIcon)) {
            obj.widgetAdIcon = "";
        }
        // Each label uses the two-argument optString, so a missing key yields the decoded fallback
        // passed here. These fields get no null-text check.
        obj.downloadStartLabel = object.optString(StringDecoder.decode(""),
                new String(StringDecoder.decode("")));
        obj.downloadOngoingLabel = object.optString(StringDecoder.decode(""), new String(
                StringDecoder.decode("")));
        obj.downloadResumeLabel = object.optString(StringDecoder.decode(""), new String(
                StringDecoder.decode("")));
        obj.installAppLabel = object.optString(StringDecoder.decode(""),
                new String(StringDecoder.decode("")));
        obj.openAppLabel = object.optString(StringDecoder.decode(""),
                new String(StringDecoder.decode("")));
        // A missing or non-numeric type reads as 0.
        obj.type = object.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeToJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo obj, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (obj.widgetAdIcon != null && !obj.widgetAdIcon.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.widgetAdIcon);
        }
        // The five labels are written with no emptiness test, so they always reach putValue, while
        // the icon and type are left out when empty or 0.
        JsonUtils.putValue(object, StringDecoder.decode(""), obj.downloadStartLabel);
        JsonUtils.putValue(object, StringDecoder.decode(""), obj.downloadOngoingLabel);
        JsonUtils.putValue(object, StringDecoder.decode(""), obj.downloadResumeLabel);
        JsonUtils.putValue(object, StringDecoder.decode(""), obj.installAppLabel);
        JsonUtils.putValue(object, StringDecoder.decode(""), obj.openAppLabel);
        if (obj.type != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.type);
        }
        return object;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, jsonObject);
    }
}
