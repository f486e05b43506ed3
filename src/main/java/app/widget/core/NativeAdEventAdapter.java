/*
 * Forwards events from the com.qq.e native ad SDK to the holder's caller. Exposure and click each
 * log, then send a numeric event code with no payload and a Void result type. The send happens
 * only when the holder has a caller. Error and status-change events have empty handlers.
 */
package app.widget.core;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class NativeAdEventAdapter implements  NativeADEventListener {
    public final AdHolder adHolder;

    public NativeAdEventAdapter(AdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onADExposed() {
        CommonUtils.logInfo(StringDecoder.decode(""));
        // Exposure sends code 60009; clicks send 60004.
        if (adHolder.caller != null) adHolder.caller.call(60009,  null,Void.class);
    }

    @Override
    public void onADClicked() {
        CommonUtils.logInfo(StringDecoder.decode(""));
        if (adHolder.caller != null) adHolder.caller.call(60004,  null, Void.class);
    }

    @Override
    public void onADError(AdError error) {

    }

    @Override
    public void onADStatusChanged() {

    }
}
