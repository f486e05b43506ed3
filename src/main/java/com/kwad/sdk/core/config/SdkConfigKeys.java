/*
 * Gives second names to two SdkConfig items. Each constant refers to the same object, so a value
 * set through either name shows through both.
 */
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.ExtraConfigItem;

// Config items named by what they configure.
public final class SdkConfigKeys {
    public static final ExtraConfigItem STACK_CHECK = SdkConfig.extraConfig;

    // Whether the preloaded H5 packages are loaded to answer web views' requests.
    public static final BooleanConfigItem H5_PRELOAD_SWITCH = SdkConfig.hybridLoad;
}
