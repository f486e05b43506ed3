/*
 * Each call builds fresh objects and nothing is cached, so a caller may change what it gets.
 * getConnectionInfo relies on ConnectionInfo's no-argument constructor for its starting values.
 */
package com.kwad.sdk.utils;

import com.kwad.sdk.env.info.ConnectionInfo;
import com.kwad.sdk.env.info.DeviceStatus;

// Gives the connection and device readings the SDK attaches to its requests. What each reading
// measures is hidden (their JSON keys are hidden strings and no caller names them), so each comes
// back with its fields at -1, the value the classes themselves read as "unknown".
public final class SystemInfoProvider {

    public static ConnectionInfo getConnectionInfo() {
        return new ConnectionInfo();
    }

    public static DeviceStatus getDeviceStatus() {
        return new DeviceStatus(-1, -1, -1);
    }
}
