/*
 * Forwards a GDT native ad's clicks and exposures to the mediation bridge of its NativeAdBridge4
 * owner as calls 60004 and 60009, each after a log line; errors and status changes are ignored.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class GdtNativeEventForwarder implements NativeADEventListener {
    public final NativeAdBridge4 owner;

    public GdtNativeEventForwarder(NativeAdBridge4 nativeAdBridge3) {
        this.owner = nativeAdBridge3;
    }

    @Override
    public void onADClicked() {
        CommonUtils.logInfo(StringPool.get(""));
        // The bridge is read when the event arrives, so a bridge set after construction is used,
        // and events that come while it is null are dropped.
        Bridge caller = this.owner.bridge;
        if (caller != null) {
            caller.call(60004, null, Void.class);
        }
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADExposed() {
        CommonUtils.logInfo(StringPool.get(""));
        Bridge caller = this.owner.bridge;
        if (caller != null) {
            caller.call(60009, null, Void.class);
        }
    }

    @Override
    public void onADStatusChanged() {
    }
}
