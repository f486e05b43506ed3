package com.kwad.sdk.devinfo;

// What the host app sets to answer the device facts in the SDK's place.
public interface DeviceInfoDelegate extends DeviceInfoProvider {
}
