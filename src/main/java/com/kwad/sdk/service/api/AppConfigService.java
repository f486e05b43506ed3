package com.kwad.sdk.service.api;

import com.kwad.sdk.function.ParseFunction;

// Gives the app config the SDK received, read through a function; the default when there is none.
public interface AppConfigService {
    boolean isUseCache();

    // The config JSON kept from the last start.
    String getConfigJson();

    <T> T getAppConfigData(T defaultValue, ParseFunction function);
}
