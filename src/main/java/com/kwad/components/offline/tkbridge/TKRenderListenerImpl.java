/*
 * Forwards offline render outcomes to an SDK RenderListener and passes the failure Throwable
 * through untouched. A null listener, which TKContextAdapter may pass in, turns both callbacks
 * into no-ops.
 */
package com.kwad.components.offline.tkbridge;

import com.kwad.components.offline.api.tk.IOfflineTKRenderListener;
import com.kwad.sdk.components.RenderListener;

public final class TKRenderListenerImpl implements IOfflineTKRenderListener {
    public final RenderListener renderListener;

    public TKRenderListenerImpl(RenderListener renderListener2) {
        this.renderListener = renderListener2;
    }

    @Override // com.kwad.components.offline.api.tk.IOfflineTKRenderListener
    public final void onFailed(Throwable th) {
        // Each callback copies the field into a local and checks it, so a listener supplied as
        // null is tolerated on every call.
        RenderListener renderListener2 = this.renderListener;
        if (renderListener2 != null) {
            renderListener2.onFailed(th);
        }
    }

    @Override // com.kwad.components.offline.api.tk.IOfflineTKRenderListener
    public final void onSuccess() {
        RenderListener renderListener2 = this.renderListener;
        if (renderListener2 != null) {
            renderListener2.onSuccess();
        }
    }
}
