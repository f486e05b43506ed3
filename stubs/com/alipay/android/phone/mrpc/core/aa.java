package com.alipay.android.phone.mrpc.core;

/** Stand-in for the Alipay RPC client's settings: the gateway address a service is reached at. */
public class aa {
    private String url;

    public void a(String url) {
        this.url = url;
    }

    public String a() {
        return url;
    }
}
