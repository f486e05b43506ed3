/*
 * Forwards a native ad's click and exposure events to the owner's caller bridge, logging each one.
 * Errors and status changes are received but dropped.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class NativeAdBridgeListener implements NativeADEventListener {
    public final NativeAdBridge owner;

    public NativeAdBridgeListener(NativeAdBridge owner) {
        this.owner = owner;
    }

    @Override
    public void onADClicked() {
        CommonUtils.logInfo(StringDecoder.decode(""));
        Bridge callerBridge = owner.callerBridge;
        // The owner's bridge is read on each event and may not be set yet, in which case the event
        // goes nowhere.
        if (callerBridge != null) {
            callerBridge.call(60004, null, Void.class); // clicked
        }
    }

    @Override
    public void onADError(AdError error) {
    }

    @Override
    public void onADExposed() {
        CommonUtils.logInfo(StringDecoder.decode(""));
        Bridge callerBridge = owner.callerBridge;
        if (callerBridge != null) {
            // This is the same bridge call as a click, sent from the exposure callback with its
            // own code.
            callerBridge.call(60009, null, Void.class);
        }
    }

    @Override
    public void onADStatusChanged() {
    }
}
