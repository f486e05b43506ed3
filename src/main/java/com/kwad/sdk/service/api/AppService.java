/*
 * Getters for the host app's API version as name and code, its context, name, id, and
 * limit-ad-track flag.
 */
package com.kwad.sdk.service.api;

import android.content.Context;

// What the host app tells the SDK about itself.
public interface AppService {
    String getApiVersion();

    int getApiVersionCode();

    Context getContext();

    String getAppName();

    String getAppId();

    boolean isLimitAdTrack();
}
