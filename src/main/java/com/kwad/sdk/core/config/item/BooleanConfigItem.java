/*
 * A config switch holding a Boolean. The one-argument constructor starts it at false, and
 * getBooleanValue returns the current value.
 */
package com.kwad.sdk.core.config.item;

public class BooleanConfigItem extends ConfigItem<Boolean> {

    public BooleanConfigItem(String key) {
        this(key, false);
    }

    public BooleanConfigItem(String key, boolean defaultValue) {
        super(key, defaultValue);
    }

    public Boolean getBooleanValue() {
        return getValue();
    }
}
