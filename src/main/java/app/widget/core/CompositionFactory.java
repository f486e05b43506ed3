/*
 * Builds animation compositions from URLs, assets, raw resources and streams, and deduplicates
 * loads. Every public loader funnels into fetchCached. That method first returns a finished
 * composition from LottieCompositionCache, then any pending task registered under the same key,
 * and only otherwise starts a new ResultTask from the given callable. The parsing helpers put each
 * successful composition into LottieCompositionCache under its key, which is what lets later
 * lookups hit.
 */
package app.widget.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.WorkerThread;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okio.Okio;

public class CompositionFactory {
    /**
     * Holds tasks still loading, keyed by cache key. Each entry is removed by its task's own
     * success or failure listener, so a key is present only while that load is pending. It is a
     * plain HashMap with no locking.
     */
    public static final Map<String, ResultTask<AnimationComposition>> compositionCache = new HashMap<>();

    public static ResultTask<AnimationComposition> fromUrl(Context context, String url) {
        String cacheKey = StringBuilderUtil.append("", new StringBuilder(), url);
        return fetchCached(cacheKey, new CacheOrNetworkLoader(context, url, cacheKey));
    }

    public static ResultTask<AnimationComposition> fromAssetName(Context context, String assetName) {
        String cacheKey = StringBuilderUtil.append("", new StringBuilder(), assetName);
        // The application context is passed so that the loader does not keep the caller's context.
        return fetchCached(cacheKey, new AssetLoader(context.getApplicationContext(), assetName, cacheKey));
    }

    public static ResultTask<AnimationComposition> fetchCached(@Nullable final String cacheKey, Callable<CompositionResult<AnimationComposition>> callable) {
        // A null key skips both caches, so every call with a null key starts a fresh task.
        final AnimationComposition cachedComposition = cacheKey == null ? null : LottieCompositionCache.instance.cache.get(cacheKey);
        if (cachedComposition != null) {
            // On a cache hit the stored composition is wrapped in a task whose callable just
            // returns it, so callers get the same ResultTask type for hits and misses.
            return new ResultTask<>(new Callable<CompositionResult<AnimationComposition>>() {
                @Override
                public CompositionResult<AnimationComposition> call() {
                    return new CompositionResult<>(cachedComposition);
                }
            });
        }

        // A second request for a key that is still loading receives the same task instead of
        // running the callable again.
        if (cacheKey != null && compositionCache.containsKey(cacheKey)) {
            return compositionCache.get(cacheKey);
        }

        ResultTask<AnimationComposition> task = new ResultTask<>(callable);
        if (cacheKey != null) {
            // Both listeners drop the key once the load ends. After a success, later calls hit the
            // composition cache; after a failure, the next call starts a new load.
            task.addSuccessListener(new ValueCallback<AnimationComposition>() {
                @Override
                public void accept(AnimationComposition composition) {
                    compositionCache.remove(cacheKey);
                }
            });
            task.addFailureListener(new ValueCallback<Throwable>() {
                @Override
                public void accept(Throwable error) {
                    compositionCache.remove(cacheKey);
                }
            });
            compositionCache.put(cacheKey, task);
        }
        return task;
    }

    public static ResultTask<AnimationComposition> fromAssetWithKey(Context context, String assetName, @Nullable String cacheKey) {
        return fetchCached(cacheKey, new AssetLoader(context.getApplicationContext(), assetName, cacheKey));
    }

    public static ResultTask<AnimationComposition> fromRawRes(Context context, @RawRes final int rawRes, @Nullable String cacheKey) {
        // The caller's context is held weakly, with the application context as a fallback.
        // RawResourceLoader derives its own key through rawCacheKey, while cacheKey here only
        // governs the fetchCached lookup.
        return fetchCached(cacheKey, new RawResourceLoader(new WeakReference<>(context), context.getApplicationContext(), rawRes));
    }

