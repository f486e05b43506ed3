/*
 * Checks that BitmapCache loads an icon even when the network stream reports nothing available.
 * The test encodes a 200 × 200 PNG of random pixels. It installs an IDownloadHttpService whose
 * connection answers 200 and serves those bytes from a stream whose available() is always 0. It
 * registers a callback for id 7901 and starts the load, then alternates short sleeps with draining
 * the main looper until a bitmap arrives or about two seconds pass.
 */
package com.ss.android.downloadlib.addownload.compliance;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

/** Ad icons loaded over the network into the cache. */
@RunWith(RobolectricTestRunner.class)
public class BitmapCacheTest {

    @After
    public void tearDown() {
        // The service field is static; clearing it keeps the test's connection out of later tests.
        AppContextHolder.httpService = null;
    }

    // A network stream that has nothing buffered yet (available() == 0) still gives the icon.
    @Test
    public void iconFromAStreamWithNothingBufferedIsLoaded() throws Exception {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        // A fixed seed gives the same image every run. Random pixels barely compress, so the PNG
        // stays close to the raw 200 × 200 × 3 = 120,000 bytes.
        Random random = new Random(79);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // final so the anonymous classes below can read it.
        final byte[] bytes = png.toByteArray();
        DownloadContext.setContext(RuntimeEnvironment.getApplication());
        AppContextHolder.httpService = new IDownloadHttpService() {
            @Override
            public HttpConnection downloadWithConnection(int id, String url, List<KeyValuePair> headers) {
                return new HttpConnection() {
                    public int getResponseCode() { return 200; }
                    public String getResponseHeaderField(String name) { return null; }
                    public InputStream getInputStream() {
                        // A fresh stream on each call, so every connection starts at the first
                        // byte.
                        return new ByteArrayInputStream(bytes) {
                            @Override
                            public synchronized int available() {
                                // Always 0 even while bytes remain, so a reader has to keep
                                // reading until read returns -1 rather than rely on available().
                                return 0;
                            }
                        };
                    }
                    public void end() { }
                    public void cancel() { }
                };
            }
        };
        // Holds the bitmap from the callback for the polling loop below to check.
        final AtomicReference<Bitmap> loaded = new AtomicReference<>();
        // The callback is registered before the load starts, so the result has a listener when it
        // arrives.
        BitmapCache.getInstance().requestBitmap(7901L, new BitmapCache.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                loaded.set(bitmap);
            }
        });
        // Starts the fetch; the service above ignores the URL and serves the PNG bytes.
        BitmapCache.getInstance().loadBitmap(7901L, 7901L, "https://cdn.example.com/icon.png");
        // At most 100 rounds of 20 ms, about two seconds; each idle() runs whatever was posted to
        // the main looper.
        for (int i = 0; i < 100 && loaded.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The message is shown if no bitmap arrived in time.
        assertNotNull("no icon", loaded.get());
    }
}
