/*
 * Refreshes the payment server configuration and always requests the server time. When a config
 * URL is set, calls that are not forced and come within 5 seconds of the last fetch are refused
 * with error 111 through the callback. Otherwise the fetch time is recorded first. If the price or
 * guide config is missing, the price, guide and red package configs are restored from a stored
 * hex-encoded JSON copy. The request is then subscribed with a ConfigResponseHandler wrapping the
 * callback. The throttle state is the static lastFetchTime, shared by every caller.
 */
package app.widget.core;

import android.text.TextUtils;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.ServerConfigInfo;
import com.sdk.globals.payment.bean.ServerTimeDataBean;

import org.jetbrains.annotations.Nullable;

public final class ConfigLoader {

    public static final ConfigLoader INSTANCE = new ConfigLoader();

    public final void refreshConfig(boolean isForce,
            @Nullable ApiCallback<ServerConfigInfo> callback) {

        PaymentContext context = PaymentContext.InstanceHolder.INSTANCE;
        // The context is checked before its config field is read, and the config is checked before
        // its URL is used.
        AppHelper.requireState(context, StringDecoder.decode(""));
        PaymentConfig sConfig = context.config;
        AppHelper.requireState(sConfig, StringDecoder.decode(""));
        String serverConfigUrl = sConfig.getServerConfig();
        if (!TextUtils.isEmpty(serverConfigUrl)) {
            long curTime = System.currentTimeMillis();

            // Math.abs also throttles when the clock moved backwards; for example, a last fetch at
            // 10,000 ms and now 13,000 ms differ by 3,000, below 5,000, so the call is refused
            // unless isForce.
            if (Math.abs(curTime - lastFetchTime) < 5 * 1000 && !isForce) {
                DebugLogger.writeLog(StringDecoder.decode(""));
                if (callback != null) {
                    callback.dispatch(new ApiError(111,
                            StringDecoder.decode("")));
                }
            } else {
                // The time is recorded before the request is made, so a call within 5 seconds is
                // throttled even if this fetch fails.
                lastFetchTime = curTime;

                // 判断是否需要加还是历史的
                if (sConfig.getPriceConfig() == null || sConfig
                        .getGuideConfig() == null) {
                    // Any failure in reading, decoding or parsing the stored copy is logged and
                    // leaves the config as it was; the fetch still goes ahead.
                    try {
                        String jsonHistory = PrefsHelper.InstanceHolder.INSTANCE
                                .get(context.application,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""), "");
                        // An empty stored value skips the restore entirely.
                        if (!TextUtils.isEmpty(jsonHistory)) {
                            jsonHistory = AppUtils
                                    .decodeHexPayload(jsonHistory);
                            ServerConfigInfo result = AppUtils
                                    .fromJson2(jsonHistory, ServerConfigInfo.class);
                            AppHelper.requireState(result, StringDecoder
                                    .decode(""));
                            sConfig.setPriceConfig(result.getPriceConfig());
                            sConfig.setGuideConfig(result.getGuideConfig());
                            sConfig.setRedPackageConfig(result.getRedPackageConfig());
                            Logger4.logError(StringDecoder.decode(""));
                        }
                    } catch (Exception e) {
                        // 异常不影响主流程
                        Logger4.logError(StringDecoder.decode("")+ e.getMessage());
                    }
                }
                DebugLogger.writeLog(StringDecoder.decode(""));

                // The handler receives the caller's callback, so the result of a fetch that is not
                // throttled reaches it from there.
                SubscriptionRegistry.SingletonHolder.instance
                        .subscribe(sConfig.getServerConfig(),
                                null,
                                new ConfigResponseHandler(callback),
                                ServerConfigInfo.class,
                                true);
            }
        }
        // This runs on every call, including throttled calls and calls with an empty config URL.
        SubscriptionRegistry.SingletonHolder.instance
                .subscribe(StringDecoder.decode(""), null,
                        new ServerTimeCallback(null),
                        ServerTimeDataBean.class);
    }

    /**
     * Starts at 0, so the first call is never throttled, since the current time is far more than 5
     * seconds past it.
     */
    public static long lastFetchTime = 0;
}
