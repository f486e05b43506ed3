/*
 * Loads a full-screen video ad through the ad SDK and shows it later. load() first checks the
 * shared AdSdkInitializer: a missing instance raises a state error, and an SDK that is not ready
 * is reported through onAdMessage. Otherwise it builds a portrait AdSlot for the configured unit
 * id and requests the ad. The load callback stores the ad in fullScreenAd, attaches an interaction
 * listener that forwards show, click and close events to the base class, and hands this provider
 * to onAdError. release() shows the stored ad on the resumed activity.
 */
package app.widget.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

/**
 * 插屏广告（全屏视频）
 */
public final class FullScreenVideoAdProvider extends FullScreenAdLoader {

    public int seedValue = 12333;
    /**
     * Set only in the load callback; non-null means isValid() is true and release() has an ad to
     * show.
     */
    public TTFullScreenVideoAd fullScreenAd;

    public FullScreenVideoAdProvider(@NotNull Context context, @NotNull AdSlotConfig.AdConfigListener adConfigListener) {
        super(context, adConfigListener);
        Preconditions.requireArgument(context, StringDecryptor.decode(EncodedStrings.decode("")));
        Preconditions.requireArgument(adConfigListener, StringDecryptor.decode(EncodedStrings.decode("")));
    }

    @NotNull
    @Override
    public AdType getAdInfo() {
        return AdType.FULL_SCREEN_VIDEO;
    }

    @Override
    public boolean isValid() {
        return fullScreenAd != null;
    }

    @Override
    public void load() {
        DebugLog2.logInfo(StringDecryptor.decode(EncodedStrings.decode("")));

        AdSdkInitializer initializer = AdSdkInitializer.getInstance();
        // Stays null when there is no initializer instance, which ends the load with a state error
        // and no request.
        Boolean sdkReady = null;
        if (initializer != null) {
            sdkReady = initializer.sdkReady;
        }
        if (sdkReady == null) {
            Preconditions.throwStateError();
            return;
        }

        // An SDK that is not ready is reported as a message, and no request is made.
        if (!sdkReady) {
            DebugLog2.logInfo(StringDecryptor.decode(EncodedStrings.decode("")));
            onAdMessage(StringDecryptor.decode(EncodedStrings.decode("")));
            Random random = new Random();
            random.nextInt(random.nextInt(seedValue) > 10 ? 12 : 11122);
            return;
        }

        DebugLog2.logInfo(StringDecryptor.decode(EncodedStrings.decode("")));

        // Asks for 1080x1920 images, deep-link support and vertical orientation for the configured
        // unit id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(config.adUnitId) // 广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        // The ad native object is created from AppContextHolder2's current activity; results
        // arrive on the anonymous listener below.
        TTAdSdk.getAdManager()
                .createAdNative(AppContextHolder2.getCurrentActivity())
                .loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, @NotNull String message) {
                        Preconditions.requireArgument(message, StringDecryptor.decode(EncodedStrings.decode("")));
                        DebugLog2.logDebug(StringDecryptor.decode(EncodedStrings.decode("")) + code + StringDecryptor.decode(EncodedStrings.decode("")) + message);
                        // Only the SDK's message text reaches onAdMessage; the error code is only
                        // logged.
                        onAdMessage(String.valueOf(message));
                    }

                    @Override
                    public void onFullScreenVideoCached(@NotNull TTFullScreenVideoAd ad) {
                        Preconditions.requireArgument(ad, StringDecryptor.decode(EncodedStrings.decode("")));
                    }

                    @Override
                    public void onFullScreenVideoCached() {

                    }

                    @Override
                    public void onFullScreenVideoAdLoad(@NotNull TTFullScreenVideoAd ad) {
                        Preconditions.requireArgument(ad, StringDecryptor.decode(EncodedStrings.decode("")));

                        DebugLog2.logDebug(StringDecryptor.decode(EncodedStrings.decode("")));

                        //设置插屏广告交互监听器
                        fullScreenAd = ad;

                        // The ad was stored in fullScreenAd just above, before this listener is
                        // attached and before onAdError is called.
                        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            // Per-ad flag set when the user skips the video; onAdClose passes its
                            // inverse, so a close without a skip reports true.
                            public boolean skipped;

                            @Override
                            public void onAdShow() {
                                StringBuilderUtil.log("");
                                FullScreenVideoAdProvider.this.onADShow();
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                StringBuilderUtil.log("");
                                FullScreenVideoAdProvider.this.onADClick();
                            }

                            @Override
                            public void onAdClose() {
                                StringBuilderUtil.log("");
                                FullScreenVideoAdProvider.this.onAdStateChanged(!skipped);
                            }

                            @Override
                            public void onVideoComplete() {
                                StringBuilderUtil.log("");
                            }

                            @Override
                            public void onSkippedVideo() {
                                StringBuilderUtil.log("");
                                skipped = true;
                            }
                        });
                        // Called once the ad is stored and its listener attached.
                        FullScreenVideoAdProvider.this.onAdError(FullScreenVideoAdProvider.this);
                    }
                });
    }

    @Override
    public void release() {
        // Does nothing until an ad has loaded; otherwise it shows that ad on AppContextHolder2's
        // resumed activity.
        boolean hasAd = fullScreenAd != null;
        if (hasAd) {
            TTFullScreenVideoAd ad = fullScreenAd;
            if (ad == null) {
                Preconditions.throwStateError();
                return;
            }
            ad.showFullScreenVideoAd(AppContextHolder2.getResumedActivity());
        }
    }
}
