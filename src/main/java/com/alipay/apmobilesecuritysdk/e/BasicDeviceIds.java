/*
 * Immutable value passed between BasicDeviceIdStore and DeviceIdCache; fields may be null when
 * built in code, or empty when parsed.
 */
package com.alipay.apmobilesecuritysdk.e;

/** The device's basic security ids as BasicDeviceIdStore stores them. */
public final class BasicDeviceIds {
    public final String deviceId;
    public final String subscriberId;
    public final String macAddress;

    public BasicDeviceIds(String deviceId, String subscriberId, String macAddress) {
        this.deviceId = deviceId;
        this.subscriberId = subscriberId;
        this.macAddress = macAddress;
    }
}
