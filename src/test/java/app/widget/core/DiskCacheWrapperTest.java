/*
 * Stores a byte array under an ObjectKey in a disk cache made in a fresh temporary folder. A
 * second put for the same key must neither call the encoder nor replace the file, and a key never
 * stored must find nothing.
 */
package app.widget.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The disk cache writes a key's file once through the writer's encoder and hands the file back by key. */
@RunWith(RobolectricTestRunner.class)
public class DiskCacheWrapperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesOncePerKeyAndFindsTheFileByKey() throws Exception {
        DiskCacheWrapper cache = new DiskCacheWrapper(folder.newFolder(), 1024 * 1024);
        AtomicInteger encodes = new AtomicInteger();
        // The encoder counts its calls and writes the data to the file the cache hands it,
        // returning false on an I/O failure. The count is what shows the second put skipped
        // encoding.
        Encoder<byte[]> encoder = (data, file, options) -> {
            encodes.incrementAndGet();
            try {
                Files.write(file.toPath(), data);
                return true;
            } catch (Exception e) {
                return false;
            }
        };
        ObjectKey key = new ObjectKey("https://example.com/a.png");

        // Checked before the put, so the later non-null lookup is known to come from that put.
        assertNull(cache.getResourceFile(key));
        cache.put(key, new DataCacheWriter<>(encoder, new byte[] {1, 2, 3}, new Options()));
        cache.put(key, new DataCacheWriter<>(encoder, new byte[] {4}, new Options()));

        File file = cache.getResourceFile(key);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file.toPath()));
        assertEquals(1, encodes.get());
        assertNull(cache.getResourceFile(new ObjectKey("https://example.com/b.png")));
    }
}
