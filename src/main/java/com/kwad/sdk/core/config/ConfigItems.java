package com.kwad.sdk.core.config;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.config.item.BooleanConfigItem;

// Config switches read outside SdkConfig's getters.
public final class ConfigItems {
    // Whether the full Tachikoma engine is used instead of the lite one.
    public static BooleanConfigItem tkFullSwitch = new BooleanConfigItem(StringDecoder.decode(""));
}
