/*
 * A list of strings as a config value, starting at the given list.
 */
package com.kwad.sdk.core.config.item;

import java.util.List;

public class StringListConfigItem extends ConfigItem<List<String>> {

    public StringListConfigItem(String key, List<String> defaultValue) {
        super(key, defaultValue);
    }
}
