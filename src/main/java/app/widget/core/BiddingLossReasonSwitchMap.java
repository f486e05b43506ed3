/*
 * Holds a lookup table sized to the number of MediationConstant.BiddingLossReason values. A static
 * block fills it once, writing the codes 1 to 4 for LOW_PRICE, TIME_OUT, NO_AD and OTHER. Slots
 * not written keep Java's default of 0.
 */
package app.widget.core;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

public class BiddingLossReasonSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$sdk$openadsdk$mediation$MediationConstant$BiddingLossReason = new int[MediationConstant.BiddingLossReason.values().length];

    static {
        // Each entry sits in its own try, so a reason missing from the SDK's enum at run time
        // raises NoSuchFieldError. That skips only that entry and leaves the other codes in place.
        try {
            MediationConstant.BiddingLossReason reason = MediationConstant.BiddingLossReason.LOW_PRICE;
            $SwitchMap$com$bytedance$sdk$openadsdk$mediation$MediationConstant$BiddingLossReason[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            MediationConstant.BiddingLossReason reason = MediationConstant.BiddingLossReason.TIME_OUT;
            $SwitchMap$com$bytedance$sdk$openadsdk$mediation$MediationConstant$BiddingLossReason[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            MediationConstant.BiddingLossReason reason = MediationConstant.BiddingLossReason.NO_AD;
            $SwitchMap$com$bytedance$sdk$openadsdk$mediation$MediationConstant$BiddingLossReason[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            MediationConstant.BiddingLossReason reason = MediationConstant.BiddingLossReason.OTHER;
            $SwitchMap$com$bytedance$sdk$openadsdk$mediation$MediationConstant$BiddingLossReason[4] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
