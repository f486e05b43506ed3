/*
 * Content-Uri fetcher that opens the Uri read-only as a ParcelFileDescriptor, closes the
 * descriptor when done and reports its resource class.
 */
package app.widget.core;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/** Opens a ParcelFileDescriptor for a content Uri. */
public class FileDescriptorLocalUriFetcher extends LocalUriFetcher<ParcelFileDescriptor> {

    public FileDescriptorLocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public ParcelFileDescriptor loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // ContentResolver.openFileDescriptor can return null when the provider gives no
        // descriptor; that case becomes a FileNotFoundException with the Uri as its message, so
        // callers handle a single failure type.
        ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r");
        if (descriptor == null) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        return descriptor;
    }

    @Override
    public void closeResource(ParcelFileDescriptor data) throws IOException {
        data.close();
    }

    @NonNull
    @Override
    public Class<ParcelFileDescriptor> getResourceClass() {
        return ParcelFileDescriptor.class;
    }
}
