/*
 * Adapts an interstitial ad object to the Bridge interface so a caller can drive it through
 * integer action codes passed to call. Each code does one job: read a value from the ad (price,
 * price level, pattern type, readiness, extra info or released state), attach listeners, show the
 * ad, destroy it, or report bidding wins and losses. Action codes and unhandled codes return null.
 * Every branch that uses the ad checks it for null first, so calls after a destroy fall back to
 * defaults.
 */
package app.widget.core;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Map;

public class InterstitialBridge implements Bridge {
    /**
     * Set by code 40009 from the value stored under key 50009.
     */
    public Bridge parentBridge;

    /**
     * Set to null by code 40011; code 40012 reports that null as released.
     */
    public UnifiedInterstitialAD interstitialAd;

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public <T> T call(int code, ValueSet valueSet, Class<T> retType) {
        T result = null;
        if (code == 40003) {
            // -1 is the price used when no ad is held.
            int price = -1;
            if (interstitialAd != null) {
                price = interstitialAd.getECPM();
            }
            result = (T) MessageBuilder.logInt("", new StringBuilder(), price, price);
        } else if (code == 40004) {
            String ecpmLevel = "";
            if (interstitialAd != null) {
                ecpmLevel = interstitialAd.getECPMLevel();
            }
            CommonUtils.logInfo(StringDecoder.decode("") + ecpmLevel);
            result = (T) ecpmLevel;
        } else if (code == 40021) {
            int adType = 0;
            if (interstitialAd != null) {
                adType = interstitialAd.getAdPatternType();
            }
            result = (T) MessageBuilder.logInt("", new StringBuilder(), adType, adType);
        } else if (code == 40022) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (interstitialAd != null) {
                interstitialAd.setMediaListener(new InterstitialVideoListener(this));
            }
        } else if (code == 40023) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (interstitialAd != null) {
                interstitialAd.setRewardListener(new RewardCallback(this));
            }
        } else if (code == 40008) {
            // The activity to show in is read from key 50008; if it is missing or no ad is held,
            // nothing is shown.
            Activity activity = valueSet.objectValue(50008, Activity.class);
            if (this.interstitialAd != null && activity != null) {
                CommonUtils.logInfo(StringDecoder.decode("") + activity);
                interstitialAd.showFullScreenAD(activity);
            }
        } else if (code == 40009) {
            parentBridge = valueSet.objectValue(50009, Bridge.class);
        } else if (code == 40010) {
            // Reports false once the ad has been destroyed, and otherwise the ad's own validity.
            Boolean ready = false;
            if (interstitialAd != null) {
                ready = interstitialAd.isValid();
            }
            MessageBuilder.logValue("", new StringBuilder(), ready);
            result = (T) ready;
        } else if (code == 40011) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (interstitialAd != null) {
                interstitialAd.destroy();
                interstitialAd = null;
            }
        } else if (code == 40012) {
            // True after code 40011 has destroyed and cleared the ad.
            Boolean adReleased = this.interstitialAd == null;
            MessageBuilder.logValue("", new StringBuilder(), adReleased);
            result = (T) adReleased;
        } else if (code == 40013) {
            // The winning price is read under the same key as the action code, 40013.
            int winPrice = valueSet.intValue(40013);
            CommonUtils.logInfo(StringDecoder.decode("") + winPrice);
            if (interstitialAd != null) {
                interstitialAd.sendWinNotification(winPrice);
            }
        } else if (code == 40014) {
            Map lossInfo = valueSet.objectValue(50010, Map.class);
            MessageBuilder.logValue("", new StringBuilder(), lossInfo);
            if (lossInfo != null && interstitialAd != null) {
                Object reasonValue = lossInfo.get(StringDecoder.decode(""));

                // Only a BiddingLossReason value is forwarded, and values of any other type are
                // ignored. It is mapped to the ad's reason code by mapBiddingLossReason and sent
                // with a price of 0.
                if (reasonValue instanceof MediationConstant.BiddingLossReason) {
                    MediationConstant.BiddingLossReason lossReason = (MediationConstant.BiddingLossReason) reasonValue;
                    int reasonCode = AppUtils.mapBiddingLossReason(lossReason);
                    interstitialAd.sendLossNotification(0, reasonCode, null);
                }
            }
        } else if (code == 40015) {
            Map extraInfo = null;
            if (interstitialAd != null) {
                extraInfo = interstitialAd.getExtraInfo();
            }
            MessageBuilder.logValue("", new StringBuilder(), extraInfo);

            result = (T) extraInfo;
        }
        return result;
    }

    public InterstitialBridge(UnifiedInterstitialAD interstitialAD) {
        this.interstitialAd = interstitialAD;
    }

}
