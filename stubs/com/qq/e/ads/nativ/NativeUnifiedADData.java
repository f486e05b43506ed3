package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.LADI;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the GDT ad SDK's loaded native ad: the stand-in loads no ad, so nothing makes one.
 */
public interface NativeUnifiedADData extends LADI {
    String getTitle();

    String getDesc();

    String getCTAText();

    String getIconUrl();

    String getImgUrl();

    int getPictureWidth();

    int getPictureHeight();

    List<String> getImgList();

    int getAdPatternType();

    int getAppScore();

    int getAppStatus();

    boolean isAppAd();

    boolean isValid();

    int getECPM();

    String getECPMLevel();

    Map<String, Object> getExtraInfo();

    NativeUnifiedADAppMiitInfo getAppMiitInfo();

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
            List<View> clickViews, List<View> creativeViews);

    void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener);

    void bindCTAViews(List<View> views);

    void setNativeAdEventListener(NativeADEventListener listener);

    void negativeFeedback();

    void pauseAppDownload();

    void resumeAppDownload();

    void pauseVideo();

    void resume();

    void destroy();

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);
}
