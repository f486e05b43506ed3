/*
 * Full-screen video ad loader built on the ad SDK's load manager. load first makes sure the SDK is
 * initialised, then turns the configured unit id into a numeric scene and requests ads. The
 * FullScreenAd callback keeps the first ad returned and attaches an interaction listener that
 * forwards show, click and dismissal to the base loader. Failures at each step are reported
 * through onAdMessage rather than thrown. Once an ad is held, isValid returns true and release
 * displays the ad on the currently resumed activity.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KsFullScreenAdLoader extends FullScreenAdLoader {

    @NotNull
    public final AdType adSlot;
    /**
     * Set only by the load callback; it stays null until a request returns an ad, and isValid
     * reports exactly that.
     */
    public KsFullScreenVideoAd fullScreenAd;

    @Override
    public boolean isValid() {
        return this.fullScreenAd != null;
    }

    @Override
    public void release() {
        // The ad is shown only when one is held and a resumed activity exists that is not
        // finishing. If an ad is held but no such activity is found, only a log line is written.
        boolean hasAd = this.fullScreenAd != null;
        if (hasAd) {
            if (AppContextHolder2.getResumedActivity() != null) {
                Activity activity = AppContextHolder2.getResumedActivity();
                if (activity == null) {
                    Preconditions.throwNpe();
                    throw null;
                }
                if (!activity.isFinishing()) {
                    // The show call uses a default play config built from an empty builder.
                    KsVideoPlayConfig playConfig = (new KsVideoPlayConfig.Builder()).build();
                    DebugLog2.logInfo(StringDecryptor.decode(StringDecoder.decode("")));
                    KsFullScreenVideoAd ad = this.fullScreenAd;
                    if (ad == null) {
                        Preconditions.throwNpe();
                        throw null;
                    }
                    ad.showFullScreenVideoAd(AppContextHolder2.getResumedActivity(), playConfig);

                    return;
                }
            }

            DebugLog2.logInfo(StringDecryptor.decode(StringDecoder.decode("")));
        }

    }


    @Override
    @NotNull
    public AdType getAdInfo() {
        return this.adSlot;
    }

    public KsFullScreenAdLoader(@NotNull Context context, @NotNull AdSlotConfig.AdConfigListener config,
                                @NotNull AdType adSlot) {
        super(context, config);
        Preconditions.requireArgument(context, StringDecryptor.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(config, StringDecryptor.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(adSlot, StringDecryptor.decode(StringDecoder.decode("")));
        this.adSlot = adSlot;
    }

    @Override
    public void load() {
        KsAdInitializer initializer = KsAdInitializer.getInstance();
        if (initializer == null) {
            Preconditions.throwNpe();
            throw null;
        }
        // When the SDK is not yet initialised, this call only starts initialisation and reports a
        // message. No ad is requested, so load has to be called again afterwards.
        if (!initializer.isInitialized()) {
            initializer = KsAdInitializer.getInstance();
            if (initializer == null) {
                Preconditions.throwNpe();
                throw null;
            }
            initializer.init(AdConfigManager.getConfig());
            this.onAdMessage(StringDecryptor.decode(StringDecoder.decode("")));
        } else {
            long idVal = 0L;

            // A non-numeric or missing id makes parsing fail silently and leaves 0. For example,
            // "abc" ends on the no-id path below just as "0" does.
            try {
                idVal = Long.parseLong(this.config.adUnitId);
            } catch (Exception e) {
            }

            boolean noId = idVal == 0L;
            if (noId) {
                this.onAdMessage(StringDecryptor.decode(StringDecoder.decode("")));
            } else {
                KsScene scene = (new KsScene.Builder(idVal)).build();
                KsLoadManager loadManager = KsAdSDK.getLoadManager();
                if (loadManager == null) {
                    Preconditions.throwNpe();
                    throw null;
                }
                // Results arrive asynchronously in a new FullScreenAd listener bound to this
                // loader.
                loadManager.loadFullScreenVideoAd(scene, new KsFullScreenAdLoader.FullScreenAd());
            }
        }
    }

    private final class FullScreenAd extends AbstractFullScreenVideoListener {
        @Override
        public void onFullScreenVideoAdLoad(@Nullable List<? extends KsFullScreenVideoAd> ads) {
            DebugLog2.logInfo(StringDecryptor.decode(StringDecoder.decode("")));
            // A null list and an empty list are both reported through onAdMessage, each with its
            // own message.
            boolean isNull = ads == null;
            if (!isNull) {
                boolean isEmpty = ads.isEmpty();
                if (!isEmpty) {
                    // Only the first ad is kept; any further ads in the list are ignored.
                    KsFullScreenAdLoader.this.fullScreenAd = (KsFullScreenVideoAd)ads.get(0);
                    KsFullScreenVideoAd ad = KsFullScreenAdLoader.this.fullScreenAd;
                    // Covers a list whose first element is null.
                    if (ad == null) {
                        KsFullScreenAdLoader.this.onAdMessage(StringDecryptor.decode(StringDecoder.decode("")));
                        return;
                    }

                    ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        // Per-ad flag, set when the user skips, so that dismissal can tell a
                        // finished view from a skipped one.
                        public boolean skipped;

                        @Override
                        public void onSkippedVideo() {
                            this.skipped = true;
                            StringBuilderUtil.trace("");
                        }

                        @Override
                        public void onAdClicked() {
                            StringBuilderUtil.trace("");
                            KsFullScreenAdLoader.this.onADClick();
                        }

                        @Override
                        public void onPageDismiss() {
                            StringBuilderUtil.trace("");
                            // Example: a skip followed by dismissal reports false; a dismissal
                            // with no skip reports true.
                            boolean complete = !this.skipped;
                            KsFullScreenAdLoader.this.onAdStateChanged(complete);
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                        }

                        @Override
                        public void onVideoPlayStart() {
                            StringBuilderUtil.trace("");
                            KsFullScreenAdLoader.this.onADShow();
                        }


                        @Override
                        public void onVideoPlayEnd() {
                        }
                    });
                    // Reached only after the interaction listener is attached, so the loader is
                    // passed on with its callbacks already in place.
                    FullScreenAdLoader loader = KsFullScreenAdLoader.this;
                    loader.onAdError(loader);
                } else {
                    KsFullScreenAdLoader.this.onAdMessage(StringDecryptor.decode(StringDecoder.decode("")));
                }
            } else {
                KsFullScreenAdLoader.this.onAdMessage(StringDecryptor.decode(StringDecoder.decode("")));
            }

        }

        @Override
        public void onError(int code, @NotNull String msg) {
            Preconditions.requireArgument(msg, StringDecryptor.decode(StringDecoder.decode("")));
            DebugLog2.logInfo(StringDecryptor.decode(StringDecoder.decode("")) + code + StringDecryptor.decode(StringDecoder.decode("")) + msg);
            // The same code and message that were logged are passed on, so callers see the SDK's
            // own error details.
            KsFullScreenAdLoader.this.onAdMessage(StringDecryptor.decode(StringDecoder.decode("")) + code + StringDecryptor.decode(StringDecoder.decode("")) + msg);
        }
    }

}
