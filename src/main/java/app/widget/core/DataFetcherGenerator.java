/*
 * The contract between a generator and whoever drives it: the driver calls startNext repeatedly,
 * and each started fetcher reports back through FetcherReadyCallback with either data or a
 * failure.
 */
package app.widget.core;

import com.bumptech.glide.load.DataSource;

import androidx.annotation.Nullable;

/** Tries the model loaders of one source of data (a cache or the model) one after another. */
public interface DataFetcherGenerator {
    /** Starts the next fetcher; false when there is none left to try. */
    boolean startNext();

    void cancel();

    /** Told when a started fetcher has its data or has failed. */
    interface FetcherReadyCallback {
        /**
         * sourceKey is the key the data belongs under, attemptedKey the one that was tried; data
         * may be null.
         */
        void onDataFetcherReady(CacheKeyBase sourceKey, @Nullable Object data, DataFetcher<?> fetcher,
                                DataSource dataSource, CacheKeyBase attemptedKey);

        void onDataFetcherFailed(CacheKeyBase attemptedKey, Exception e, DataFetcher<?> fetcher,
                                 DataSource dataSource);
    }
}
