package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's entry: nothing starts it here, so it reports itself not started;
 * its loader loads nothing.
 */
public class KsAdSDK {
    private static final KsLoadManager loadManager = new KsLoadManager();
    public static boolean haseInit() {
        return false;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
