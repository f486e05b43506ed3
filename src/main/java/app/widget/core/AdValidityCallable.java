/*
 * Answers whether the owner's current ad is ready, returning a mediation ready-status value when
 * run as a Callable.
 */
package app.widget.core;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public class AdValidityCallable implements Callable {
    public final GdtAdOwner owner;

    @Override
    public Object call() {
        LADI ad = this.owner.ad;
        // The owner's ad is read at call time, so a null ad reports not ready just as an invalid
        // one does.
        if (ad != null) {
            return ad.isValid() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public AdValidityCallable(GdtAdOwner gdtAdOwner) {
        this.owner = gdtAdOwner;
    }
}
