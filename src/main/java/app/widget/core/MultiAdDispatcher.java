/*
 * Walks the source list one entry at a time and keeps the index in the request context. Each
 * callback advances the index and recurses, so loads run strictly in sequence.
 */
package app.widget.core;

import android.content.Context;

import java.util.List;

/**
 * For a request of several ads: tries every source in turn and passes on each ad loaded; it fails
 * only when no source gave an ad.
 */
public final class MultiAdDispatcher extends AdDispatcher {
    public int loaded;

    @Override
    public void dispatchAdRequest(final Context context, final AdRequestContext2 requestContext,
                                  final List<AdSlotConfig.AdConfigListener> sources, boolean first, final ErrorInfo lastError) {
        // A fresh request restarts at the first source, while recursive calls pass false to keep
        // the stored position.
        if (first) {
            requestContext.position = 0;
        }
        final int index = requestContext.position;
        if (index >= sources.size()) {
            // Example: if the first of three sources fails, the second loads and the third fails,
            // the listener gets one onAdLoaded and no error. If all three fail, it gets NO_FILL
            // carrying the third failure.
            if (loaded == 0) {
                requestContext.listener.onAdError(failure(requestContext, AdErrorType.NO_FILL, "no source left", lastError));
            }
            return;
        }
        loadSource(context, requestContext, sources.get(index), new SourceCallback() {
            @Override
            public void onLoaded(FullScreenAdLoader ad) {
                loaded++;
                requestContext.listener.onAdLoaded(ad);
                next(null);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                next(error);
            }

            private void next(ErrorInfo error) {
                requestContext.position = index + 1;
                // A success passes null, which keeps the previous error as the one reported if
                // nothing loads.
                dispatchAdRequest(context, requestContext, sources, false, error != null ? error : lastError);
            }
        });
    }
}
