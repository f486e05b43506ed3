/*
 * Holds a Double config value, starting at the default passed in.
 */
package com.kwad.sdk.core.config.item;

public class DoubleConfigItem extends ConfigItem<Double> {

    public DoubleConfigItem(String key, double defaultValue) {
        super(key, defaultValue);
    }
}
