/*
 * Reports whether the ad held by an AdOwner can be shown, as a Callable that returns the mediation
 * ready-status constant.
 */
package app.widget.core;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public class AdReadyChecker implements Callable {
    public final AdOwner owner;

    public AdReadyChecker(AdOwner adOwner) {
        this.owner = adOwner;
    }

    @Override
    public Object call() {
        LiteAbstractAD ad = this.owner.ad;
        // A missing ad counts as not ready, the same as one whose isValid returns false.
        if (ad == null || !ad.isValid()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }
}
