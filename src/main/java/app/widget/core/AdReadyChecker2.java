/*
 * Answers the mediation SDK's readiness query for an AdTracking.AdItem: ready only when its ad is
 * non-null and reports itself valid, otherwise not ready.
 */
package app.widget.core;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public class AdReadyChecker2 implements Callable {
    public final AdTracking.AdItem owner;

    public AdReadyChecker2(AdTracking.AdItem owner) {
        this.owner = owner;
    }

    public Object call() {

        LADI ad = owner.ad;
        return ad != null && ad.isValid() ? MediationConstant.AdIsReadyStatus.AD_IS_READY
                : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
