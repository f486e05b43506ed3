/*
 * Decodes a 100x60 PNG at a requested size of 20x12, then checks the size of the result and that
 * recycling it returns its bitmap to the pool. A sample size of 4 gives 25x15, which still covers
 * 20x12. A sample size of 8 would give 12x7, which is too small, so 4 is used.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A stream is decoded at the largest power-of-two sample size still covering the asked size; recycling pools the bitmap. */
@RunWith(RobolectricTestRunner.class)
public class StreamBitmapDecoderTest {

    @Test
    public void decodesDownsampledAndRecyclesIntoThePool() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        SizeConfigStrategy pool = new SizeConfigStrategy();
        StreamBitmapDecoder decoder = new StreamBitmapDecoder(new Downsampler(pool), new LruArrayPool());

        Resource<Bitmap> resource =
                decoder.decode(new ByteArrayInputStream(png.toByteArray()), 20, 12, new Options());

        assertEquals(25, resource.get().getWidth());
        assertEquals(15, resource.get().getHeight());
        // Recycling hands the bitmap to the SizeConfigStrategy, so removeLast returns that same
        // instance.
        resource.recycle();
        assertSame(resource.get(), pool.removeLast());
    }
}
