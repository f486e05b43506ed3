/*
 * Holds an untyped value, so readers must cast what getValue returns.
 */
package com.kwad.sdk.core.config.item;

// An entry holding any value; the flag tells whether it is kept across launches.
public class ObjectConfigItem extends ConfigItem<Object> {
    /**
     * The two-argument constructor leaves this true, so only the three-argument constructor can
     * mark an item as not persistent.
     */
    public boolean persistent = true;

    public ObjectConfigItem(String key, Object defaultValue) {
        super(key, defaultValue);
    }

    public ObjectConfigItem(String key, Object defaultValue, boolean persistent) {
        super(key, defaultValue);
        this.persistent = persistent;
    }
}
