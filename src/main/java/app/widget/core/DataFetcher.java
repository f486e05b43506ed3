package app.widget.core;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.Priority;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DataFetcher<T> {

    void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback);

    /**
     * Cleans up or recycles any resources used by this data fetcher.
     */
    void cleanup();

    /** Cancels the load. */
    void cancel();

    @NonNull
    Class<T> getResourceClass();

    @NonNull
    DataSource getDataSource();

    /**
    * A callback that receives the result of a {@link DataFetcher}.
    * @param <T> The type of data that has been obtained.
    */
    interface DataCallback<T> {

        /**
        * Called with the loaded data.
        *
        * @param data The loaded data, may be {@code null}.
        */
        void onDataReady(@Nullable T data);

        /**
        * Called when the load fails.
        *
        * @param e a non-null {@link Exception}.
        */
        void onLoadFailed(@NonNull Exception e);
    }
}
