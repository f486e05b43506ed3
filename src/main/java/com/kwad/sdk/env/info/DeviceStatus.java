/*
 * Holds three integer device readings, with the same config-gated factory and JSON round trip as
 * the connection model. getInstance returns null when the device-status switch is off and
 * otherwise delegates to SystemInfoProvider. The only constructor takes all three values, and
 * toJson returns just the written fields without calling the base-class afterToJson hook.
 */
package com.kwad.sdk.env.info;

import app.widget.core.StringDecoder;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.SystemInfoProvider;

import org.json.JSONObject;

public final class DeviceStatus extends BaseJsonParse implements JsonModel {
    public int valueOne;
    public int valueTwo;
    public int valueThree;

    public DeviceStatus(int valueOne, int valueTwo, int valueThree) {
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }

    /**
     * Synchronized on the class, so concurrent callers take turns through the config check and the
     * provider call.
     */
    public static synchronized DeviceStatus getInstance() {
        AppConfigService appConfigService = ServiceProvider.get(AppConfigService.class);
        if (!appConfigService.isDeviceStatusEnabled()) {
            return null;
        }
        return SystemInfoProvider.getDeviceStatus();
    }

    /**
     * Public and static so an existing instance can be refilled. A null json leaves all three
     * fields untouched, while a missing key sets that field to -1.
     */
    public static void readFromJson(DeviceStatus deviceStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        deviceStatus.valueOne = json.optInt(StringDecoder.decode(""), -1);
        deviceStatus.valueTwo = json.optInt(StringDecoder.decode(""), -1);
        deviceStatus.valueThree = json.optInt(StringDecoder.decode(""), -1);
    }

    public static JSONObject writeToJson(DeviceStatus deviceStatus, JSONObject json) {
        JsonUtils.putValue(json, StringDecoder.decode(""), deviceStatus.valueOne);
        JsonUtils.putValue(json, StringDecoder.decode(""), deviceStatus.valueTwo);
        JsonUtils.putValue(json, StringDecoder.decode(""), deviceStatus.valueThree);
        return json;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        readFromJson(this, json);
        super.afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        return writeToJson(this, new JSONObject());
    }
}
