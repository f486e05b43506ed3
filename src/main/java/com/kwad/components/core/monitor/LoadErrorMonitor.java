/*
 * Puts an ad position id and an error code into a commercial log message and sends it through
 * CommercialLogger.d. A singleton is created lazily to do this.
 */
package com.kwad.components.core.monitor;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialLogInfo;

// Logs an ad position's load failure, by its code, to the commercial log.
public final class LoadErrorMonitor {
    private static volatile LoadErrorMonitor instance;

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to other threads. The second null check stops two threads that both passed the first check
     * from each building an instance.
     */
    public static LoadErrorMonitor getInstance() {
        if (instance == null) {
            synchronized (LoadErrorMonitor.class) {
                if (instance == null) {
                    instance = new LoadErrorMonitor();
                }
            }
        }
        return instance;
    }

    public final void report(long posId, int errorCode) {
        CommercialLogInfo info = new CommercialLogInfo();
        info.posId = posId;
        info.errorCode = errorCode;
        CommercialLogger.d(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(""))
                .setMsg(info));
    }
}
