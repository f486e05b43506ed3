/*
 * Wraps a RewardVideoAD behind the Bridge interface. call dispatches on an integer operation code,
 * reads its arguments from the ValueSet by integer keys, and returns a result cast to the caller's
 * type, or null. The operations report eCPM and its level, pass bid, win and loss prices to the
 * ad, show the ad on a supplied activity, report readiness, store a delegate bridge, drop the ad,
 * and return extra info. Once the ad is dropped, every ad-dependent operation does nothing or
 * returns its default; values() always returns null.
 */
package app.widget.core;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.Map;

/**
 * Exposes a GDT reward video ad through the mediation bridge call protocol.
 */
public class RewardVideoBridge implements Bridge {
    public RewardVideoAD rewardVideoAd;
    public Bridge delegate;

    public RewardVideoBridge(RewardVideoAD rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // Without an ad, eCPM stays -1 and is still formatted and returned.
        if (i == 40003) {
            int ecpm = -1;
            if (rewardVideoAd != null) {
                ecpm = rewardVideoAd.getECPM();
            }
            return (T) MessageBuilder.build("", new StringBuilder(), ecpm, ecpm);
        }
        // This operation has no return of its own and falls through the later checks to the null
        // at the end.
        if (i == 40007 && rewardVideoAd != null) {
            int bidEcpm = valueSet.intValue(50007);
            CommonUtils.logInfo(StringDecoder.decode("") + bidEcpm);
            rewardVideoAd.setBidECPM(bidEcpm);
        }
        if (i == 40004) {
            String level = "";
            if (rewardVideoAd != null) {
                level = rewardVideoAd.getECPMLevel();
            }
            CommonUtils.logInfo(StringDecoder.decode("") + level);
            return (T) level;
        }
        if (i == 40008) {
            Activity activity = valueSet.objectValue(50008, Activity.class);
            if (rewardVideoAd != null && activity != null) {
                CommonUtils.logInfo(StringDecoder.decode("") + activity);
                rewardVideoAd.showAD(activity);
            }
        } else if (i == 40009) {
            this.delegate = valueSet.objectValue(50009, Bridge.class);
        } else if (i == 40010) {
            boolean isReady = rewardVideoAd != null && rewardVideoAd.isValid();
            MessageBuilder.logValue("", new StringBuilder(), isReady);
            return (T) Boolean.valueOf(isReady);
        } else if (i == 40011) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (rewardVideoAd != null) {
                // Only the reference is dropped; after this, operation 40012 reports true.
                rewardVideoAd = null;
            }
        } else if (i == 40012) {
            boolean isDestroy = rewardVideoAd == null;
            MessageBuilder.logValue("", new StringBuilder(), isDestroy);
            return (T) Boolean.valueOf(isDestroy);
        } else if (i == 40013) {
            // The win price is read under key 40013, the same number as the operation code.
            int winPrice = valueSet.intValue(40013);
            CommonUtils.logInfo(StringDecoder.decode("") + winPrice);
            if (rewardVideoAd != null) {
                rewardVideoAd.sendWinNotification(winPrice);
            }
        } else if (i == 40014) {
            Map lossMap = valueSet.objectValue(50010, Map.class);
            MessageBuilder.logValue("", new StringBuilder(), lossMap);
            if (lossMap != null && rewardVideoAd != null) {
                Object lossInfoObj = lossMap.get(StringDecoder.decode(""));
                // Only a BiddingLossReason stored under the decoded key triggers a loss
                // notification; any other value, or no entry, is ignored.
                if (lossInfoObj instanceof MediationConstant.BiddingLossReason) {
                    int lossReason = AppUtils.mapBiddingLossReason((MediationConstant.BiddingLossReason) lossInfoObj);
                    rewardVideoAd.sendLossNotification(0, lossReason, null);
                }
            }
        } else if (i == 40015) {
            Map extraInfo = null;
            if (rewardVideoAd != null) {
                extraInfo = rewardVideoAd.getExtraInfo();
            }
            MessageBuilder.logValue("", new StringBuilder(), extraInfo);
            return (T) extraInfo;
        }
        return null;
    }
}