    public static String rawCacheKey(Context context, @RawRes int resId) {
        StringBuilder cacheKey = new StringBuilder();
        cacheKey.append(StringDecoder.decode(""));
        // The key records whether night mode is active. The same resource id therefore yields two
        // distinct keys, one for day and one for night, and each configuration is cached
        // separately.
        cacheKey.append(StringDecoder.decode(((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) ? "" : ""));
        cacheKey.append(resId);
        return cacheKey.toString();
    }

    public static ResultTask<AnimationComposition> fromUrlWithKey(Context context, String url, @Nullable String cacheKey) {
        return fetchCached(cacheKey, new CacheOrNetworkLoader(context, url, cacheKey));
    }

    public static ResultTask<AnimationComposition> fromInputStream(InputStream stream, @Nullable String cacheKey) {
        return fetchCached(cacheKey, new Callable<CompositionResult<AnimationComposition>>() {
            @Override
            public CompositionResult<AnimationComposition> call() {
                return fromJsonStream(stream, cacheKey);
            }
        });
    }

    @WorkerThread
    public static CompositionResult<AnimationComposition> fromJsonStream(InputStream stream, @Nullable String cacheKey) {
        try {
            // closeReader is true because this reader wraps the whole stream. The finally block
            // also closes the raw stream, whether parsing succeeds or fails.
            return fromJsonReader(JsonReader.of(Okio.buffer(Okio.source(stream))), cacheKey, true);
        } finally {
            DrawUtils.closeQuietly(stream);
        }
    }

    @WorkerThread
    public static CompositionResult<AnimationComposition> fromZipStreamClosing(ZipInputStream inputStream, @Nullable String cacheKey) {
        try {
            // fromZipStream does not close the stream itself, so this wrapper closes it in all
            // cases.
            return fromZipStream(inputStream, cacheKey);
        } finally {
            DrawUtils.closeQuietly(inputStream);
        }
    }

    @WorkerThread
    public static CompositionResult<AnimationComposition> fromZipStream(ZipInputStream inputStream, @Nullable String cacheKey) {
        AnimationComposition composition = null;
        Map<String, Bitmap> images = new HashMap<>();

        try {
            // Entries are walked in order and sorted by what their names contain. Those matching
            // one decoded marker are skipped, and one matching another is parsed as the
            // composition JSON. Those matching either of two more markers are decoded as bitmaps
            // keyed by their last path segment. The rest are skipped.
            ZipEntry entry = inputStream.getNextEntry();
            while (entry != null) {
                String name = entry.getName();
                if (name.contains(StringDecoder.decode(""))) {
                    inputStream.closeEntry();
                } else if (entry.getName().contains(StringDecoder.decode(""))) {
                    // The JSON entry is parsed with a null key and closeReader false. This keeps
                    // the zip stream open for later entries and defers caching until the images
                    // are attached below.
                    composition = CompositionFactory.fromJsonReader(JsonReader.of(Okio.buffer(Okio.source(inputStream))), null, false)
                            .value;
                } else if (name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode(""))) {
                    String[] split = name.split(StringDecoder.decode(""));
                    String imageName = split[split.length - 1];
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    // A later image with the same last path segment replaces the earlier one in
                    // the map.
                    images.put(imageName, bitmap);
                } else {
                    inputStream.closeEntry();
                }
                entry = inputStream.getNextEntry();
            }
        } catch (IOException e) {
            // An IOException partway through the archive discards everything read so far.
            return new CompositionResult<>(e);
        }

        // An archive with no composition entry is rejected.
        if (composition == null) {
            return new CompositionResult<>(new IllegalArgumentException(StringDecoder.decode("")));
        }

        for (Map.Entry<String, Bitmap> entry : images.entrySet()) {
            ImageAsset asset = null;
            // Linear search for the image asset whose fileName equals the entry's base name.
            // Bitmaps with no matching asset are ignored.
            Iterator<ImageAsset> iterator = composition.images.values().iterator();
            while (true) {
                if (iterator.hasNext()) {
                    ImageAsset nextAsset = iterator.next();
                    if (nextAsset.fileName.equals(entry.getKey())) {
                        asset = nextAsset;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (asset != null) {
                // The bitmap is scaled to the width and height that the asset declares.
                asset.bitmap = DrawUtils.scaleBitmap(entry.getValue(), asset.width, asset.height);
            }
        }

        // 检查资源是否加载完整
        for (Map.Entry<String, ImageAsset> entry : composition.images.entrySet()) {
            // The first asset without a bitmap fails the whole load with its file name, and the
            // composition is then not cached.
            if (entry.getValue().bitmap == null) {
                return new CompositionResult<>(new IllegalStateException(StringDecoder.decode("") + entry.getValue().fileName));
            }
        }

        // Caching happens only here, after all images are attached, so a cached zip composition is
        // always complete.
        if (cacheKey != null) {
            LottieCompositionCache.instance.cache.put(cacheKey, composition);
        }
        return new CompositionResult<>(composition);
    }

    public static CompositionResult<AnimationComposition> fromJsonReader(JsonReader reader, @Nullable String cacheKey, boolean closeReader) {
        try {
            // Any exception from parsing, not only an IOException, becomes a failed result.
            AnimationComposition composition = JsonCompositionParser.parse(reader);
            if (cacheKey != null) {
                LottieCompositionCache.instance.cache.put(cacheKey, composition);
            }
            return new CompositionResult<>(composition);
        } catch (Exception e) {
            return new CompositionResult<>(e);
        } finally {
            // Callers that still need the underlying stream, such as the zip walk, pass false.
            if (closeReader) {
                DrawUtils.closeQuietly(reader);
            }
        }
    }
}
