package app.widget.core;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class NativeAdBridgeListener implements NativeADEventListener {
    public final NativeAdBridge owner;

    public NativeAdBridgeListener(NativeAdBridge owner) {
        this.owner = owner;
    }

    @Override
    public void onADClicked() {
        AppUtils3.logInfo(StringDecoder.decode(""));
        Caller callerBridge = owner.callerBridge;
        if (callerBridge != null) {
            callerBridge.call(60004, null, Void.class); // clicked
        }
    }

    @Override
    public void onADError(AdError error) {
    }

    @Override
    public void onADExposed() {
        AppUtils3.logInfo(StringDecoder.decode(""));
        Caller callerBridge = owner.callerBridge;
        if (callerBridge != null) {
            callerBridge.call(60009, null, Void.class);
        }
    }

    @Override
    public void onADStatusChanged() {
    }
}
