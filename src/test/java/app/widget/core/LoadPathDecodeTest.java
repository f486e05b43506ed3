/*
 * Builds a Registry, adds ByteBuffer-to-String decoders and a String encoder, gets a load path
 * from ByteBuffer to String and decodes a three-byte buffer through it. The DecodeJob2 made by
 * job() gets the result through DecodeCallback2. With the RESOURCE disk strategy and a REMOTE
 * source, the job should then queue the resource for a deferred encode under a ResourceCacheKey.
 * The second test shows that when every decoder declines, the load path throws a GlideException
 * with one cause.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Decoding through a registry's load path: the first decoder that takes the data decodes it, and a
 * resource the disk cache strategy keeps is handed to the job's deferred encoder under its cache key.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadPathDecodeTest {
    /**
     * The decoder's handles answer is fixed and decode wraps a fixed string, so the result shows
     * which decoder ran.
     */
    static ResourceLoader<ByteBuffer, String> decoder(boolean handles, String result) {
        return new ResourceLoader<ByteBuffer, String>() {
            @Override
            public boolean handles(ByteBuffer source, Options options) {
                return handles;
            }

            @Override
            public Resource<String> decode(ByteBuffer source, int width, int height, Options options) {
                return new SimpleResource<>(result);
            }
        };
    }

    static DecodeJob2 job(Registry registry) {
        ImageContext context = new ImageContext(RuntimeEnvironment.getApplication(), registry, new LruArrayPool());
        // The helper asks for a 10 by 10 String result from the URL model with signature v1; the
        // transcode class and the resource class are both String.
        DecodeHelper<String> helper = new DecodeHelper<>(context, ResourceCacheFetchTest.URL, String.class, String.class,
                new ObjectKey("v1"), 10, 10, new Options(), Priority.NORMAL, Collections.emptyMap(), false, null);
        DecodeJob2 job = new DecodeJob2(helper, DiskCacheStrategy.RESOURCE);
        // No fetch runs here, so the source key is set by hand before any decode result comes
        // back.
        job.currentSourceKey = new ObjectKey(ResourceCacheFetchTest.URL);
        return job;
    }

    static Registry registry() {
        Registry registry = new Registry();
        registry.modelLoaderRegistry.append(String.class, InputStream.class, new DataUrlLoader.StreamFactory<String>());
        return registry;
    }

    @Test
    public void firstTakingDecoderWinsAndTheResultIsKeptForTheResourceCache() throws Exception {
        Registry registry = registry();
        // Order matters: the declining decoder comes first, so a result of "decoded" shows it was
        // passed over and the next one used.
        registry.decoderRegistry.append(decoder(false, "skipped"), ByteBuffer.class, String.class);
        registry.decoderRegistry.append(decoder(true, "decoded"), ByteBuffer.class, String.class);
        ResourceEncoder<String> encoder = new ResourceEncoder<String>() {
            @Override
            public EncodeStrategy getEncodeStrategy(Options options) {
                return EncodeStrategy.TRANSFORMED;
            }

            @Override
            public boolean encode(Resource<String> data, File file, Options options) {
                return true;
            }
        };
        registry.encoderRegistry.append(String.class, encoder);
        DecodeJob2 job = job(registry);
        DecodePath<ByteBuffer, String, String> loadPath = registry.getLoadPath(ByteBuffer.class, String.class, String.class);

        // The three zeroed bytes are never read by these decoders. The rewinder lets each decoder
        // that is tried start from the buffer's beginning.
        Resource<String> result = loadPath.decodeResource(new ByteBufferRewinder(ByteBuffer.allocate(3)), job.options,
                10, 10, new DecodeJob2.DecodeCallback2<>(job, DataSource.REMOTE));

        assertEquals("decoded", result.get());
        assertTrue(job.deferredEncodeManager.key instanceof ResourceCacheKey);
        assertSame(encoder, job.deferredEncodeManager.encoder);
        // The queued encode holds the very resource that was returned, together with the
        // registered encoder.
        assertSame(result, job.deferredEncodeManager.toEncode);
        // Decoders are registered only for ByteBuffer data, so no path leads from InputStream data
        // to String and getLoadPath returns null.
        assertNull(registry.getLoadPath(InputStream.class, String.class, String.class));
    }

    @Test
    public void noDecoderTakingTheDataFailsTheLoadPath() {
        Registry registry = registry();
        registry.decoderRegistry.append(decoder(false, "skipped"), ByteBuffer.class, String.class);
        DecodeJob2 job = job(registry);

        try {
            registry.getLoadPath(ByteBuffer.class, String.class, String.class).decodeResource(
                    new ByteBufferRewinder(ByteBuffer.allocate(3)), job.options, 10, 10,
                    new DecodeJob2.DecodeCallback2<>(job, DataSource.REMOTE));
            fail();
        } catch (GlideException e) {
            // Exactly one cause is carried, matching the one decoder that declined.
            assertEquals(1, e.getCauses().size());
        }
    }
}
