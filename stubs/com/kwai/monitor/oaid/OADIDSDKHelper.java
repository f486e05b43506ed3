package com.kwai.monitor.oaid;

/**
 * Stand-in for the Kuaishou monitor SDK's OAID helper: only the callback type the app implements.
 */
public class OADIDSDKHelper {

    public interface a {
    }
}
