/*
 * Opens an AssetFileDescriptor for a content Uri through the ContentResolver, using the mode
 * string from StringDecoder. The inherited LocalUriFetcher flow calls loadResource to get the
 * descriptor and closeResource to release it. getResourceClass reports AssetFileDescriptor as the
 * produced type.
 */
package app.widget.core;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens an AssetFileDescriptor for a content Uri.
 */
public final class AssetFileDescriptorFetcher extends LocalUriFetcher<AssetFileDescriptor> {

    public AssetFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public void closeResource(AssetFileDescriptor data) throws IOException {
        // Closing the descriptor also releases the file handle that loadResource opened.
        data.close();
    }

    @Override
    public AssetFileDescriptor loadResource(Uri uri, ContentResolver contentResolver)
        throws FileNotFoundException {
        AssetFileDescriptor assetFileDescriptor = null;
        assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, StringDecoder.decode(""));

        // openAssetFileDescriptor can return null instead of throwing. That case becomes a
        // FileNotFoundException whose message includes the uri, so callers only need to handle one
        // failure type.
        if (assetFileDescriptor == null) {
            throw new FileNotFoundException(StringBuilderUtil.build("", new StringBuilder(), uri));
        }
        return assetFileDescriptor;
    }

    @NonNull
    @Override
    public Class<AssetFileDescriptor> getResourceClass() {
        return AssetFileDescriptor.class;
    }
}
