/*
 * An Integer config value with a given default, read back through getIntValue.
 */
package com.kwad.sdk.core.config.item;

public class IntConfigItem extends ConfigItem<Integer> {

    public IntConfigItem(String key, int defaultValue) {
        super(key, defaultValue);
    }

    public Integer getIntValue() {
        return getValue();
    }
}
