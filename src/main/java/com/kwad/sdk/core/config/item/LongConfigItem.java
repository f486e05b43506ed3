/*
 * A Long config value; the one-argument constructor starts it at 0.
 */
package com.kwad.sdk.core.config.item;

public class LongConfigItem extends ConfigItem<Long> {

    public LongConfigItem(String key) {
        this(key, 0L);
    }

    public LongConfigItem(String key, long defaultValue) {
        super(key, defaultValue);
    }
}
