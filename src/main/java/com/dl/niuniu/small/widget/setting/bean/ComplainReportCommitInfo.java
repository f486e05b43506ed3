/*
 * Holds one complaint report as public string fields that Gson maps to and from the JSON keys
 * given in each SerializedName, so a Java field name and its wire key can differ. The getters and
 * setters only read or replace a field, with no checks or copying, so any field may be null.
 * toString joins all nine fields into one text in a fixed order.
 */
package com.dl.niuniu.small.widget.setting.bean;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import com.google.gson.annotations.SerializedName;

public class ComplainReportCommitInfo {
    @SerializedName(value = "advice")
    public String advice;
    @SerializedName(value = "commitTime")
    public String commitTime;
    @SerializedName(value = "complain_type")
    public String complainType;
    @SerializedName(value = "device_info")
    public String deviceInfo;
    /**
     * The field firstImageAccessUrl is written and read under the key firstImageUrl, and the
     * second and third image fields follow the same pattern. Renaming a field leaves the JSON key
     * unchanged, while editing the annotation value changes the key that is sent and parsed.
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
     * The keys mix snake case (user_id, complain_type, device_info) with camel case (commitTime,
     * phoneNumber), so a key must be copied exactly from its annotation, not derived from the
     * field name.
     */
    @SerializedName(value = "user_id")
    public String userId;

    public String getAdvice() {
        return advice;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public String getComplainType() {
        return complainType;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getFirstImageAccessUrl() {
        return firstImageAccessUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSecondImageAccessUrl() {
        return secondImageAccessUrl;
    }

    public String getThirdImageAccessUrl() {
        return thirdImageAccessUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdvice(String str) {
        this.advice = str;
    }

    public void setCommitTime(String str) {
        this.commitTime = str;
    }

    public void setComplainType(String str) {
        this.complainType = str;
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
        // The text begins with the decoded prefix. Each field then goes to
        // StringBuilderUtil.append with a quote character and an empty last argument, in this
        // order: the three image URLs, phone number, advice, commit time, complain type and device
        // info. userId comes last and goes through appendAndClose, which also takes the closing
        // brace and returns the finished string.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(""));
        StringBuilderUtil.append(stringBuilder, this.firstImageAccessUrl, '\'', "");
        StringBuilderUtil.append(stringBuilder, this.secondImageAccessUrl, '\'', "");
        StringBuilderUtil.append(stringBuilder, this.thirdImageAccessUrl, '\'', "");
        StringBuilderUtil.append(stringBuilder, this.phoneNumber, '\'', "");
        StringBuilderUtil.append(stringBuilder, this.advice, '\'', "");
        StringBuilderUtil.append(stringBuilder, this.commitTime, '\'', "");
        StringBuilderUtil.append(stringBuilder, this.complainType, '\'', "");
        StringBuilderUtil.append(stringBuilder, this.deviceInfo, '\'', "");
        return StringBuilderUtil.appendAndClose(stringBuilder, this.userId, '\'', '}');
    }
}
