/*
 * Immutable value carried between DeviceIdStore and DeviceIdCache; parse fills missing keys with
 * empty strings, and DeviceIdCache.set copies all five fields.
 */
package com.alipay.apmobilesecuritysdk.e;

/** The device's security ids with their extra fields, as DeviceIdStore stores them. */
public final class DeviceIds {
    public final String deviceId;
    public final String subscriberId;
    public final String macAddress;
    public final String d;
    public final String androidId;

    public DeviceIds(String deviceId, String subscriberId, String macAddress, String d, String androidId) {
        this.deviceId = deviceId;
        this.subscriberId = subscriberId;
        this.macAddress = macAddress;
        this.d = d;
        this.androidId = androidId;
    }
}
