/*
 * Gson reads current_time into a long, which stays 0 when the key is missing.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器时间详情
 */
public class ServerTimeDetailBean {
    @SerializedName("current_time")
    public long currentTime;

    public long getCurrentTime() {
        return currentTime;
    }
}
