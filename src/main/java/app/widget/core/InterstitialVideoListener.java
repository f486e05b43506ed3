/*
 * Adapts an ad SDK's interstitial video callbacks to the Caller held by InterstitialBridge. Only
 * completion and error are forwarded, as calls 60005 and 60010, and both are skipped when
 * parentBridge is null; the other callbacks do nothing.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

public class InterstitialVideoListener implements UnifiedInterstitialMediaListener {
    public final InterstitialBridge owner;

    public InterstitialVideoListener(InterstitialBridge bridge) {
        this.owner = bridge;
    }

    /**
     * 视频素材加载完成
     */
    public void onVideoInit() {
    }

    /**
     * 视频加载
     */
    public void onVideoLoading() {
    }

    /**
     * 视频素材缓存成功
     */
    public void onVideoReady(long duration) {
    }

    /**
     * 视频开始播放
     */
    public void onVideoStart() {

    }

    /**
     * 视频播放暂停
     */
    public void onVideoPause() {

    }

    /**
     * 视频播放完成
     */
    public void onVideoComplete() {
        CommonUtils.logInfo(StringDecoder.decode(""));
        // The bridge is read once into a local, so the null check and the call use the same
        // reference.
        Caller parentBridge = owner.parentBridge;
        if (parentBridge != null) {
            parentBridge.call(60005, null, Void.class);
        }
    }

    /**
     * 视频播放错误
     */
    public void onVideoError(AdError error) {
        CommonUtils.logInfo(StringDecoder.decode("") + error);

        if (owner.parentBridge != null) {
            // putError packs the error with code 50006 into a value set, which is sent as the
            // argument of call 60010.
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            StringBuilderUtil.putError(error, builder, 50006);
            owner.parentBridge.call(60010, builder.build(), Void.class);
        }
    }

    /**
     * 视频详情页面打开
     */
    public void onVideoPageOpen() {

    }

    /**
     * 视频详情页关闭
     */
    public void onVideoPageClose() {

    }
}
