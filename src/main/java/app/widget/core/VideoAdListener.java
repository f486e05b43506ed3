/*
 * Listens for native express video events for one AdWrapper and reports only completion and error
 * onward through the wrapper's Caller. All other callbacks are empty. Both reporting methods log
 * first and do nothing more when adWrapper.caller is null; the caller is read when the event
 * arrives, so one set later is still used.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

public class VideoAdListener implements NativeExpressMediaListener {

    public final AdWrapper adWrapper;

    public VideoAdListener(AdWrapper adWrapper) {
        this.adWrapper = adWrapper;
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {

    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        CommonUtils.logInfo(
                StringDecoder.decode("") + nativeExpressADView);
        Caller caller = adWrapper.caller;
        if (caller != null) {
            // Completion sends code 60005 with no payload.
            caller.call(60005, null, Void.class);
        }
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        CommonUtils.logInfo(
                StringDecoder.decode("") + nativeExpressADView + StringDecoder.decode("") + adError);
        if (adWrapper.caller != null) {
            // The AdError is packed into a MediationValueSetBuilder by StringBuilderUtil.putError
            // together with 50006, and the built set is sent with code 60010.
            MediationValueSetBuilder bvs = MediationValueSetBuilder.create();
            StringBuilderUtil.putError(adError, bvs, 50006);
            adWrapper.caller.call(60010, bvs.build(), Void.class);
        }
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

    }


    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {

    }
}
