/*
 * Loads a GDT splash ad for one position id and reports each stage to a SplashAdCallback and to
 * analytics. loadAd checks that the ad config, a needed config value and a current activity exist,
 * and reports through onError otherwise; it then builds a SplashAD with an inner listener and
 * fetches without showing. Once the ad has loaded, it is wrapped with the listener, position id
 * and timeout and handed to the callback's ad listener. The inner listener's timestamps later
 * decide whether a dismissal counts as a close or a skip.
 */
package app.widget.core;

import android.content.Context;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 开屏广告加载器
 */
public final class GdtSplashAdLoader extends SplashAdapterBase {

    public final String posId;
    public SplashAD splashAd;

    public GdtSplashAdLoader(@NotNull Context context, @Nullable AdSlotConfig.AdConfigListener listener, @NotNull String posId) {
        super(context, listener);
        Preconditions.requireArgument(context, StringDecryptor.decode(StringDecoder.decrypt("")));
        Preconditions.requireArgument(posId, StringDecryptor.decode(StringDecoder.decrypt("")));
        this.posId = posId;
    }

    /**
     * The listener must be a SplashAdCallback: every callback below casts it, so any other type
     * throws ClassCastException on first use.
     */
    @Override
    public void loadAd(@NotNull AdLoadListener listener, int timeout) {
        Preconditions.requireArgument(listener, StringDecryptor.decode(StringDecoder.decrypt("")));

        DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decrypt("")));

        final AdSlotConfig config = AdConfigManager.getConfig();
        // Each failed check reports through onError and returns before any request is counted in
        // analytics.
        if (config == null) {
            String errorString = StringDecryptor.decode(StringDecoder.decrypt(""));
            ((SplashAdCallback) listener).onError(errorString);
            return;
        }
        if (config.getValue(StringDecryptor.decode(StringDecoder.decrypt(""))) == null) {
            String errorString = StringDecryptor.decode(StringDecoder.decrypt(""));
            ((SplashAdCallback) listener).onError(errorString);
            return;
        }
        if (AppContextHolder2.getCurrentActivity() == null) {
            String errorString = StringDecryptor.decode(StringDecoder.decrypt(""));
            ((SplashAdCallback) listener).onError(errorString);
            return;
        }

        AnalyticsReportKt.reportRequest(posId, AdType.detachTime.mName);

        // slotConfig is inherited; its adUnitId, not posId, is what the SDK is asked for, while
        // posId only labels the reports and the wrapper.
        splashAd = new SplashAD(AppContextHolder2.getCurrentActivity(), slotConfig.adUnitId, new SplashADListener() {
            // The time of the last present or tick, and the countdown left at the last tick; both
            // start at 0.
            public long presentTime;
            public long tickMillis;

            @Override
            public void onADLoaded(long expireTimestamp) {
                StringBuilderUtil.buildMessage("");
                SplashAdWrapper wrapper = new SplashAdWrapper(splashAd, listener, posId, timeout);
                ((SplashAdCallback) listener).getAdListener().onAdReceived(wrapper);
                AnalyticsReportKt.reportLoaded(posId, AdType.detachTime.mName);
            }

            @Override
            public void onADClicked() {
                ((SplashAdCallback) listener).onAdClick();
                AnalyticsReportKt.reportClick(posId, AdType.detachTime.mName);
            }

            @Override
            public void onADDismissed() {
                long exposureDuration = System.currentTimeMillis() - presentTime;
                // For example, after a tick at 1000 ms with 3000 ms left, a dismissal at 1500 ms
                // (500 elapsed) counts as a skip and one at 4200 ms (3200 elapsed) as a close;
                // with no tick, tickMillis is 0 and every dismissal is a close.
                if (exposureDuration >= tickMillis) {
                    ((SplashAdCallback) listener).onClose();
                    AnalyticsReportKt.reportClose(posId, AdType.detachTime.mName);
                } else {
                    ((SplashAdCallback) listener).onSkip();
                    AnalyticsReportKt.reportSkip(posId, AdType.detachTime.mName);
                }
            }

            @Override
            public void onADExposure() {
                StringBuilderUtil.buildMessage("");
            }

            @Override
            public void onADPresent() {
                presentTime = System.currentTimeMillis();
                AnalyticsReportKt.reportPresent(posId, AdType.detachTime.mName);
                StringBuilder builder = new StringBuilder();
                StringBuilderUtil.appendMessage("", builder);
                DebugLog2.logDebug(builder.append(posId).toString());
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                // Each tick restarts the clock that onADDismissed compares against, so only the
                // time since the last tick counts.
                presentTime = System.currentTimeMillis();
                tickMillis = millisUntilFinished;
                DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decrypt("")) + millisUntilFinished + StringDecryptor.decode(StringDecoder.decrypt("")));
            }

            @Override
            public void onNoAD(@NotNull AdError adError) {
                Preconditions.requireArgument(adError, StringDecryptor.decode(StringDecoder.decrypt("")));
                String errorMsg = adError.getErrorMsg();
                ((SplashAdCallback) listener).onError(errorMsg);

                String adId = posId;
                String errorMsg2 = adError.getErrorMsg();
                AnalyticsReportKt.reportNoAd(adId, AdType.detachTime.mName);
            }
        });
        // Only fetches; showing is left to the SplashAdWrapper passed on in onADLoaded.
        splashAd.fetchAdOnly();
    }
}
