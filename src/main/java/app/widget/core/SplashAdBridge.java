/*
 * Adapts a SplashAD object to the ad SDK's Bridge interface. call dispatches on an integer type
 * code: read codes (ECPM, ECPM level, validity, released state, extra info) return a value cast to
 * the caller's type, while action codes (show, full-screen show, store delegate, release, win and
 * loss notices) act on the wrapped ad and return null, as does any unknown code. Once the release
 * code has cleared splashAd, every read falls back to a default and every action is skipped.
 */
package app.widget.core;

import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.splash.SplashAD;

import java.util.Map;

// 包装器类
public class SplashAdBridge implements Bridge {

    public SplashAD splashAd; // 广点通的广告对象
    /**
     * Holder whose listener is cleared and which is then dropped when the ad is released.
     */
    public SplashAdHolder callback;
    public Bridge delegate; // 穿山甲的回调 Bridge

    /**
     * delegate starts out null until a 40009 call supplies one.
     */
    public SplashAdBridge(SplashAD splashAd, SplashAdHolder callback) {
            this.splashAd = splashAd;
            this.callback = callback;
        }

    @Override
    public <T> T call(int type, ValueSet arguments, Class<T> returnType) {
        // 在这里根据 type 处理穿山甲的调用，并将其转发给广点通的广告对象

        // 处理获取 ECPM 的逻辑
        if (type == 40003) {
            // -1 stands for the ECPM when no ad is held, for example after release.
            int ecpm = splashAd != null ? splashAd.getECPM() : -1;
            return (T) MessageBuilder.logAndBox("", new StringBuilder(), ecpm, ecpm);
        }

        // 处理获取 ECPM Level 的逻辑
        if (type == 40004) {
            // An empty string is returned as the level when no ad is held.
            String ecpmLevel = splashAd != null ? splashAd.getECPMLevel() : "";
            CommonUtils.logInfo(StringDecoder.decode("") + ecpmLevel);
            return (T) ecpmLevel;
        }

        // 处理显示开屏广告的逻辑
        if (type == 40008) {
            // Both show codes read the container under key 50013 and skip showing when either the
            // ad or the container is missing.
            ViewGroup container = arguments.objectValue(50013, ViewGroup.class);
            if (splashAd != null && container != null) {
                CommonUtils.logInfo(StringDecoder.decode("") + container);
                splashAd.showAd(container);
            }
        }

        // 处理显示全屏开屏广告的逻辑
        if (type == 40029) {
            ViewGroup container = arguments.objectValue(50013, ViewGroup.class);
            if (splashAd != null && container != null) {
                CommonUtils.logInfo(StringDecoder.decode("") + container);
                splashAd.showFullScreenAd(container);
            }
        }

        // 记录回调
        if (type == 40009) {
            // Replaces any Bridge stored by an earlier 40009 call with the one passed under key
            // 50009.
            delegate = arguments.objectValue(50009, Bridge.class);
        }

        // 处理 isValid() 的逻辑
        if (type == 40010) {
            // Reports false once the ad is released.
            Boolean isValid = splashAd != null ? splashAd.isValid() : false;
            MessageBuilder.logValue("", new StringBuilder(), isValid);
            return (T) isValid;
        }

        // 处理销毁广告的逻辑
        if (type == 40011) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            // After this, later calls take their no-ad fallbacks.
            splashAd = null;

            // 释放回调引用
            if (callback != null) {
                callback.listener = null;
                callback = null;
            }
        }

        if (type == 40012) {

            // True once the ad is released or if it was never set.
            Boolean v = splashAd == null;
            MessageBuilder.logValue("", new StringBuilder(), v);
            return (T) v;
        }

        if (type == 40013) {
            // The bid price is read under the same key as the type code, 40013.
            int ecpm = arguments.intValue(40013);
            CommonUtils.logInfo(StringDecoder.decode("") + ecpm);
            if (splashAd != null) {
                splashAd.sendWinNotification(ecpm);
            }
        }

        if (type == 40014) {
            // Unchecked read under key 50010; a loss notice is sent only when the map, the ad and
            // a BiddingLossReason entry are all present, with that reason converted to an int by
            // AppUtils.mapBiddingLossReason.
            Map<String, Object> extraMap = arguments.objectValue(50010, Map.class);
            MessageBuilder.logValue("", new StringBuilder(), extraMap);
            if (extraMap != null && splashAd != null) {
                Object obj = extraMap.get(StringDecoder.decode(""));
                if (obj instanceof MediationConstant.BiddingLossReason) {
                    MediationConstant.BiddingLossReason reason = (MediationConstant.BiddingLossReason) obj;
                    int reason2 = AppUtils.mapBiddingLossReason(reason);
                    splashAd.sendLossNotification(0, reason2, null);
                }
            }

        }

        if (type == 40015) {
            // A null map is returned when no ad is held.
            Map<String, Object> map = splashAd != null ? splashAd.getExtraInfo() : null;
            MessageBuilder.logValue("", new StringBuilder(), map);
            return (T) map;
        }

        return null;
    }
    @Override
    public ValueSet values() {
        // The bridge exposes no ValueSet of its own.
        return null;
    }
}
