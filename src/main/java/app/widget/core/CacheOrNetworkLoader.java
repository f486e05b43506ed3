/*
 * Resolves a composition for a URL by checking a file cache first and falling back to a network
 * fetch. A CacheLookup built from the context, URL and key supplies both the file store and the
 * fetch. A cached JSON file is preferred over a cached zip file. An IOException from the fetch is
 * returned as a failed result, not thrown.
 */
package app.widget.core;

import android.content.Context;

import androidx.core.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public class CacheOrNetworkLoader implements Callable {
    public final Context context;
    public final String url;
    public final String cacheKey;

    public CacheOrNetworkLoader(Context context, String url, String cacheKey) {
        this.context = context;
        this.url = url;
        this.cacheKey = cacheKey;
    }

    @Override
    public Object call() {
        CompositionResult<AnimationComposition> result = null;
        CacheLookup lookup = new CacheLookup(context, url, cacheKey);
        StreamFileStore cache = lookup.fileStore;

        // Without a file store the whole cache step is skipped and result stays null, so the
        // network fetch runs.
        if (cache != null) {
            String key = lookup.cacheKey;
            Pair<FileType, FileInputStream> cacheData = null;
            try {
                File jsonFile = new File(cache.getCacheDirectory(), StreamFileStore.buildFileName(key, FileType.JSON, false));
                File finalFile = null;
                // The JSON file is checked before the zip file, so when both exist for the same
                // key the JSON one is read.
                if (jsonFile.exists()) {
                    finalFile = jsonFile;
                } else {
                    File zipFile = new File(cache.getCacheDirectory(), StreamFileStore.buildFileName(key, FileType.ZIP, false));
                    if (zipFile.exists()) {
                        finalFile = zipFile;
                    }
                }
                if (finalFile != null) {
                    FileInputStream inputStream = new FileInputStream(finalFile);
                    // The type is inferred again from the chosen file's path suffix, so a zip hit
                    // is unzipped and anything else is parsed as JSON.
                    FileType fileType = finalFile.getAbsolutePath().endsWith(StringDecoder.decode("")) ? FileType.ZIP : FileType.JSON;
                    LottieLog.logDebug(StringDecoder.decode("") + key + StringDecoder.decode("") + finalFile.getAbsolutePath());
                    cacheData = new Pair<>(fileType, inputStream);
                }
            } catch (FileNotFoundException ignored) {
            }

            if (cacheData != null) {
                FileType fileType = cacheData.first;
                InputStream inputStream = cacheData.second;
                if (fileType == FileType.ZIP) {
                    result = CompositionFactory.fromZipStreamClosing(new ZipInputStream(inputStream), lookup.cacheKey);
                } else {
                    result = CompositionFactory.fromJsonStream(inputStream, lookup.cacheKey);
                }
                CompositionResult<AnimationComposition> loaded = result;
                // Only a successful parse is kept. A failed one resets result to null, so an
                // unreadable cache entry falls through to the network instead of being returned.
                if (loaded.value != null) {
                    result = new CompositionResult<>(loaded.value);
                } else {
                    result = null;
                }
            }
        }

        if (result != null) {
            return result;
        }

        LottieLog.logDebug(StringDecoder.decode("") + lookup.cacheKey + StringDecoder.decode(""));
        try {
            return lookup.fetchFromNetwork();
        } catch (IOException e) {
            return new CompositionResult<>(e);
        }
    }
}
