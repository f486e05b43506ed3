/*
 * Holds two integer connection readings that default to -1 and converts them to and from JSON
 * under keys produced by StringDecoder. getInstance is gated by an app config switch: it returns
 * null when the switch is off and otherwise delegates to SystemInfoProvider. parseJson and toJson
 * go through the read and write helpers, then call the base-class hooks.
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

public final class ConnectionInfo extends BaseJsonParse implements JsonModel {
    public int valueOne;
    public int valueTwo;

    public ConnectionInfo() {
        this.valueOne = -1;
        this.valueTwo = -1;
    }

    public static synchronized ConnectionInfo getInstance() {
        AppConfigService appConfigService = ServiceProvider.get(AppConfigService.class);
        // Null here means the feature is switched off, so callers must null-check the result.
        if (!appConfigService.isConnectionInfoEnabled()) {
            return null;
        }
        return SystemInfoProvider.getConnectionInfo();
    }

    private void readFromJson(ConnectionInfo connectionInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-integer value falls back to -1, the constructor default, so absent data
        // stays distinct from a real zero.
        connectionInfo.valueOne = json.optInt(StringDecoder.decode(""), -1);
        connectionInfo.valueTwo = json.optInt(StringDecoder.decode(""), -1);
        super.afterToJson(json);
    }

    public static JSONObject writeToJson(ConnectionInfo connectionInfo, JSONObject json) {
        JsonUtils.putValue(json, StringDecoder.decode(""), connectionInfo.valueOne);
        JsonUtils.putValue(json, StringDecoder.decode(""), connectionInfo.valueTwo);
        return json;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        readFromJson(this, json);
        afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        // The fields are written into a fresh object first, then the base class adds its own
        // entries.
        JSONObject json = writeToJson(this, new JSONObject());
        afterToJson(json);
        return json;
    }
}
