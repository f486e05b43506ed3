/*
 * Mediation native ad that wraps a GDT express view; call answers the SDK's numbered requests,
 * rendering the view on one code and returning it on another.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * A loaded GDT express ad handed to the mediation SDK: rendered when the SDK asks (6083; GdtExpressAdLoader's
 * listener tells the outcome) and handed out as the ad's view (6081); other calls get the default answer.
 */
public class GdtExpressAd extends MediationNativeAd {
    public final GdtExpressAdLoader owner;
    public NativeExpressADView expressView;

    public GdtExpressAd(GdtExpressAdLoader owner, GdtNativeLoader loader, Bridge bridge,
                        NativeExpressADView expressView, boolean autoPlay) {
        super(loader, bridge);
        this.owner = owner;
        this.expressView = expressView;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // The render request still returns only the default value, and it does nothing when
        // expressView is null.
        if (i == 6083) {
            if (expressView != null) {
                expressView.render();
            }
        } else if (i == 6081) {
            // Unchecked cast: the caller must ask with a class the express view fits, and it gets
            // null when no view is held.
            return (T) expressView;
        }
        // Every other code gets MediationValueUtil's default for the requested class.
        return MediationValueUtil.checkClassType(cls);
    }
}
