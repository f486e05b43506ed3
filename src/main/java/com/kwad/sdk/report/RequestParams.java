/*
 * Mutable bag of the identifiers and request options that SampleManager matches rules against.
 * create returns a fresh instance and every setter returns this, so values can be chained, for
 * example create().setAppId(id).setSdkVersion(v). Nothing is validated or copied: getters return
 * the stored references, so changes to a returned map or JSONObject are seen by every holder of
 * this object, and unset fields stay null.
 */
package com.kwad.sdk.report;

import java.util.Map;

import org.json.JSONObject;

public final class RequestParams {
    /**
     * Fields are public, so they can also be assigned directly, bypassing the setters.
     */
    public String androidId;
    public String location;
    public String appId;
    /**
     * androidId, deviceId, imei and oaid are each compared with a rule's device id list; matching
     * any one of them is enough.
     */
    public String deviceId;
    public String imei;
    public String oaid;
    public boolean debug;
    public String sdkVersion;
    public Map<String, String> requestHeader;
    public JSONObject customParams;
    public JSONObject extraInfo;

    /**
     * No defaults are filled in; debug starts false and every reference field starts null.
     */
    public static RequestParams create() {
        return new RequestParams();
    }

    public final JSONObject getExtraInfo() {
        return extraInfo;
    }

    public final boolean isDebug() {
        return debug;
    }

    public final String getLocation() {
        return location;
    }

    public final JSONObject getCustomParams() {
        return customParams;
    }

    public final RequestParams setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public final RequestParams setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public final RequestParams setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    public final RequestParams setOaid(String oaid) {
        this.oaid = oaid;
        return this;
    }

    public final RequestParams setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public final String getAndroidId() {
        return androidId;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getImei() {
        return imei;
    }

    public final String getOaid() {
        return oaid;
    }

    public final Map<String, String> getRequestHeader() {
        return requestHeader;
    }

    public final String getSdkVersion() {
        return sdkVersion;
    }

    public final RequestParams setAndroidId(String androidId) {
        this.androidId = androidId;
        return this;
    }

    public final RequestParams setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public final RequestParams setLocation(String location) {
        this.location = location;
        return this;
    }

    public final RequestParams setRequestHeader(Map<String, String> requestHeader) {
        this.requestHeader = requestHeader;
        return this;
    }

    public final RequestParams setExtraInfo(JSONObject extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public final RequestParams setCustomParams(JSONObject customParams) {
        this.customParams = customParams;
        return this;
    }
}
