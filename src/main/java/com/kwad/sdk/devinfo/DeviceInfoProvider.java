/*
 * Every fact is a no-argument String getter; DeviceInfoDelegate extends this, and DeviceUtils
 * reads getOaid through the delegate set on DeviceInfoManager.
 */
package com.kwad.sdk.devinfo;

// The device facts the SDK asks for, each as a string.
public interface DeviceInfoProvider {
    String getAndroidId();
    String getImei();
    String getMacAddress();
    String getBrand();
    String getModel();
    String getOsVersion();
    String getNetworkType();
    String getAppName();
    String getChannel();
    String getUserAgent();
    String getPackageName();
    String getScreenSize();
    String getAppId();
    String getDeviceId();
    String getIccId();
    String getIp();
    String getLocation();
    String getOaid();
    String getSdkVersion();
}
