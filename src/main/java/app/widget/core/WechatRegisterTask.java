/*
 * Startup task that refreshes the payment config, schedules a delayed RegisterTask when a stored
 * string is still empty, and registers the WeChat API with the configured app id. It stores the
 * registered API on the owning PaymentContext, or null when the app id is empty or registration
 * throws.
 */
package app.widget.core;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatRegisterTask implements Runnable {

    public final PaymentContext owner;


  @Override
    public void run() {
        IWXAPI iwxapi = null;
        ConfigLoader.INSTANCE.refreshConfig(true, null);

        // A missing or empty stored value schedules a RegisterTask on the shared handler 10,000 ms
        // later.
        if (TextUtils.isEmpty(PrefsStore.getInstance().getString(StringDecoder.decode(""), null))) {
            // 10秒后执行一次
            PaymentContext.InstanceHolder.INSTANCE.handler.postDelayed(new RegisterTask(), 10000L);
        }

        // 注册微信相关逻辑
        PaymentContext ctx = owner;
        Context appContext = ctx.application;

        PaymentConfig cfg = ctx.config;
             try {
                if (!TextUtils.isEmpty(cfg.getWxAppId())) {
                    IWXAPI api = WXAPIFactory.createWXAPI(appContext, null);
                    api.registerApp(cfg.getWxAppId());
                    appContext.registerReceiver(new WechatRegisterReceiver(api, cfg),
                            new IntentFilter(StringDecoder.decode("")));
                    iwxapi = api;
                }
            } catch (Exception ignored) {
                // 注册失败时不保存实例
            }

        // This assignment always overwrites wxApi, with null when registration was skipped or
        // threw.
        ctx.wxApi = iwxapi;
    }

    public WechatRegisterTask(PaymentContext context) {
        this.owner = context;
    }
}
