/*
 * Base of every typed config item; subclasses only fix T and the default.
 */
package com.kwad.sdk.core.config.item;

// One config entry: its key and its value, the default until a config sets another.
public abstract class ConfigItem<T> {
    public final String key;
    /**
     * value is public and writable, and getValue returns it as is, null included, with no fallback
     * to the default.
     */
    public T value;

    public ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }

    public T getValue() {
        return value;
    }
}
