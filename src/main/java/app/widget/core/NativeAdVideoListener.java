/*
 * Receives the playback callbacks for videos in native express ad views from the ad SDK. All of
 * its callbacks have empty bodies, so attaching it only meets the listener interface and reacts to
 * no event.
 */
package app.widget.core;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

/**
 * 原生模板广告视频播放状态的回调监听器实现类
 */
public class NativeAdVideoListener implements NativeExpressMediaListener {

    public NativeAdVideoListener(NativeAdHolder holder) {
    }

    /**
     * 视频初始化回调
     */
    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {

    }

    /**
     * 视频加载回调
     */
    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {

    }

    /**
     * 视频素材加载完成
     */
    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {

    }

    /**
     * 视频缓存成功
     */
    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    /**
     * 视频素材开始播放
     */
    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    /**
     * 视频播放暂停回调
     */
    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    /**
     * 视频播放完成回调
     */
    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
    }

    /**
     * 视频错误回调
     */
    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
    }

    /**
     * 全屏页打开
     */
    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    /**
     * 全屏页关闭
     */
    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

    }


}
