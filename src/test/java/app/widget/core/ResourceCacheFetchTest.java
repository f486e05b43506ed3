/*
 * Tests MultiSourceFetcher's lookup of transformed resources in the disk cache over a small
 * Registry. That registry has a data-URL stream loader, a file loader and a stream-to-String
 * decoder. Each test builds an ImageContext and DecodeHelper for one data URL, signature and 10×10
 * size, and writes an entry under a ResourceCacheKey through DiskCacheWrapper. It then calls
 * startNext, whose return says whether a fetch began. Ready answers are gathered by
 * collectingReady. The key written must match the one the fetcher derives from the source key,
 * signature, size, transformation, resource class and options, or nothing is found.
 */
package app.widget.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.UnitTransformation;

import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The resource-cache generator finds the transformed resource written for the model's source key
 * and loads it with the file model loaders, reporting it as from the resource disk cache.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceCacheFetchTest {
    /**
     * Used as the model, and also wrapped as the ObjectKey source key in every test, so the cache
     * keys line up.
     */
    static final String URL = "data:application/octet-stream;base64,AQID";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Decodes any data of its class to a string (a stand-in decoder for the registry). */
    static <T> ResourceLoader<T, String> toText() {
        // Accepts every source and decodes it with String.valueOf. Registered for InputStream, it
        // gives the registry a stream-to-String path without reading the stream.
        return new ResourceLoader<T, String>() {
            @Override
            public boolean handles(T source, Options options) {
                return true;
            }

            @Override
            public Resource<String> decode(T source, int width, int height, Options options) {
                return new SimpleResource<>(String.valueOf(source));
            }
        };
    }

    /** Opens a cached file as a stream (the app's own file loader maps files with a hidden mode). */
    static final class FileStreamLoader implements ModelLoader<java.io.File, InputStream> {
        @Override
        public LoadData<InputStream> buildLoadData(java.io.File file, int width, int height, Options options) {
            // The key wraps the file itself. Each loadData opens a new FileInputStream that the
            // receiver must close, since cleanup does nothing.
            return new LoadData<>(new ObjectKey(file), new DataFetcher<InputStream>() {
                @Override
                public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                    try {
                        callback.onDataReady(new java.io.FileInputStream(file));
                    } catch (java.io.IOException e) {
                        // A file that cannot be opened goes to onLoadFailed, which collectingReady
                        // turns into an AssertionError.
                        callback.onLoadFailed(e);
                    }
                }

                @Override
                public void cleanup() {
                }

                @Override
                public void cancel() {
                }

                @Override
                public Class<InputStream> getResourceClass() {
                    return InputStream.class;
                }

                @Override
                public DataSource getDataSource() {
                    // This fetcher says LOCAL, yet the test expects RESOURCE_DISK_CACHE in the
                    // ready callback. The source reported there therefore comes from the
                    // generator, not from this fetcher.
                    return DataSource.LOCAL;
                }
            });
        }

        @Override
        public boolean handles(java.io.File file) {
            // Every file is accepted, so any cached path the generator finds is opened through
            // this loader.
            return true;
        }
    }

    static Registry registry() {
        Registry registry = new Registry();
        // String models such as the data URL load as InputStream through this factory, which gives
        // String a data class the decoder below can take.
        registry.modelLoaderRegistry.append(String.class, InputStream.class, new DataUrlLoader.StreamFactory<String>());
        // Cache files become streams through FileStreamLoader, and the generator needs a File
        // loader to open the entry it finds on disk.
        registry.modelLoaderRegistry.append(java.io.File.class, InputStream.class, r -> new FileStreamLoader());
        // InputStream to String is the only decode path, which makes String the one resource class
        // reachable from a String model.
        registry.decoderRegistry.append(ResourceCacheFetchTest.<InputStream>toText(), InputStream.class, String.class);
        return registry;
    }

    @Test
    public void cachedResourceFileIsLoadedForTheSourceKey() throws Exception {
        LruArrayPool arrayPool = new LruArrayPool();
        ImageContext context = new ImageContext(RuntimeEnvironment.getApplication(), registry(), arrayPool);
        // Each test gets a fresh folder from the TemporaryFolder rule, capped at 1024 × 1024
        // bytes, so its cache starts empty.
        DiskCacheWrapper diskCache = new DiskCacheWrapper(folder.newFolder(), 1024 * 1024);
        ObjectKey signature = new ObjectKey("v1");
        Options options = new Options();
        // The model is the URL, both resource and transcode class are String, the signature is v1
        // and the size is 10×10. These and the options must match the key written below.
        DecodeHelper<String> helper = new DecodeHelper<>(context, URL, String.class, String.class, signature,
                10, 10, options, Priority.NORMAL, Collections.emptyMap(), false, diskCache);
        // Built from the same array pool, source key, signature, size, unit transformation,
        // resource class and options as the helper, so it equals the key the fetcher looks up.
        ResourceCacheKey key = new ResourceCacheKey(arrayPool, new ObjectKey(URL), signature, 10, 10,
                UnitTransformation.get(), String.class, options);
        // The writer stores bytes 7, 8 and 9 in the file the cache hands it and returns whether
        // the write succeeded.
        diskCache.put(key, new DataCacheWriter<byte[]>((data, file, o) -> {
            try {
                Files.write(file.toPath(), data);
                return true;
            } catch (Exception e) {
                return false;
            }
        }, new byte[] {7, 8, 9}, options));
        List<Object[]> ready = new ArrayList<>();

        // The answer arrives before startNext returns, since ready is checked straight after.
        boolean started = new MultiSourceFetcher(helper, collectingReady(ready)).startNext();

        assertTrue(started);
        assertEquals(1, ready.size());
        // The first value is the model's source key, not the resource cache key.
        assertEquals(new ObjectKey(URL), ready.get(0)[0]);
        InputStream data = (InputStream) ready.get(0)[1];
        // Reading into four bytes shows the stream holds exactly the three bytes written: read
        // returns 3 and the last slot stays 0.
        byte[] bytes = new byte[4];
        assertEquals(3, data.read(bytes));
        assertArrayEquals(new byte[] {7, 8, 9, 0}, bytes);
        data.close();
        assertEquals(DataSource.RESOURCE_DISK_CACHE, ready.get(0)[2]);
        // The attempted key is the resource key written above, compared by equality.
        assertEquals(key, ready.get(0)[3]);
    }

    @Test
    public void aLoadForAnotherTranscodeClassDoesNotNarrowTheResourceClasses() throws Exception {
        LruArrayPool arrayPool = new LruArrayPool();
        ImageContext context = new ImageContext(RuntimeEnvironment.getApplication(), registry(), arrayPool);
        DiskCacheWrapper diskCache = new DiskCacheWrapper(folder.newFolder(), 1024 * 1024);
        ObjectKey signature = new ObjectKey("v1");
        Options options = new Options();
        diskCache.put(new ResourceCacheKey(arrayPool, new ObjectKey(URL), signature, 10, 10,
                UnitTransformation.get(), String.class, options), new DataCacheWriter<byte[]>(
                (data, file, o) -> {
                    try {
                        // An empty file is enough here, because this test checks only whether an
                        // entry is found, not what it contains.
                        return file.createNewFile();
                    } catch (java.io.IOException e) {
                        return false;
                    }
                }, new byte[0], options));
        // no transcoder from String to Integer: this load finds no resource class
        assertFalse(new MultiSourceFetcher(new DecodeHelper<>(context, URL, String.class, Integer.class, signature,
                10, 10, options, Priority.NORMAL, Collections.emptyMap(), false, diskCache), null).startNext());
        List<Object[]> ready = new ArrayList<>();

        // With no String-to-Integer transcoder, the previous load finds no resource class and
        // returns false without touching its null callback. This load for String must still find
        // the entry, so the earlier failed lookup must not narrow the resource classes for later
        // helpers.
        boolean started = new MultiSourceFetcher(new DecodeHelper<>(context, URL, String.class, String.class,
                signature, 10, 10, options, Priority.NORMAL, Collections.emptyMap(), false, diskCache),
                collectingReady(ready)).startNext();

        assertTrue(started);
        assertEquals(1, ready.size());
    }

    @Test
    public void nothingStartsWhenTheResourceIsNotCached() throws Exception {
        ImageContext context = new ImageContext(RuntimeEnvironment.getApplication(), registry(), new LruArrayPool());
        // Same model, signature and size as the other tests, but nothing is ever written to this
        // fresh cache folder.
        DecodeHelper<String> helper = new DecodeHelper<>(context, URL, String.class, String.class, new ObjectKey("v1"),
                10, 10, new Options(), Priority.NORMAL, Collections.emptyMap(), false,
                new DiskCacheWrapper(folder.newFolder(), 1024 * 1024));

        // With no file under the key, startNext returns false without reaching the callback, so
        // null is passed for it.
        assertFalse(new MultiSourceFetcher(helper, null).startNext());
    }

    /** Keeps each ready answer (source key, data, data source, attempted key); a failure fails the test. */
    private static DataFetcherGenerator.FetcherReadyCallback collectingReady(final List<Object[]> ready) {
        return new DataFetcherGenerator.FetcherReadyCallback() {
            @Override
            public void onDataFetcherReady(CacheKeyBase sourceKey, Object data, DataFetcher<?> fetcher,
                                           DataSource dataSource, CacheKeyBase attemptedKey) {
                // The fetcher is not kept, and the assertions read the other four values by index
                // 0 to 3.
                ready.add(new Object[] {sourceKey, data, dataSource, attemptedKey});
            }

            @Override
            public void onDataFetcherFailed(CacheKeyBase attemptedKey, Exception e, DataFetcher<?> fetcher,
                                            DataSource dataSource) {
                // Wrapping the exception makes a failed fetch fail the test at once, with its
                // cause kept.
                throw new AssertionError(e);
            }
        };
    }
}
