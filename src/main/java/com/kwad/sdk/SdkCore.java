/*
 * Holds one eagerly created instance, and isDebug asks the sample manager's current parameters on
 * every call, so the debug flag is never cached here.
 */
package com.kwad.sdk;

import com.kwad.sdk.report.SampleManager;

// The SDK core as a whole; whether it runs as a debug build follows its request parameters.
public final class SdkCore {
    private static final SdkCore sInstance = new SdkCore();

    public static SdkCore getInstance() {
        return sInstance;
    }

    public boolean isDebug() {
        return SampleManager.getInstance().getParams().isDebug();
    }
}
