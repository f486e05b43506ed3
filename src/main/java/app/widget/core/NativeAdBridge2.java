/*
 * Adapts a native express ad view to the Bridge call interface. Each integer command in call()
 * either reads from the view (eCPM, price level, title, description, extra info, pattern type, the
 * view itself) or drives it (set bid, render, destroy, win and loss notices, video listener).
 * Branches that touch adView check it for null first and fall back to a default. destroyed is
 * volatile so its value is seen across threads, and a delegate Bridge can be stored from the
 * arguments.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;

import java.util.Map;

public class NativeAdBridge2 extends NativeAdHolder implements Bridge {

    public NativeExpressADView adView;
    public Bridge delegate;
    public volatile boolean destroyed = false;

    public NativeAdBridge2(NativeExpressADView adView) {
        this.adView = adView;
    }

    @Override
    public ValueSet values() {
        // No value set is exposed; callers get null.
        return null;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        switch (type) {
            case 40003: {
                // The eCPM (0 without a view or bound data) goes through
                // MessageBuilder.formatValue, and that call's result is returned.
                int ecpm = 0;
                if (adView != null) {
                    AdData adData = adView.getBoundData();
                    if (adData != null) ecpm = adData.getECPM();
                }
                return (T) MessageBuilder.formatValue("", new StringBuilder(), ecpm, ecpm);
            }
            case 40004: {
                // Price level string, empty when there is no view or bound data.
                String netId = "";
                if (adView != null) {
                    AdData adData = adView.getBoundData();
                    if (adData != null) netId = adData.getECPMLevel();
                }
                CommonUtils.logInfo(StringDecoder.decode("") + netId);
                return (T) netId;
            }
            case 40007: {
                if (adView != null) {
                    // Reads the bid from args key 50007, so args must not be null for this
                    // command; the bid is then set on the view.
                    int bid = args.intValue(50007);
                    CommonUtils.logInfo(StringDecoder.decode("") + bid);
                    adView.setBidECPM(bid);
                }
                return null;
            }
            case 40009: {
                // Stores the Bridge passed under key 50009; call() itself does not read it.
                this.delegate = args.objectValue(50009, Bridge.class);
                return null;
            }
            case 40011: {
                CommonUtils.logInfo(StringDecoder.decode(""));
                // The flag is set before the view is torn down, so a later status query returns
                // true even if destroy() fails.
                this.destroyed = true;
                if (adView != null) {
                    adView.destroy();
                }
                return null;
            }
            case 40012: {
                // Returns the flag boxed; the formatValue result is discarded.
                Boolean bd = destroyed;
                MessageBuilder.formatValue("", new StringBuilder(), bd);
                return (T) bd;
            }
            case 40013: {
                // The winning price from args is forwarded to the view as a win notice.
                int winPrice = args.intValue(40013);
                CommonUtils.logInfo(StringDecoder.decode("") + winPrice);
                if (adView != null) {
                    adView.sendWinNotification(winPrice);
                }
                return null;
            }
            case 40014: {
                // A loss notice is sent only when the map holds a BiddingLossReason under its
                // reason key; it is converted by AppUtils.mapBiddingLossReason and sent with price
                // 0 and a null third argument.
                Map<?, ?> lossInfo = args.objectValue(50010, Map.class);
                MessageBuilder.formatValue("", new StringBuilder(), lossInfo);
                if (lossInfo != null && adView != null) {
                    Object lossReason = lossInfo.get(StringDecoder.decode(""));
                    if (lossReason instanceof MediationConstant.BiddingLossReason) {
                        int reason = AppUtils.mapBiddingLossReason((MediationConstant.BiddingLossReason) lossReason);
                        adView.sendLossNotification(0, reason, null);
                    }
                }
                return null;
            }
            case 40015: {
                // Extra info map, or null when there is no view.
                Map<String, Object> extra = null;
                if (adView != null) {
                    extra = adView.getExtraInfo();
                }
                MessageBuilder.formatValue("", new StringBuilder(), extra);
                return (T) extra;
            }
            case 40021: {
                // Pattern type is 4 when there is no view or bound data.
                int pattern = 4;
                if (adView != null) {
                    AdData adData = adView.getBoundData();
                    if (adData != null) pattern = adData.getAdPatternType();
                }
                return (T) MessageBuilder.formatValue("", new StringBuilder(), pattern, pattern);
            }
            case 40022: {
                CommonUtils.logInfo(StringDecoder.decode(""));
                if (adView != null) {
                    // The video listener is given this bridge instance.
                    adView.setMediaListener(new NativeAdVideoListener(this));
                }
                return null;
            }
            case 40032: {
                // Title string, empty when there is no view or bound data.
                String title = "";
                if (adView != null) {
                    AdData adData = adView.getBoundData();
                    if (adData != null) title = adData.getTitle();
                }
                CommonUtils.logInfo(StringDecoder.decode("") + title);
                return (T) title;
            }
            case 40033: {
                // Description string, empty when there is no view or bound data.
                String desc = "";
                if (adView != null) {
                    AdData adData = adView.getBoundData();
                    if (adData != null) desc = adData.getDesc();
                }
                CommonUtils.logInfo(StringDecoder.decode("") + desc);
                return (T) desc;
            }
            case 40034: {
                CommonUtils.logInfo(StringDecoder.decode(""));
                if (adView != null) {
                    adView.render();
                }
                return null;
            }
            case 40035:
                // Returns the view itself, which may be null.
                CommonUtils.logInfo(StringDecoder.decode("") + adView);
                return (T) adView;
            default:
                // Unknown commands return null.
                return null;
        }
    }

}
