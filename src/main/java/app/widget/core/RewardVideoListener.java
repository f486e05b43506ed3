/*
 * Adapts the SDK's reward-video callbacks to a RewardVideoAdapter. Clicks, shows and rewards are
 * forwarded, while close, expose and completion are ignored. The cached flag set by onVideoCached
 * decides whether a later error still reaches the adapter as a failure message.
 */
package app.widget.core;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class RewardVideoListener implements RewardVideoADListener {
    public final RewardVideoAdapter listener;
    /**
     * False until onVideoCached runs; once it is true, onError only logs.
     */
    public boolean cached;

    public RewardVideoListener(RewardVideoAdapter rewardVideoAdapter) {
        this.listener = rewardVideoAdapter;
    }

    @Override
    public void onADClick() {
        this.listener.onADClick();
    }

    @Override
    public void onADClose() {
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onADLoad() {
        StringBuilderUtil.trace("");
    }

    @Override
    public void onADShow() {
        this.listener.onADShow();
        DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decode("")));
    }

    @Override
    public void onError(@NotNull AdError adError) {
        Preconditions.requireParameterNonNull(adError, StringDecryptor.decode(StringDecoder.decode("")));
        DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decode("")) + adError.getErrorCode() + StringDecryptor.decode(StringDecoder.decode("")) + adError.getErrorMsg());
        Logger4.logError(StringDecryptor.decode(StringDecoder.decode("")) + adError);
        // Errors after the video was cached are not reported as load failures
        if (this.cached) {
            return;
        }
        this.listener.onAdMessage(adError.getErrorMsg());
    }

    @Override
    public void onReward(@NotNull Map<String, Object> map) {
        Preconditions.requireParameterNonNull(map, StringDecryptor.decode(StringDecoder.decode("")));
        DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decode("")));
        // A reward always reports true to the adapter, and the reward map's contents are not read.
        this.listener.onAdStateChanged(true);
    }

    @Override
    public void onVideoCached() {
        StringBuilderUtil.trace("");
        this.cached = true;
        // The adapter is told about the cached video through onAdError, with itself passed as the
        // argument.
        FullScreenAdLoader adCallback = this.listener;
        adCallback.onAdError(adCallback);
    }

    @Override
    public void onVideoComplete() {
    }
}
