/*
 * Reward video loader built on FullScreenAdLoader and driven by SettingsLoader's readiness. load
 * first reports onAdLoaded. If the settings are not ready, it only sends a message and starts
 * settings initialisation. Once they are ready, it creates a RewardVideoAD with a
 * RewardVideoListener bound to this adapter and requests it. isValid and release both inspect that
 * same rewardVideoAd field, which load assigns. release shows the ad on the current activity when
 * it is still usable, and otherwise sends a message.
 */
package app.widget.core;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.jetbrains.annotations.NotNull;

public final class RewardVideoAdapter extends FullScreenAdLoader {
    public RewardVideoAD rewardVideoAd;
    /**
     * Java runs field initialisers after the superclass constructor returns, so config must
     * already be set by FullScreenAdLoader when this value is copied.
     */
    public final String unitId = config.adUnitId;

    public RewardVideoAdapter(@NotNull Context context, @NotNull AdSlotConfig.AdConfigListener adConfigListener) {
        super(context, adConfigListener);
        Preconditions.requireArgument(context, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(adConfigListener, ConfigDecoder.decode(StringDecoder.decode("")));
    }

    @Override // app.widget.core.FullScreenAdLoader
    public void load() {
        // onAdLoaded is called before any ad request is made, on both the ready and the not-ready
        // path.
        onAdLoaded();
        SettingsLoader settings = SettingsLoader.getInstance();
        if (settings == null) {
            Preconditions.throwStateError();
            throw null;
        } else if (!settings.ready) {
            onAdMessage(ConfigDecoder.decode(StringDecoder.decode("")));
            SettingsLoader settings2 = SettingsLoader.getInstance();
            if (settings2 == null) {
                Preconditions.throwStateError();
                throw null;
            }
            settings2.init(AdConfigManager.getConfig());
        } else {
            SettingsLoader settings3 = SettingsLoader.getInstance();
            if (settings3 == null) {
                Preconditions.throwStateError();
                throw null;
            } else if (settings3.ready) {
                StringBuilder sb = new StringBuilder();
                StringBuilderUtil.appendTo("", sb);
                sb.append(this.unitId);
                DebugLog2.logDebug(sb.toString());
                (this.rewardVideoAd = new RewardVideoAD(this.context, this.unitId, new RewardVideoListener(this))).loadAD();
            }
        }
    }

    @Override // app.widget.core.FullScreenAdLoader
    @NotNull
    public AdType getAdInfo() {
        return AdType.REWARD_VIDEO;
    }

    @Override // app.widget.core.FullScreenAdLoader
    public boolean isValid() {
        RewardVideoAD rewardVideoAD = this.rewardVideoAd;
        if (rewardVideoAD == null) {
            return false;
        }
        if (rewardVideoAD.hasShown()) {
            return false;
        }
        LiteAbstractAD liteAbstractAD = this.rewardVideoAd;
        if (liteAbstractAD != null) {
            return liteAbstractAD.isValid();
        }
        Preconditions.throwStateError();
        throw null;
    }

    @Override // app.widget.core.FullScreenAdLoader
    public void release() {
        StringBuilder sb = new StringBuilder();
        StringBuilderUtil.appendTo("", sb);
        RewardVideoAD rewardVideoAD = this.rewardVideoAd;
        if (rewardVideoAD != null) {
            sb.append(rewardVideoAD.hasShown());
            sb.append(ConfigDecoder.decode(StringDecoder.decode("")));
            LiteAbstractAD liteAbstractAD = this.rewardVideoAd;
            if (liteAbstractAD != null) {
                sb.append(liteAbstractAD.isValid());
                DebugLog2.logDebug(sb.toString());
                DebugLog2.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + AppContextHolder2.getCurrentActivity());
                RewardVideoAD rewardVideoAD2 = this.rewardVideoAd;
                if (rewardVideoAD2 != null) {
                    if (!rewardVideoAD2.hasShown()) {
                        LiteAbstractAD liteAbstractAD2 = this.rewardVideoAd;
                        if (liteAbstractAD2 != null) {
                            if (liteAbstractAD2.isValid()) {
                                RewardVideoAD rewardVideoAD3 = this.rewardVideoAd;
                                if (rewardVideoAD3 == null) {
                                    Preconditions.throwStateError();
                                    throw null;
                                }
                                rewardVideoAD3.showAD(AppContextHolder2.getCurrentActivity());
                                return;
                            }
                        } else {
                            Preconditions.throwStateError();
                            throw null;
                        }
                    }
                    onAdMessage(ConfigDecoder.decode(StringDecoder.decode("")));
                    return;
                }
                Preconditions.throwStateError();
                throw null;
            }
            Preconditions.throwStateError();
            throw null;
        }
        Preconditions.throwStateError();
        throw null;
    }
}
