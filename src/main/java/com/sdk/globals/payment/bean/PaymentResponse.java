/*
 * Gson fills these fields from the server's JSON by field name. There are only getters, so values
 * come only from deserialization.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a WeChat order: the fields of WeChat's pay request.
 */
public class PaymentResponse {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the JSON key is mapped onto packageInfo through
     * SerializedName.
     */
    @SerializedName("package")
    private String packageInfo;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageInfo() {
        return packageInfo;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
