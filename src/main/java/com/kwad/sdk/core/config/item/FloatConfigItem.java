/*
 * A Float config value with a given default, read back boxed through getFloatValue.
 */
package com.kwad.sdk.core.config.item;

public class FloatConfigItem extends ConfigItem<Float> {

    public FloatConfigItem(String key, float defaultValue) {
        super(key, defaultValue);
    }

    public Float getFloatValue() {
        return getValue();
    }
}
