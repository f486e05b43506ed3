/*
 * Sequential fallback over a slot's ad sources. The request context's position is the cursor: it
 * is reset on the first call and advanced by one in each failure callback, which then calls this
 * method again.
 */
package app.widget.core;

import android.content.Context;

import java.util.List;

/**
 * Tries the slot's sources one after another from requestContext.position; the first ad loaded ends
 * the request, and it fails after the last source has failed.
 */
public final class SerialAdDispatcher extends AdDispatcher {

    @Override
    public void dispatchAdRequest(final Context context, final AdRequestContext2 requestContext,
                                  final List<AdSlotConfig.AdConfigListener> sources, boolean first, ErrorInfo lastError) {
        if (first) {
            requestContext.position = 0;
        }
        final int index = requestContext.position;
        // With three sources that all fail, indexes 0, 1 and 2 are tried, then 3 reaches this
        // branch and NO_FILL carries source 2's error. An empty list fails at once with the error
        // passed in.
        if (index >= sources.size()) {
            requestContext.listener.onAdError(failure(requestContext, AdErrorType.NO_FILL, "no source left", lastError));
            return;
        }
        // The request's counter records which source is loading, before that source starts.
        requestContext.request.counter = index;
        loadSource(context, requestContext, sources.get(index), new SourceCallback() {
            @Override
            public void onLoaded(FullScreenAdLoader ad) {
                requestContext.listener.onAdLoaded(ad);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                requestContext.position = index + 1;
                dispatchAdRequest(context, requestContext, sources, false, error);
            }
        });
    }
}
