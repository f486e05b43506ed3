/*
 * Holds one feedback submission as public string fields that Gson maps to the JSON keys named in
 * each SerializedName. It uses the same keys as the complaint report except complain_type. The
 * getters and setters pass values through without checks, so a field that is never set stays null.
 */
package com.dl.niuniu.small.widget.setting.bean;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import com.google.gson.annotations.SerializedName;

public class FeedBackCommitInfo {
    @SerializedName(value = "advice")
    public String advice;
    @SerializedName(value = "commitTime")
    public String commitTime;
    @SerializedName(value = "device_info")
    public String deviceInfo;
    /**
     * The Java field names differ from their wire keys: firstImageAccessUrl is sent as
     * firstImageUrl, and the second and third image fields follow the same pattern. Only the
     * annotation value decides the JSON key.
     */
    @SerializedName(value = "firstImageUrl")
    public String firstImageAccessUrl;
    @SerializedName(value = "phoneNumber")
    public String phoneNumber;
    @SerializedName(value = "secondImageUrl")
    public String secondImageAccessUrl;
    @SerializedName(value = "thirdImageUrl")
    public String thirdImageAccessUrl;
    /**
     * The snake-case key user_id has to match the server exactly, because Gson uses this string
     * rather than the field name.
     */
    @SerializedName(value = "user_id")
    public String userId;

    public String getAdvice() {
        return this.advice;
    }

    public String getCommitTime() {
        return this.commitTime;
    }

    public String getDeviceInfo() {
        return this.deviceInfo;
    }

    public String getFirstImageAccessUrl() {
        return this.firstImageAccessUrl;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getSecondImageAccessUrl() {
        return this.secondImageAccessUrl;
    }

    public String getThirdImageAccessUrl() {
        return this.thirdImageAccessUrl;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAdvice(String str) {
        this.advice = str;
    }

    public void setCommitTime(String str) {
        this.commitTime = str;
    }

    public void setDeviceInfo(String str) {
        this.deviceInfo = str;
    }

    public void setFirstImageAccessUrl(String str) {
        this.firstImageAccessUrl = str;
    }

    public void setPhoneNumber(String str) {
        this.phoneNumber = str;
    }

    public void setSecondImageAccessUrl(String str) {
        this.secondImageAccessUrl = str;
    }

    public void setThirdImageAccessUrl(String str) {
        this.thirdImageAccessUrl = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    @Override
    public String toString() {
        // The text holds only the three image URLs, the phone number and the advice, in that
        // order, after the decoded prefix. commitTime, deviceInfo and userId do not appear in it.
        // The advice goes last, through appendAndClose with the closing brace, which returns the
        // result.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(""));
        StringBuilderUtil.append(stringBuilder, this.firstImageAccessUrl, '\'', "");
        StringBuilderUtil.append(stringBuilder, this.secondImageAccessUrl, '\'', "");
        StringBuilderUtil.append(stringBuilder, this.thirdImageAccessUrl, '\'', "");
        StringBuilderUtil.append(stringBuilder, this.phoneNumber, '\'', "");
        return StringBuilderUtil.appendAndClose(stringBuilder, this.advice, '\'', '}');
    }
}
