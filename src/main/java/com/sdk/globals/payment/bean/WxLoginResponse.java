/*
 * toString uses String.valueOf, so a missing openid prints as the text "null" instead of throwing.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's answer to a login: the user's open id.
 */
public class WxLoginResponse {

    @SerializedName("openid")
    public String openId;

    public String getOpenId() {
        return openId;
    }

    @Override
    public String toString() {
        return String.valueOf(openId);
    }
}
