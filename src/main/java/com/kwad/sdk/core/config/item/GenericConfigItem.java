/*
 * Works for any T. Because the default is null, callers of getValue must handle null.
 */
package com.kwad.sdk.core.config.item;

// An entry of any type, with no value until a config sets one.
public class GenericConfigItem<T> extends ConfigItem<T> {

    public GenericConfigItem(String key) {
        super(key, null);
    }
}
