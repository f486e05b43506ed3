/*
 * Broadcast receiver holding the WeChat API object and the payment config; every broadcast it
 * receives registers the configured app id again.
 */
package app.widget.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Registers the app with WeChat again when WeChat asks its partner apps to refresh.
 */
public class WechatRegisterReceiver extends BroadcastReceiver {
    public final IWXAPI api;
    public final PaymentConfig config;

    public WechatRegisterReceiver(IWXAPI api, PaymentConfig config) {
        this.api = api;
        this.config = config;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not inspected, so the filter this receiver is registered with decides
        // which broadcasts trigger it.
        api.registerApp(config.getWxAppId());
    }
}
