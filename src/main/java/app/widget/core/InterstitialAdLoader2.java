/*
 * Gates an interstitial ad load for one slot and, if every check passes, starts it.
 * loadInterstitialAd first applies a global block flag, a time throttle shared through
 * lastLoadTime and two persistent counters. It then builds an AdRequest and an AdRequestContext2
 * around a SlotListenerWrapper. Next it looks up the slot's strategy, logging and returning early
 * when the config, strategy, enabled flag or load sequence is missing. Otherwise it hands the
 * sequence to a dispatcher chosen from the load type and the slot's load strategy.
 */
package app.widget.core;

import android.content.Context;

import com.dl.niuniu.small.widget.bean.ServerCommonConfig;

import java.util.List;

import mox.spx.adnqs.AdLoaderOptions;

/**
 * 插屏广告加载器 InterstitialAdLoader2
 */
public class InterstitialAdLoader2 {
    // 上次加载时间记录
    public static long lastLoadTime;


    // 获取广告显示间隔（秒）
    public static long getShowIntervalSeconds() {
        // Restricted channels get 60 seconds between loads and all other channels get 30; callers
        // can pass this value as intervalSeconds.
        return AppHelper.isRestrictedChannel() ? 60 : 30;
    }

    /**
     * 插屏广告加载核心方法
     */
    public static void loadInterstitialAd(String slotId, long intervalSeconds) {
        // A blocked call returns before lastLoadTime is touched, so it does not use up the
        // interval.
        if (AdConfig.isAdBlocked()) return;

        // 插屏广告展示时间间隔
        long currentTime = System.currentTimeMillis();
        // The interval is converted to milliseconds: with 30 seconds, a call 29000 ms after the
        // last recorded load is rejected and one 30000 ms after passes. The first call passes
        // because lastLoadTime starts at 0, and Math.abs makes a clock set backwards still need a
        // full gap.
        boolean isIntervalEnough = Math.abs(lastLoadTime - currentTime) >= intervalSeconds * 1000;

        if (!isIntervalEnough) return;

        // The timestamp is stored before the counter and config checks below, so an attempt
        // rejected later still starts a new interval.
        lastLoadTime = currentTime;

        int checkCount = AppHelper.getSecureCounter(StringDecoder.decode(""));
        AppLog2.log(StringDecoder.decode("") + checkCount);
        // Loading stops only when the counter is above 20; a value of exactly 20 still passes.
        if (checkCount > 20) return;


        // 获取广告显示总数
        int adShowCount = AppHelper.getSecureCounter(StringDecoder.decode(""));
        StringBuilder message = new StringBuilder();
        MessageBuilder.appendTo("", message, adShowCount, "");
        ServerCommonConfig config = AdConfig.config;
        // This limit only goes into the log line; the same value is read again below for the real
        // check.
        int limit = (config == null) ? 10 : config.getInterAdShowLimit();
        AppLog2.log(message.append(limit).toString());

        // 广告总数阈值，未配置时为 10
        ServerCommonConfig thresholdConfig = AdConfig.config;
        int threshold = (thresholdConfig == null) ? 10 : thresholdConfig.getInterAdShowLimit();

        // The comparison is strict: with the default threshold of 10, a count of 10 still loads
        // and only 11 or more is rejected.
        if (adShowCount > threshold) return; // 退出

        // The persistent counter is raised before the request is built, so a failure later in this
        // method does not undo the increment.
        AppHelper.incrementSecureCounter(StringDecoder.decode(""));


        Context context0 = AppInitializer.Holder.INSTANCE.application;
        final class FullVideoInteractionListener implements Marker10 {
        }
        // The listener is a local class with an empty body, passed to the wrapper below.
        Marker10 listener = new FullVideoInteractionListener();

        // 非空校验
        Preconditions.requireNonNullWithMessage(context0, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(slotId, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(listener, StringDecoder.decode(""));

        // 检查广告SDK客户端实例
        AdBridge sdkClient = AdSdkRegistry.adBridge;
        // A missing bridge is a setup error, and throw null makes sure execution cannot continue
        // past this point even if throwWrapped returns normally.
        if (sdkClient == null) {
            Preconditions.throwWrapped(StringDecoder.decode(""));
            throw null;
        }
        // Any registered AdBridge that is not an EmptyAdBridge fails here with a
        // ClassCastException.
        EmptyAdBridge emptyAdBridge = (EmptyAdBridge) sdkClient;

        context0 = context0.getApplicationContext();
        String msg = StringDecryptor.decode(StringDecoder.decode(""));
        SdkLogger.logDebug(msg);

        SlotListenerWrapper wrapper = new SlotListenerWrapper(emptyAdBridge, listener);

        // 广告加载的可选属性
        AdLoaderOptions.Builder optionsBuilder = new AdLoaderOptions.Builder();
        // Because loadType is fixed at 1, the dispatcher choice below never takes the
        // MultiAdDispatcher branch, which needs loadType 2.
        optionsBuilder.loadType = 1;
        AdLoaderOptions options = optionsBuilder.build();
        msg = StringDecryptor.decode(StringDecoder.decode(""));
        SdkLogger.logDebug(msg);

        // The request carries the slot id and the load type read back from the built options.
        AdRequest request0 = new AdRequest(slotId, options.loadType);

        AdRequestContext2 requestContext = new AdRequestContext2(request0, wrapper);

        StorageHelper.logSimpleEvent2(slotId);

        // 获取广告配置
        AdSlotConfig adConfig = AdConfigManager.getConfig();
        // A null config ends the load: an event and an error are recorded for the slot, and
        // nothing is dispatched.
        if (adConfig == null) {
            StorageHelper.logPairEvent4(slotId, StringDecryptor.decode(StringDecoder.decode("")));

            ErrorInfo cb = new ErrorInfo(
                    request0,
                    AdType.INTERSTITIAL,
                    AdErrorType.DEFAULT_CODE,
                    StringDecryptor.decode(StringDecoder.decode(""))
            );

            Marker10 markerRef = wrapper.listener;
            cb.toString();
            // If the wrapper holds no listener, throw null raises a NullPointerException here
            // instead of returning quietly.
            if (markerRef == null) {
                throw null;
            }
            msg = StringDecryptor.decode(StringDecoder.decode(""));
            SdkLogger.logDebug(msg);

            // 广告配置为空，说明广告配置初始化失败
            Logger4.logError(StringDecryptor.decode(StringDecoder.decode("")));
            return;
        }

        // 请求过快，不必处理
        if (!AdErrorThrottle.shouldAllowType(requestContext.adType)) return;


        // The throttle check runs after the config check, so a missing config is still logged
        // while requests are being throttled.
        AdSlotConfig.AdStrategy adStrategy = adConfig.getStrategy(slotId);

        if (adStrategy == null) {

            // 广告位未配置
            StorageHelper.logPairEvent4(slotId, StringDecryptor.decode(StringDecoder.decode("")));

            ErrorInfo cb = new ErrorInfo(
                    request0,
                    AdType.INTERSTITIAL,
                    AdErrorType.DEFAULT_CODE,
                    StringDecryptor.decode(StringDecoder.decode(""))
            );

            Marker10 markerRef = wrapper.listener;
            cb.toString();
            if (markerRef == null) {
                throw null;
            }
            msg = StringDecryptor.decode(StringDecoder.decode(""));
            SdkLogger.logDebug(msg);
            StringBuilder sb = new StringBuilder();
            MessageBuilder.appendTo("", sb);
            sb.append(slotId);

            // 错误输出
            String logMessage = sb.toString();
            Logger4.logError(logMessage);
            return;
        } else {

            // The strategy is attached to the request context before the enabled check, which
            // reads it from the same object.
            requestContext.slotConfig = adStrategy;

            // 检查广告位是否启用
            if (!adStrategy.isSlotEnable) {
                StorageHelper.logPairEvent4(slotId, StringDecryptor.decode(StringDecoder.decode("")));

                ErrorInfo cb = new ErrorInfo(
                        request0,
                        AdType.INTERSTITIAL,
                        AdErrorType.DEFAULT_CODE,
                        StringDecryptor.decode(StringDecoder.decode(""))
                );

                Marker10 markerRef = wrapper.listener;
                cb.toString();
                if (markerRef == null) {
                    throw null;
                }
                msg = StringDecryptor.decode(StringDecoder.decode(""));
                SdkLogger.logDebug(msg
                        + slotId);
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecryptor.decode(StringDecoder.decode("")));
                sb.append(slotId);
                sb.append(StringDecryptor.decode(StringDecoder.decode("")));

                // 错误输出
                String logMessage = sb.toString();
                Logger4.logError(logMessage);
                return;
            }

            String extName = adStrategy.slotName;
            int type = adStrategy.loadStrategy;
            // The slot name becomes the request label and the load strategy value is logged, both
            // before the sequence is checked.
            request0.label = extName;
            request0.logValue(0, type);


            // The sequence is used without a null check, so a null mSequenceFlow would throw a
            // NullPointerException at isEmpty.
            List strategies = adStrategy.mSequenceFlow;


            if (!strategies.isEmpty()) {
                msg = StringDecryptor.decode(StringDecoder.decode(""));
                SdkLogger.logDebug(msg);
                // A per-slot boolean flag is stored under a key built from the throttle's prefix
                // and the slot id, set before dispatch.
                String key = AdErrorThrottle.flagKeyPrefix + StringDecryptor.decode(StringDecoder.decode("")) + slotId;
                AdPrefs.putBoolean2(key, true);

                // After the strategy argument is checked, the dispatcher is chosen in order:
                // loadType 2 picks MultiAdDispatcher, otherwise loadStrategy 2 picks
                // ParallelAdDispatcher, else SerialAdDispatcher. With loadType fixed at 1, a slot
                // with loadStrategy 2 runs in parallel and any other value runs serially.
                Preconditions.requireArgument(adStrategy, StringDecryptor.decode(StringDecoder.decode("")));

                // 按加载参数和广告位策略选择派发器
                AdDispatcher dispatcher = options.loadType == 2 ? new MultiAdDispatcher()
                        : adStrategy.loadStrategy == 2 ? new ParallelAdDispatcher() : new SerialAdDispatcher();

                // 发起广告请求
                dispatcher.dispatchAdRequest(context0, requestContext, strategies, true, null);

            } else {
                // 广告位未配置加载序列
                StorageHelper.logPairEvent4(slotId, StringDecryptor.decode(StringDecoder.decode("")));

                ErrorInfo cb = new ErrorInfo(
                        request0,
                        AdType.INTERSTITIAL,
                        AdErrorType.DEFAULT_CODE,
                        StringDecryptor.decode(StringDecoder.decode(""))
                );

                Marker10 markerRef = wrapper.listener;
                cb.toString();
                if (markerRef == null) {
                    throw null;
                }
                msg = StringDecryptor.decode(StringDecoder.decode(""));
                SdkLogger.logDebug(msg);
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecryptor.decode(StringDecoder.decode("")));
                sb.append(slotId);
                sb.append(StringDecryptor.decode(StringDecoder.decode("")));

                // 错误输出
                String logMessage = sb.toString();
                Logger4.logError(logMessage);
            }
        }
    }


}
