/*
 * Collects seven tri-state flags and serializes them to JSON. Each flag starts at 0, meaning never
 * set, and setters store a boolean through toFlagValue as 1 for true and 2 for false, so an unset
 * flag stays distinct from an explicit false. The constructor fills flagFive from one
 * Settings.Secure integer read through the given context; callers set the others with setters or
 * parseJson. No public setter exists for flagFour or flagFive.
 */
package com.kwad.sdk.env.info;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SettingsFlags extends BaseJsonParse implements JsonModel {
    public int flagOne;
    public int flagTwo;
    public int flagThree;
    public int flagFour;
    public int flagFive;
    public int flagSix;
    public int flagSeven;

    public SettingsFlags(Context context) {
        this.flagOne = 0;
        this.flagTwo = 0;
        this.flagThree = 0;
        this.flagFour = 0;
        this.flagFive = 0;
        this.flagSix = 0;
        this.flagSeven = 0;
        // A null context skips the lookup and leaves every flag at 0.
        if (context != null) {
            try {
                // A stored value above 0 becomes true and so 1; a value of 0 or below, or the
                // fallback 0 for a missing setting, becomes 2. Any throwable leaves flagFive at 0,
                // which then means the setting could not be read.
                applySecureSetting(Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0) > 0);
            } catch (Throwable ignored) {
            }
        }
    }

    private void readFromJson(SettingsFlags settingsFlags, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing keys read as 0, the same value as an unset flag.
        settingsFlags.flagOne = json.optInt(StringDecoder.decode(""));
        settingsFlags.flagTwo = json.optInt(StringDecoder.decode(""));
        settingsFlags.flagThree = json.optInt(StringDecoder.decode(""));
        settingsFlags.flagFour = json.optInt(StringDecoder.decode(""));
        settingsFlags.flagFive = json.optInt(StringDecoder.decode(""));
        settingsFlags.flagSix = json.optInt(StringDecoder.decode(""));
        settingsFlags.flagSeven = json.optInt(StringDecoder.decode(""));
        super.afterParseJson(json);
    }

    public static JSONObject writeToJson(SettingsFlags settingsFlags, JSONObject json) {
        JsonUtils.putValue(json, StringDecoder.decode(""), settingsFlags.flagOne);
        JsonUtils.putValue(json, StringDecoder.decode(""), settingsFlags.flagTwo);
        JsonUtils.putValue(json, StringDecoder.decode(""), settingsFlags.flagThree);
        JsonUtils.putValue(json, StringDecoder.decode(""), settingsFlags.flagFour);
        JsonUtils.putValue(json, StringDecoder.decode(""), settingsFlags.flagFive);
        JsonUtils.putValue(json, StringDecoder.decode(""), settingsFlags.flagSix);
        JsonUtils.putValue(json, StringDecoder.decode(""), settingsFlags.flagSeven);
        return json;
    }

    private void applySecureSetting(boolean value) {
        this.flagFive = toFlagValue(value);
    }

    /**
     * For example, true gives 1 and false gives 2. This method never returns 0, so 0 in a field
     * always means it was never assigned through a setter.
     */
    public static int toFlagValue(boolean value) {
        return value ? 1 : 2;
    }

    public final void setFlagOne(boolean value) {
        this.flagOne = toFlagValue(value);
    }

    public final void setFlagTwo(boolean value) {
        this.flagTwo = toFlagValue(value);
    }

    public final void setFlagThree(boolean value) {
        this.flagThree = toFlagValue(value);
    }

    public final void setFlagSix(boolean value) {
        this.flagSix = toFlagValue(value);
    }

    public final void setFlagSeven(boolean value) {
        this.flagSeven = toFlagValue(value);
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        readFromJson(this, json);
        afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = writeToJson(this, new JSONObject());
        afterToJson(json);
        return json;
    }
}
