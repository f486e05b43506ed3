package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.ExtraConfigItem;

// Config items named by what they configure.
public final class SdkConfigKeys {
    public static final ExtraConfigItem STACK_CHECK = SdkConfig.extraConfig;
}
