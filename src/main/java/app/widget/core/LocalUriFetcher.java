/*
 * Base fetcher for data behind a content Uri. Subclasses supply loadResource, which opens the data
 * through a ContentResolver, and closeResource, which releases it. loadData runs synchronously,
 * keeps the opened data in a field and reports either onDataReady or onLoadFailed. cleanup later
 * closes that same data. The data source is always reported as local.
 */
package app.widget.core;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.Priority;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    public static final String TAG = StringDecoder.decode("");
    public final ContentResolver contentResolver;
    public final Uri uri;
    public T data;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
        try {
            data = loadResource(uri, contentResolver);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, StringDecoder.decode(""), e);
            }
            // Only FileNotFoundException is sent to the callback. Unchecked exceptions from
            // loadResource propagate to the caller instead.
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        if (data != null) {
            try {
                // Close failures are swallowed, so cleanup never throws an IOException.
                closeResource(data);
            } catch (IOException e) {

            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    @NonNull
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    public abstract T loadResource(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException;

    public abstract void closeResource(T data) throws IOException;
}
