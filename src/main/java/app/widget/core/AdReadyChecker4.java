/*
 * Reports whether the owner's current ad can be shown, as a mediation ready-status value, when
 * invoked as a Callable.
 */
package app.widget.core;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public class AdReadyChecker4 implements Callable {
    public final NativeAdOwner owner;
    public AdReadyChecker4(NativeAdOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        // The field is read once into a local so the null check and isValid act on the same ad
        // even if owner.ad is replaced meanwhile; a null ad counts as not ready.
        LiteAbstractAD ad = owner.ad;
        if (ad != null && ad.isValid()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }
}
