/*
 * Exercises two of the app's image-loading pieces outside Glide's own setup. A ModelLoaderRegistry
 * with DataUrlLoader appended turns a data URL string into load data whose source key wraps the
 * URL and whose fetcher hands back the decoded bytes. StreamEncoder copies a 70000-byte stream
 * into a file and reports success.
 */
package app.widget.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The image-loading pieces the app keeps beside Glide: data URLs through its loader registry, the stream encoder. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadingTest {

    @Test
    public void dataUrlIsDecodedThroughTheRegistryAndKeyedByTheUrl() throws Exception {
        // The pool holds at most one reusable list for collecting load exceptions.
        ModelLoaderRegistry registry = new ModelLoaderRegistry(new Pools.SimplePool<List<Throwable>>(1));
        registry.append(String.class, InputStream.class, new DataUrlLoader.StreamFactory<String>());
        String url = "data:application/octet-stream;base64,AQID";

        ModelLoader.LoadData<InputStream> loadData =
                registry.build(String.class, InputStream.class).buildLoadData(url, 10, 10, new Options());

        assertEquals(new ObjectKey(url), loadData.sourceKey);
        final ByteArrayOutputStream received = new ByteArrayOutputStream();
        // The bytes are checked right after loadData returns, so the test relies on the fetcher
        // calling back before it returns. A read error is rethrown as an AssertionError because
        // onDataReady cannot throw checked exceptions.
        loadData.fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream data) {
                try {
                    int b;
                    while ((b = data.read()) != -1) {
                        received.write(b);
                    }
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onLoadFailed(Exception e) {
                throw new AssertionError(e);
            }
        });
        assertArrayEquals(new byte[] {1, 2, 3}, received.toByteArray());
    }

    @Test
    public void streamEncoderWritesTheWholeStreamToTheCacheFile() throws Exception {
        // Each byte holds i cast to byte, so values run 0 to 127, then -128 to -1, and repeat
        // every 256. A truncated copy therefore cannot match the file.
        byte[] data = new byte[70000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        File file = File.createTempFile("encoded", ".bin");
        file.deleteOnExit();

        boolean written = new StreamEncoder(new LruArrayPool()).encode(new ByteArrayInputStream(data), file, new Options());

        assertTrue(written);
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
    }
}
