/*
 * Answers whether the owner's lite ad is ready, returning a mediation ready-status value when run
 * as a Callable, for example on an executor.
 */
package app.widget.core;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public class LiteAdReadyCallable implements Callable {
    public final Updater owner;

    @Override
    public Object call() {
        LiteAbstractAD liteAd = this.owner.liteAd;
        // A missing lite ad gives the same not-ready status as one that reports itself invalid.
        if (liteAd != null) {
            return liteAd.isValid() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public LiteAdReadyCallable(Updater gdtLiteAdRewardOwner) {
        this.owner = gdtLiteAdRewardOwner;
    }
}
