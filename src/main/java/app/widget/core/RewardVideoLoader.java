/*
 * Loads a reward video ad through TTAdSdk and reports progress to the FullScreenAdLoader
 * callbacks. load first checks that AdSdkInitializer reports the SDK ready; if not, it starts init
 * and sends a message instead. Otherwise it requests a vertical ad for config.adUnitId. Once the
 * video is cached it is kept in rewardVideoAd, which makes isValid true, and an interaction
 * listener records whether the reward arrived so that onAdClose can report it. release shows the
 * kept ad in the resumed activity.
 */
package app.widget.core;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 激励视频广告加载器。
 */
public final class RewardVideoLoader extends FullScreenAdLoader {
    @NotNull
    public final AdType adConfig;
    /**
     * Null until onRewardVideoCached stores the loaded ad; isValid and release both depend on it.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Set by onRewardArrived and reported through onAdStateChanged when the ad closes; false until
     * the first arrival callback.
     */
    public boolean rewarded;

    public RewardVideoLoader(@NotNull Context context, @NotNull AdSlotConfig.AdConfigListener configListener, @NotNull AdType adType) {
        super(context, configListener);
        this.adConfig = adType;
    }

    /**
     * 加载激励视频广告。
     */
    @Override
    public void load() {
        // Called before the SDK check, so it runs on every load call, including calls that stop
        // early.
        onAdLoaded();
        AdSdkInitializer sdkState = AdSdkInitializer.getInstance();
        // When the SDK is not ready, init(null) is started and a message goes to onAdMessage; no
        // ad is requested, so load has to be called again later.
        if (!sdkState.sdkReady) {
            sdkState = AdSdkInitializer.getInstance();
            sdkState.init(null);
            onAdMessage(TextDecoder.decode(StringDecoder.decode("")));
            return;
        }
        // The native loader is bound to whichever activity AppContextHolder2 reports as resumed at
        // this moment.
        final TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AppContextHolder2.getResumedActivity());
        // Uses the configured ad unit id, LOAD type, a default mediation slot and vertical
        // orientation.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(config.adUnitId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setMediationAdSlot(new MediationAdSlot.Builder().build())
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        StringBuilder builder = new StringBuilder();
        StringBuilderUtil.record("", builder);
        DebugLog2.logDebug(builder.append(config.adUnitId).toString());
        // Callbacks arrive asynchronously; results reach the base class through onAdMessage,
        // onADShow, onAdStateChanged and onAdError.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, @NotNull String message) {
                DebugLog2.logDebug(TextDecoder.decode(StringDecoder.decode("")) + code + TextDecoder.decode(StringDecoder.decode("")) + message);
                // The error code and message are formatted with String.format and passed to
                // onAdMessage.
                String msg = String.format(TextDecoder.decode(StringDecoder.decode("")), code, message);
                onAdMessage(msg);
            }

            // Empty: the ad is kept only once onRewardVideoCached delivers it.
            @Override
            public void onRewardVideoAdLoad(@NotNull TTRewardVideoAd ad) {
            }

            @Override
            public void onRewardVideoCached() {
                StringBuilderUtil.trace("");
            }

            @Override
            public void onRewardVideoCached(@NotNull TTRewardVideoAd ttRewardVideoAd) {
                DebugLog2.logDebug(TextDecoder.decode(StringDecoder.decode("")));
                // Storing the ad here is what makes isValid return true.
                rewardVideoAd = ttRewardVideoAd;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        StringBuilder builder = new StringBuilder();
                        StringBuilderUtil.record("", builder);
                        DebugLog2.logDebug(builder.append(rewarded).toString());
                        // Passes the latest value recorded by onRewardArrived.
                        onAdStateChanged(rewarded);
                    }

                    @Override
                    public void onAdShow() {
                        StringBuilderUtil.trace("");
                        onADShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        StringBuilderUtil.trace("");
                    }

                    @Override
                    public void onRewardArrived(boolean arrived, int type, @Nullable Bundle bundle) {
                        DebugLog2.logDebug(TextDecoder.decode(StringDecoder.decode("")) + arrived + " " + type + " " + bundle);
                        // Only this callback updates rewarded; onRewardVerify leaves it unchanged.
                        rewarded = arrived;
                    }

                    @Override
                    public void onRewardVerify(boolean arrived, int type, @NotNull String rewardType, int rewardAmount, @NotNull String name) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        StringBuilderUtil.trace("");
                    }

                    @Override
                    public void onVideoComplete() {
                        StringBuilderUtil.trace("");
                    }

                    @Override
                    public void onVideoError() {
                        StringBuilderUtil.trace("");
                    }
                });
                // After the listener is attached, this loader itself is passed to onAdError.
                onAdError(RewardVideoLoader.this);
            }
        });
    }

    @Override
    public @NotNull AdType getAdInfo() {
        return adConfig;
    }

    @Override
    public boolean isValid() {
        // True once a video has been cached; nothing in this class sets it back to null.
        return rewardVideoAd != null;
    }

    @Override
    public void release() {
        StringBuilder builder = new StringBuilder();
        StringBuilderUtil.record("", builder);
        DebugLog2.logDebug(builder.append(rewardVideoAd).toString());
        DebugLog2.logDebug(TextDecoder.decode(StringDecoder.decode("")) + AppContextHolder2.getResumedActivity());

        // Shows the ad in the currently resumed activity only when one has been cached; otherwise
        // only the log lines run.
        if (rewardVideoAd != null && true) {
            rewardVideoAd.showRewardVideoAd(AppContextHolder2.getResumedActivity());
        }
    }
}
