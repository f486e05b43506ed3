// Stand-in for Kuaishou's ad SDK (com.kwad.sdk.core.adlog): the sender that sends the queued ad logs
// again (adlog.a.AdLogRetryQueue.retryOnUiThread) is not rebuilt here; Cj sends nothing.
package com.kwad.sdk.core.adlog;

public final class b_2 {
    public static void Cj() {
    }
}
