/*
 * Because the default is null, getValue yields null, not an empty JSONObject, until a value is
 * set.
 */
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

// A JSON section of the config, empty until a config sets one.
public class JsonConfigItem extends ConfigItem<JSONObject> {

    public JsonConfigItem(String key) {
        super(key, null);
    }
}
