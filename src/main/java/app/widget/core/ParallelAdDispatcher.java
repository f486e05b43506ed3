/*
 * Requests every source of a slot at once and reports one outcome: the first loaded ad, or NO_FILL
 * once all sources have failed.
 */
package app.widget.core;

import android.content.Context;

import java.util.List;

/**
 * Asks all of the slot's sources at once; the first ad loaded ends the request (later ones are
 * dropped), and it fails when every source has failed.
 */
public final class ParallelAdDispatcher extends AdDispatcher {
    public int failed;
    public boolean delivered;

    @Override
    public void dispatchAdRequest(Context context, final AdRequestContext2 requestContext,
                                  final List<AdSlotConfig.AdConfigListener> sources, boolean first, ErrorInfo lastError) {
        // With no sources it fails at once, carrying the previous error.
        if (sources.isEmpty()) {
            requestContext.listener.onAdError(failure(requestContext, AdErrorType.NO_FILL, "no source left", lastError));
            return;
        }
        for (AdSlotConfig.AdConfigListener source : sources) {
            loadSource(context, requestContext, source, new SourceCallback() {
                @Override
                public void onLoaded(FullScreenAdLoader ad) {
                    if (!delivered) {
                        delivered = true;
                        requestContext.listener.onAdLoaded(ad);
                    }
                }

                @Override
                public void onFailed(ErrorInfo error) {
                    failed++;
                    // An error goes out only when every source failed. With three sources where A
                    // fails, B loads and C fails, failed ends at 2 and only B's ad is reported.
                    if (failed == sources.size() && !delivered) {
                        requestContext.listener.onAdError(failure(requestContext, AdErrorType.NO_FILL, "all sources failed", error));
                    }
                }
            });
        }
    }
}
