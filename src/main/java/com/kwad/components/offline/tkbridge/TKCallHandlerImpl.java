/*
 * Relays JavaScript call strings from the offline IOfflineTKCallHandler interface to a TKCallback,
 * passing them through unchanged. If the constructor receives null, callJS does nothing instead of
 * throwing.
 */
package com.kwad.components.offline.tkbridge;

import com.kwad.components.offline.api.tk.IOfflineTKCallHandler;
import com.kwad.sdk.components.TKCallback;

public final class TKCallHandlerImpl implements IOfflineTKCallHandler {
    public final TKCallback callHandler;

    public TKCallHandlerImpl(TKCallback tKCallback) {
        this.callHandler = tKCallback;
    }

    @Override // com.kwad.components.offline.api.tk.IOfflineTKCallHandler
    public final void callJS(String str) {
        TKCallback tKCallback = this.callHandler;
        if (tKCallback != null) {
            tKCallback.callJS(str);
        }
    }
}
