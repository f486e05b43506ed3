/*
 * Forwards GDT native ad events to the owner's bridge: a click becomes a call with code 60004 and
 * an exposure a call with code 60009, neither carrying values. Errors and status changes are
 * dropped.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class NativeAdEventListener implements NativeADEventListener {
    public final NativeAdBridge5 owner;

    public NativeAdEventListener(NativeAdBridge5 owner) {
        this.owner = owner;
    }

    @Override
    public void onADClicked() {
        // The bridge is read from the owner on each event, and with no bridge the event is
        // ignored.
        Bridge caller = this.owner.caller;
        if (caller != null) {
            caller.call(60004, null, Void.class);
        }
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADExposed() {
        Bridge caller = this.owner.caller;
        if (caller != null) {
            caller.call(60009, null, Void.class);
        }
    }

    @Override
    public void onADStatusChanged() {
    }
}
