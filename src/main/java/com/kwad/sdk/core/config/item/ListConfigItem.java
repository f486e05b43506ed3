/*
 * Holds a ListConfig of two ints, null until set. ComponentRegistrar11 maps ListConfig to
 * ConfigItemJsonHelper for its JSON.
 */
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class ListConfigItem extends ConfigItem<ListConfigItem.ListConfig> {

    public ListConfigItem(String key) {
        super(key, null);
    }

    public static class ListConfig extends BaseJsonParse {
        public int firstValue;
        public int secondValue;
    }
}
