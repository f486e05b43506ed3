/*
 * Gson wrapper that holds the server time detail under the "data" key; toString prints that
 * detail, or "null" when it is absent, between a decoded prefix and '}'.
 */
package com.sdk.globals.payment.bean;

import app.widget.core.StringDecoder;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器时间
 */
public class ServerTimeDataBean {
    @SerializedName("data")
    public ServerTimeDetailBean data;

    public ServerTimeDetailBean getData() {
        return data;
    }

    public void setData(ServerTimeDetailBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return StringDecoder.decrypt("") +
                data +
                "}";
    }
}
