/*
 * Reports whether a wrapped native ad is ready: call() reads the holder's ad data and returns the
 * ready status only when that data is non-null and valid, and the not-ready status in every other
 * case.
 */
package app.widget.core;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public class AdReadyChecker3 implements Callable {
    public final NativeAdWrapper holder;

    @Override
    public Object call() {
        LADI adData = holder.adData;
        return adData != null && adData.isValid()
                ? MediationConstant.AdIsReadyStatus.AD_IS_READY
                : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public AdReadyChecker3(NativeAdWrapper wrapper) {
        this.holder = wrapper;
    }
}
