/*
 * Tests the eviction rules of the two pools. LruArrayPool refuses any array over half its budget
 * and evicts back down when a put overflows it. SizeConfigStrategy hands out a larger cached
 * bitmap, resized to the request, only while it is at most eight times the asked size, and
 * removeLast empties it from the least recently used end.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's copies of Glide's pools: arrays by size up to a byte budget, bitmaps by byte size and config. */
@RunWith(RobolectricTestRunner.class)
public class PoolEvictionTest {

    @Test
    public void arrayPoolKeepsAtMostItsSizeAndNoArrayOverHalfOfIt() {
        LruArrayPool pool = new LruArrayPool(100);
        byte[] first = new byte[40];
        byte[] second = new byte[30];
        pool.put(first);
        pool.put(second);
        // 51 bytes is over half of the 100-byte budget, so this array is dropped and size stays 40
        // + 30 = 70.
        pool.put(new byte[51]);
        assertEquals(70, pool.size);

        // 50 passes the half limit, but 70 + 50 = 120 exceeds 100; the pool evicts back to 70, and
        // the asserts show the 50-byte array is the one that goes.
        pool.put(new byte[50]);
        assertEquals(70, pool.size);
        assertSame(first, pool.getExact(40, byte[].class));
        // get accepts a larger array than asked: the 30-byte array serves a request for 20.
        assertSame(second, pool.get(20, byte[].class));
        // Both arrays have been taken out, so the tracked size falls back to 0.
        assertEquals(0, pool.size);
    }

    @Test
    public void bitmapPoolReusesALargerBitmapUpToEightTimesTheSizeAndRemovesTheLeastRecentlyUsed() {
        SizeConfigStrategy pool = new SizeConfigStrategy();
        Bitmap big = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        Bitmap small = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        pool.put(big);
        pool.put(small);

        // A 4x4 bitmap is 16 times a 1x1 request, over the factor of eight, so nothing is
        // returned.
        assertNull(pool.get(1, 1, Bitmap.Config.ARGB_8888));
        // 20x20 is 400 pixels against 100 asked, a factor of 4, so big is reused and reconfigured
        // to 10 wide.
        Bitmap reused = pool.get(10, 10, Bitmap.Config.ARGB_8888);
        assertSame(big, reused);
        assertEquals(10, reused.getWidth());
        // After big was taken only small remains, so it comes out first and the pool is then
        // empty.
        assertSame(small, pool.removeLast());
        assertNull(pool.removeLast());
    }
}
