/*
 * Adapts a UnifiedInterstitialAD to the mediation Bridge protocol. call dispatches on an integer
 * action code and reads its arguments from the ValueSet by key. The codes cover showing on an
 * Activity, storing a remote bridge, validity and release queries, destroy, bidding win and loss
 * notices, extra info and ad pattern type. After destroy the ad field is null, and each action
 * that uses the ad checks it for null first.
 */
package app.widget.core;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Map;

/**
 * 针对广点通插屏桥接
 */
public class InterstitialBridge2 implements Bridge {

    public UnifiedInterstitialAD interstitialAd;

    public Bridge remoteBridge;

    public InterstitialBridge2(UnifiedInterstitialAD ad) {
        this.interstitialAd = ad;
    }

    @Override
    public ValueSet values() {
        // This bridge exposes no value set, so callers always get null.
        return null;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // The show action needs both a live ad and an Activity under key 50008; if either is
        // missing it does nothing.
        if (i == 40008) {
            Activity objectValue = valueSet.objectValue(50008, Activity.class);
            if (interstitialAd != null && objectValue != null) {
                CommonUtils.logInfo(StringDecoder.decode("") + objectValue);
                interstitialAd.show(objectValue);
            }
        } else if (i == 40009) {
            // Stores the bridge passed under key 50009, replacing any earlier one.
            remoteBridge = valueSet.objectValue(50009, Bridge.class);
        } else if (i == 40010) {
            // Validity is false once the ad has been destroyed or was never set.
            Boolean valid = interstitialAd != null && interstitialAd.isValid();
            MessageBuilder.append("", new StringBuilder(), valid);
            return (T) valid;
        } else if (i == 40011) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (interstitialAd != null) {
                // Clearing the field after destroy makes action 40012 report the ad as released
                // and turns later show or notify calls into no-ops.
                interstitialAd.destroy();
                interstitialAd = null;
            }
        } else if (i == 40012) {
            Boolean released = interstitialAd == null;
            MessageBuilder.append("", new StringBuilder(), released);
            return (T) released;
        } else if (i == 40013) {
            // The win price is read with key 40013, the same number as the action code.
            int intValue = valueSet.intValue(40013);
            CommonUtils.logInfo(StringDecoder.decode("") + intValue);
            if (interstitialAd != null) {
                interstitialAd.sendWinNotification(intValue);
            }
        } else if (i == 40014) {
            Map<Object,Object> objectValue2 = valueSet.objectValue(50010, Map.class);
            MessageBuilder.append("", new StringBuilder(), objectValue2);
            if (objectValue2 != null && interstitialAd != null) {
                Object object = objectValue2.get(StringDecoder.decode(""));
                if (object instanceof MediationConstant.BiddingLossReason) {
                    // Only a BiddingLossReason found under the map key is forwarded, after
                    // translation by AppUtils; the notice is sent with 0 as its first argument and
                    // no winner id.
                    int mapBiddingLossReason = AppUtils.mapBiddingLossReason((MediationConstant.BiddingLossReason) object);
                    interstitialAd.sendLossNotification(0, mapBiddingLossReason, null);
                }
            }
        } else if (i == 40015) {
            Map<String,Object> extraInfo = interstitialAd != null ? interstitialAd.getExtraInfo() : null;
            MessageBuilder.append("", new StringBuilder(), extraInfo);
            return (T) extraInfo;
        } else if (i == 40021) {
            // A destroyed ad reports pattern type 0, and the value returned is whatever
            // MessageBuilder.append yields for these arguments.
            int adPatternType = interstitialAd != null ? interstitialAd.getAdPatternType() : 0;
            return (T) MessageBuilder.append("", new StringBuilder(), adPatternType, adPatternType);
        }
        // Unknown codes, and the codes that produce no value, return null.
        return null;
    }
}
