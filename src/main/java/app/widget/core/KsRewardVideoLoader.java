package app.widget.core;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KsRewardVideoLoader extends AdError2 {
    @NotNull
    public final AdType adType;
    public final AtomicBoolean adLoaded;
    public KsRewardVideoAd rewardVideoAd;
    public boolean rewardVerified;

    public final class RewardVideoLoadListener extends RewardVideoListenerBase {
        @Override
        public void onError(int i, @NotNull String str) {
            NullChecks.requireParameter(str, StringUnmasker.unmask(StringCodec.decode("")));
            SdkLogger.logInfo(StringUnmasker.unmask(StringCodec.decode("")) + i + StringUnmasker.unmask(StringCodec.decode("")) + str);
            AdError2 expirableAdBase = KsRewardVideoLoader.this;
            Locale locale = Locale.US;
            NullChecks.requireValue(locale, StringUnmasker.unmask(StringCodec.decode("")));
            String format = String.format(locale, StringUnmasker.unmask(StringCodec.decode("")), Arrays.copyOf(new Object[]{Integer.valueOf(i), str}, 2));
            NullChecks.requireValue(format, StringUnmasker.unmask(StringCodec.decode("")));
            expirableAdBase.onAdMessage(format);
        }

        @Override
        public void onRewardVideoAdLoad(@Nullable List<? extends KsRewardVideoAd> ksRewardVideoAdList) {
            SdkLogger.logInfo(StringUnmasker.unmask(StringCodec.decode("")));
            if (ksRewardVideoAdList == null || ksRewardVideoAdList.isEmpty()) {
                KsRewardVideoLoader.this.onAdMessage(StringUnmasker.unmask(StringCodec.decode("")));
            } else if (!KsRewardVideoLoader.this.adLoaded.getAndSet(true)) {
                KsRewardVideoLoader.this.rewardVideoAd = (KsRewardVideoAd) ksRewardVideoAdList.get(0);
                KsRewardVideoLoader loader = KsRewardVideoLoader.this;
                loader.onAdError(loader);
            }
        }
    }

    public final class RewardInteractionListener implements RewardVerifyListener {
        RewardInteractionListener() {
        }

        @Override
        public void onExtraRewardVerify(int i) {
        }

        @Override
        public void onAdClicked() {
            SdkLogger.logInfo(StringUnmasker.unmask(StringCodec.decode("")));
            KsRewardVideoLoader.this.onADClick();
        }

        @Override
        public void onPageDismiss() {
            SdkLogger.logInfo(StringUnmasker.unmask(StringCodec.decode("")));
            KsRewardVideoLoader loader = KsRewardVideoLoader.this;
            loader.onAdStateChanged(loader.rewardVerified);
        }

        @Override
        public void onRewardVerify() {
            KsRewardVideoLoader.this.rewardVerified = true;
            SdkLogger.logInfo(StringUnmasker.unmask(StringCodec.decode("")));
        }

        @Override
        public void onVideoPlayEnd() {
            SdkLogger.logInfo(StringUnmasker.unmask(StringCodec.decode("")));
        }

        @Override
        public void onVideoPlayError(int i, int i2) {
            SdkLogger.logInfo(StringUnmasker.unmask(StringCodec.decode("")));
        }

        @Override
        public void onVideoPlayStart() {
            SdkLogger.logInfo(StringUnmasker.unmask(StringCodec.decode("")));
            KsRewardVideoLoader.this.onADShow();
        }

        @Override
        public void onVideoSkipToEnd(long j) {
        }
    }

    public KsRewardVideoLoader(@NotNull Context context, @NotNull AdStrategy.AdConfigListener adConfigListener, @NotNull AdType adType) {
        super(context, adConfigListener);
        NullChecks.requireParameter(context, StringUnmasker.unmask(StringCodec.decode("")));
        NullChecks.requireParameter(adConfigListener, StringUnmasker.unmask(StringCodec.decode("")));
        NullChecks.requireParameter(adType, StringUnmasker.unmask(StringCodec.decode("")));
        this.adType = adType;
        this.adLoaded = new AtomicBoolean(false);
    }

    @Override
    @NotNull
    public AdType getAdInfo() {
        return this.adType;
    }

    @Override
    public void load() {
        onAdLoaded();
        KsAdInitializer ksAdInitializer = KsAdInitializer.getInstance();
        if (ksAdInitializer == null) {
            NullChecks.throwNullPointer();
            throw null;
        }
        if (!ksAdInitializer.isInitialized()) {
            KsAdInitializer ksAdInitializer2 = KsAdInitializer.getInstance();
            if (ksAdInitializer2 == null) {
                NullChecks.throwNullPointer();
                throw null;
            }
            ksAdInitializer2.init(AdConfigManager.getConfig());
            onAdMessage(StringUnmasker.unmask(StringCodec.decode("")));
            return;
        }
        long parseLong;
        try {
            parseLong = Long.parseLong(this.config.adUnitId);
        } catch (Exception unused) {
            parseLong = 0;
        }
        if (parseLong == 0) {
            onAdMessage(StringUnmasker.unmask(StringCodec.decode("")));
            return;
        }
        SdkLogger.logInfo(StringUnmasker.unmask(StringCodec.decode("")) + parseLong);
        KsScene build = new KsScene.Builder(parseLong).build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager == null) {
            NullChecks.throwNullPointer();
            throw null;
        }
        loadManager.loadRewardVideoAd(build, new RewardVideoLoadListener());
    }

    @Override
    public boolean isValid() {
        return this.rewardVideoAd != null;
    }

    @Override
    public void release() {
        StringBuilder sb = new StringBuilder();
        TextUtil.appendTo("", sb);
        sb.append(this.rewardVideoAd);
        SdkLogger.logDebug(sb.toString());
        SdkLogger.logDebug(StringUnmasker.unmask(StringCodec.decode("")) + AppContextHolder2.getResumedActivity());
        if (this.rewardVideoAd != null && 1 != 0) {
            KsRewardVideoAd ksRewardVideoAd = this.rewardVideoAd;
            if (ksRewardVideoAd == null) {
                NullChecks.throwNullPointer();
                throw null;
            }
            ksRewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener());
            KsRewardVideoAd ksRewardVideoAd2 = this.rewardVideoAd;
            if (ksRewardVideoAd2 == null) {
                NullChecks.throwNullPointer();
                throw null;
            }
            ksRewardVideoAd2.showRewardVideoAd(AppContextHolder2.getResumedActivity(), null);
        }
    }
}
