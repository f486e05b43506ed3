/*
 * Same shape as StringConfigItem: a String value with a given default.
 */
package com.kwad.sdk.core.config.item;

public class StringItem extends ConfigItem<String> {

    public StringItem(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
