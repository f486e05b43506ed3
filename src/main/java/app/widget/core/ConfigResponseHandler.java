/*
 * Wraps another callback. On success it first copies the three config parts into the shared
 * payment config and stores the whole result, then passes the result on. Errors go straight
 * through. A null result skips the update and the store but is still forwarded.
 */
package app.widget.core;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.ServerConfigInfo;

import java.net.URLEncoder;

/**
 * Takes the server's payment config: puts its price, guide and red-package parts into the payment
 * config, keeps it as the history {@link ConfigLoader} falls back on, and hands it on.
 */
public final class ConfigResponseHandler extends ApiCallback<ServerConfigInfo> {
    public final ApiCallback<ServerConfigInfo> callback;

    public ConfigResponseHandler(ApiCallback<ServerConfigInfo> callback) {
        this.callback = callback;
    }

    @Override
    public void apply(ServerConfigInfo result) {
        PaymentContext context = PaymentContext.InstanceHolder.INSTANCE;
        if (result != null) {
            PaymentConfig sConfig = context.config;
            sConfig.setPriceConfig(result.getPriceConfig());
            sConfig.setGuideConfig(result.getGuideConfig());
            sConfig.setRedPackageConfig(result.getRedPackageConfig());
            // The result is turned into JSON, URL-encoded, then compressed to hex text before it
            // is stored, so reading it back must undo these steps in reverse order.
            PrefsHelper.InstanceHolder.INSTANCE.put(context.application, StringDecoder.decode(""),
                    StringDecoder.decode(""), AppHelper.compressToHex(URLEncoder.encode(AppHelper.toJson3(result))));
        }
        // The wrapped callback may be null; the shared config is still updated.
        if (callback != null) {
            callback.apply(result);
        }
    }

    @Override
    public void dispatch(ApiError error) {
        if (callback != null) {
            callback.dispatch(error);
        }
    }
}
