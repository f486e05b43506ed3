/*
 * Answers device and app identity queries by forwarding each to a static DeviceInfoDelegate that
 * the host installs with setDelegate. The manager holds no data of its own, and each getter reads
 * the delegate at call time, so installing or replacing it takes effect on the next call. Until a
 * delegate is set, every getter returns the same placeholder JSON from defaultJson. getInstance
 * hands out one lazily built instance, but because the delegate is static, all instances share it.
 */
package com.kwad.sdk.devinfo;

import app.widget.core.StringDecoder;

import java.util.HashMap;

import org.json.JSONObject;

public class DeviceInfoManager implements DeviceInfoProvider {

    /**
     * volatile is required by the double-checked locking below, so a thread that sees a non-null
     * instance also sees it fully constructed.
     */
    public volatile static DeviceInfoManager instance;
    public static DeviceInfoDelegate delegate;

    public static DeviceInfoManager getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (DeviceInfoManager.class) {
                if (instance == null) {
                    instance = new DeviceInfoManager();
                }
            }
        }
        return instance;
    }

    public static String defaultJson() {
        // Placeholder result built from a false flag and the code 2, both serialized as strings.
        return buildJson(false, "", 2);
    }

    public static String buildJson(boolean z, Object obj, int i) {
        // Raw HashMap, so key order in the output JSON is not fixed; the boolean and int go in as
        // strings, e.g. true becomes "true" and 2 becomes "2", while obj is passed to JSONObject
        // as given.
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(""), String.valueOf(z));
        hashMap.put(StringDecoder.decode(""), obj);
        hashMap.put(StringDecoder.decode(""), String.valueOf(i));
        return new JSONObject(hashMap).toString();
    }

    public static void setDelegate(DeviceInfoDelegate delegate) {
        DeviceInfoManager.delegate = delegate;
    }

    @Override
    public final String getAndroidId() {
        // Same pattern in every getter below: the delegate's answer when one is installed,
        // otherwise the defaultJson placeholder.
        return delegate != null ? delegate.getAndroidId() : defaultJson();
    }

    @Override
    public final String getImei() {
        return delegate != null ? delegate.getImei() : defaultJson();
    }

    @Override
    public final String getMacAddress() {
        return delegate != null ? delegate.getMacAddress() : defaultJson();
    }

    @Override
    public final String getBrand() {
        return delegate != null ? delegate.getBrand() : defaultJson();
    }

    @Override
    public final String getModel() {
        return delegate != null ? delegate.getModel() : defaultJson();
    }

    @Override
    public final String getOsVersion() {
        return delegate != null ? delegate.getOsVersion() : defaultJson();
    }

    @Override
    public final String getNetworkType() {
        return delegate != null ? delegate.getNetworkType() : defaultJson();
    }

    @Override
    public final String getAppName() {
        return delegate != null ? delegate.getAppName() : defaultJson();
    }

    @Override
    public final String getChannel() {
        return delegate != null ? delegate.getChannel() : defaultJson();
    }

    @Override
    public final String getUserAgent() {
        return delegate != null ? delegate.getUserAgent() : defaultJson();
    }

    @Override
    public final String getPackageName() {
        return delegate != null ? delegate.getPackageName() : defaultJson();
    }

    @Override
    public final String getScreenSize() {
        return delegate != null ? delegate.getScreenSize() : defaultJson();
    }

    @Override
    public final String getAppId() {
        return delegate != null ? delegate.getAppId() : defaultJson();
    }

    @Override
    public final String getDeviceId() {
        return delegate != null ? delegate.getDeviceId() : defaultJson();
    }

    @Override
    public final String getIccId() {
        return delegate != null ? delegate.getIccId() : defaultJson();
    }

    @Override
    public final String getIp() {
        return delegate != null ? delegate.getIp() : defaultJson();
    }

    @Override
    public final String getLocation() {
        return delegate != null ? delegate.getLocation() : defaultJson();
    }

    @Override
    public final String getOaid() {
        return delegate != null ? delegate.getOaid() : defaultJson();
    }

    @Override
    public final String getSdkVersion() {
        return delegate != null ? delegate.getSdkVersion() : defaultJson();
    }
}
