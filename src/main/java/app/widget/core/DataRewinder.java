/*
 * A holder that gives back its data through fetch and frees it with cleanup, plus a per-class
 * factory that wraps raw data in such a holder. fetch may throw IOException, so callers must be
 * ready for that before calling cleanup.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Holds data of type {@code T} that can be retrieved and later released.
 *
 * @param <T> The type of the held data.
 */
public interface DataRewinder<T> {

    /**
     * Returns the held data.
     */
    @NonNull
    T fetch() throws IOException;

    /**
     * Releases any resources held by this instance.
     */
    void cleanup();

    /**
     * Creates {@link app.widget.core.DataRewinder} instances for one data type.
     *
     * @param <T> The type of the wrapped data.
     */
    interface DataFetcherFactory<T> {
        /**
         * Wraps one piece of data of the factory's class; the result should be cleaned up once its
         * data is no longer needed.
         */
        @NonNull
        DataRewinder<T> wrap(@NonNull T data);

        /**
         * Returns the data class handled by this factory.
         */
        @NonNull
        Class<T> getDataClass();
    }
}
