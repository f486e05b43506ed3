/*
 * Turns failed ad requests into load-error monitor reports. init registers the singleton with
 * RequestMonitor, and onRequestError maps each error code to a report code sent with the scene's
 * position id.
 */
package com.kwad.components.ad.rewardapkinfo;

import com.kwad.components.core.monitor.LoadErrorMonitor;
import com.kwad.components.core.request.AdRequest;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.network.RequestMonitor;
import com.kwad.sdk.internal.api.SceneImpl;

public class ApkInfoErrorReporter implements RequestMonitor.Listener {
    public static volatile ApkInfoErrorReporter instance;

    /**
     * Uses double-checked locking; the volatile field makes the fully built instance visible to
     * other threads.
     */
    public static ApkInfoErrorReporter getInstance() {
        if (instance == null) {
            synchronized (ApkInfoErrorReporter.class) {
                if (instance == null) {
                    instance = new ApkInfoErrorReporter();
                }
            }
        }
        return instance;
    }

    @Override
    public final void onRequestError(NetworkRequest request, int i) {
        SceneImpl scene;
        if (!(request instanceof AdRequest) ||
                i == ErrorCode.NO_DATA.errorCode || (scene = request.getScene()) == null) {
            return;
        }
        long posId = scene.getPosId();
        int i2 = ErrorCode.NETWORK_ERROR.errorCode;
        // Codes in (0, 1000) are reported as one group
        int i3 = i == i2 ? 21001 :
                i == ErrorCode.DATA_PARSE_ERROR.errorCode ?
                        21003 : 0 < i && i < 1000 ? 21002 :
                        21004;
        LoadErrorMonitor.getInstance().report(posId, i3);
    }

    public final void init() {
        RequestMonitor.getInstance().addListener(this);
    }
}
