/*
 * Fetches an animation by HTTP GET and parses it as ZIP or JSON, chosen from the response's
 * Content-Type. Without a cache key the response stream is parsed directly. With one, the bytes
 * first go to a temporary file in the StreamFileStore, are parsed from that file, and the file is
 * promoted to its final name only when parsing produced a value. The connection is disconnected in
 * every case.
 */
package app.widget.core;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

/**
 * Loads an animation from its URL: downloads it into the disk cache (when a cache key is given) and parses it.
 */
public class CacheLookup {
    public final String url;
    @Nullable
    public final String cacheKey;
    @Nullable
    public final StreamFileStore fileStore;

    public CacheLookup(Context context, String url, @Nullable String cacheKey) {
        this.url = url;
        this.cacheKey = cacheKey;
        // The file store is created only when a cache key is given, so a null fileStore also means
        // nothing is written to disk.
        this.fileStore = cacheKey == null ? null : new StreamFileStore(context);
    }

    public CompositionResult<AnimationComposition> fetchFromNetwork() throws IOException {
        LottieLog.logDebug(url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        try {
            connection.connect();
            // Any error stream or a status other than 200 becomes a failed result carrying the url
            // and status code, not a thrown exception.
            if (connection.getErrorStream() != null || connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new CompositionResult<>(new IllegalArgumentException(url + " " + connection.getResponseCode()));
            }
            String contentType = connection.getContentType();
            // A content type containing "application/zip" selects ZIP; everything else, including
            // a missing header, is parsed as JSON.
            FileType fileType = contentType != null && contentType.contains("application/zip") ? FileType.ZIP : FileType.JSON;
            CompositionResult<AnimationComposition> result;
            if (fileStore == null) {
                result = fileType == FileType.ZIP
                        ? CompositionFactory.fromZipStreamClosing(new ZipInputStream(connection.getInputStream()), null)
                        : CompositionFactory.fromJsonStream(connection.getInputStream(), null);
            } else {
                File file = fileStore.writeTempCacheFile(cacheKey, connection.getInputStream(), fileType);
                result = fileType == FileType.ZIP
                        ? CompositionFactory.fromZipStreamClosing(new ZipInputStream(new FileInputStream(file)), cacheKey)
                        : CompositionFactory.fromJsonStream(new FileInputStream(file), cacheKey);
                // After a failed parse the file keeps its temporary name, so a broken download
                // never becomes the cached copy.
                if (result.value != null) {
                    fileStore.renameTempFile(cacheKey, fileType);
                }
            }
            return result;
        } finally {
            connection.disconnect();
        }
    }
}
