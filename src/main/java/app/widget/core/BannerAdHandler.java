/*
 * Holds the state of one GDT banner request, its view, its callback and the wrapper of the loaded
 * ad, and reports load failures to the mediation side.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * A GDT banner request of the mediation adapters: its banner view, the mediation callback the load outcome goes
 * to, and the loaded ad handed to it.
 */
public class BannerAdHandler {
    public UnifiedBannerView banner;
    public Caller caller;
    public BannerAdWrapper adWrapper;

    /** Tells the mediation callback the banner did not load, with the SDK's error code (as the native slot does). */
    public static void handleError(BannerAdHandler handler, AdError adError) {
        // With no callback set, the error is dropped silently.
        if (handler.caller != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            // StringBuilderUtil.putError writes the SDK's error into the builder, with 50006
            // passed along with it.
            StringBuilderUtil.putError(adError, builder, 50006);
            // The built value set goes to the callback under the code 60001, with a null third
            // argument.
            handler.caller.call(60001, builder.build(), null);
        }
    }
}
