/*
 * Holds ConfigItemInfo, a key and value pair that ComponentRegistrar11 maps to
 * ConfigItemInfoParser.
 */
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class CacheConfigItem extends BaseJsonParse {

    public static class ConfigItemInfo extends BaseJsonParse {
        public String key;
        public String value;
    }
}
