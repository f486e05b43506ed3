package com.velbeno.kuaishou.addfp.android.storage;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    public PreferenceStore(Context context) {
        try {
            this.preferences = context.getSharedPreferences(StringDecoder.decode(""), 0);
            this.editor = this.preferences.edit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void storeValue(String value) {
        this.editor.putString(StringDecoder.decode(""), value);
        this.editor.commit();
    }

    public boolean isEnabled() {
        return this.preferences.getBoolean(StringDecoder.decode(""), true);
    }

    public String getValue() {
        return this.preferences.getString(StringDecoder.decode(""), "");
    }
}
