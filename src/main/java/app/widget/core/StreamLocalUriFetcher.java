/*
 * Glide-style fetcher for content Uris: it opens an InputStream through the ContentResolver and
 * closes it when loading is done.
 */
package app.widget.core;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Opens an InputStream for a content Uri. */
public class StreamLocalUriFetcher extends LocalUriFetcher<InputStream> {

    public StreamLocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public InputStream loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        InputStream inputStream = contentResolver.openInputStream(uri);
        // A null stream is turned into FileNotFoundException, so callers only have to handle one
        // kind of failure.
        if (inputStream == null) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        return inputStream;
    }

    @Override
    public void closeResource(InputStream data) throws IOException {
        // Closes the stream this fetcher opened.
        data.close();
    }

    @NonNull
    @Override
    public Class<InputStream> getResourceClass() {
        // Tells the loading pipeline that this fetcher produces InputStream data.
        return InputStream.class;
    }
}
