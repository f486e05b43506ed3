package com.alipay.sdk.app;

/**
 * Stand-in for Alipay's AlipayResultActivity (com.alipay.sdk.app, not served by any registry): only
 * its result callback type; the stand-in SDK never pays, so no result is ever handed to one.
 */
public class AlipayResultActivity {

    public interface a {
        void a(int code, String message, String data);
    }
}
