/*
 * Keeps downloaded bitmaps in a process-wide LRU map keyed by a long id, and hands each one to a
 * callback parked for that id. requestBitmap either delivers a cached bitmap at once or parks the
 * callback in callbacks under a soft reference. loadBitmap fetches the image in a two-step
 * TaskChain: it decodes the image downsampled toward a 60 dp square, stores it, and then wakes the
 * parked callback. The two calls may come in either order because both check the cache first, and
 * each delivery from the map removes the entry, so a parked callback fires once.
 */
package com.ss.android.downloadlib.addownload.compliance;

import app.widget.core.StringDecoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.exception.ExceptionLogger;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.downloadlib.jump.TaskChain;
import com.ss.android.socialbase.downloader.downloader.HttpConnectionFactory;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.sql.LruMap;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BitmapCache extends LruMap<Long, Bitmap> {
    private BitmapCache() {
        super(8, 8);
    }

    /**
     * Chooses inSampleSize from bounds already read into options. When either side exceeds the
     * request, it takes the smaller of the two rounded ratios; otherwise it returns 1. Example: a
     * 600x300 image with a 180x180 request gives min(round(3.33)=3, round(1.67)=2) = 2, so the
     * image decodes to 300x150.
     */
    public static int computeSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options) {
        int width = options.outWidth;
        int height = options.outHeight;
        if (width > reqWidth || height > reqHeight) {
            return Math.min(Math.round((float) width / reqWidth), Math.round((float) height / reqHeight));
        }
        return 1;
    }

    public static int sampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options) {
        return computeSampleSize(reqWidth, reqHeight, options);
    }

    public static BitmapCache getInstance() {
        return BitmapCacheHolder.getInstance();
    }

    /**
     * Parked callbacks by bitmap id. A soft reference lets an unreachable caller be collected,
     * after which get() yields null and delivery is skipped. A later requestBitmap for the same id
     * replaces the earlier entry.
     */
    public final Map<Long, SoftReference<BitmapCallback>> callbacks = new HashMap();

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    public static class BitmapCacheHolder {
        public static BitmapCache instance = new BitmapCache();

        public static BitmapCache getInstance() {
            return instance;
        }
    }

    public void loadBitmap(final long id, final long adId, final String url) {
        // With a bitmap already cached, no download starts. A reachable parked callback gets the
        // bitmap now; otherwise the call does nothing.
        if (get(id) != null) {
            SoftReference reference = callbacks.remove(Long.valueOf(id));
            if (reference != null && reference.get() != null) {
                ((BitmapCallback) reference.get()).onBitmapLoaded(get(id));
                return;
            }
            return;
        }
        // A missing url only reports status event 12 for the ad, and any parked callback keeps
        // waiting.
        if (TextUtils.isEmpty(url)) {
            ComplianceEvents.sendStatusEvent(12, adId);
        } else {
            TaskChain.create(new TaskChain.Callback2<Object, Object>() {
                @Override
                public Object call(Object obj) {
                    InputStream stream = null;
                    try {
                        HttpConnection connection = HttpConnectionFactory.createConnection(true, 0, url, null, null, 0, false, null);
                        if (connection == null) {
                            return null;
                        }
                        stream = new BufferedInputStream(connection.getInputStream());
                        // First pass reads only the bounds, the second decodes a downsampled bitmap.
                        stream.mark(Integer.MAX_VALUE);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(stream, null, options);
                        int outWidth = options.outWidth;
                        int outHeight = options.outHeight;
                        // One edge length, 60 dp converted to pixels for the current display,
                        // serves as both the width and the height target.
                        int targetSize = IntentUtils.dpToPx(DownloadContext.getContext(), 60.0F);
                        options.inSampleSize = BitmapCache.sampleSize(targetSize, targetSize, options);
                        options.inJustDecodeBounds = false;
                        // Rewinds to the mark set before the bounds pass. Without it, the second
                        // decode would begin after the header bytes already consumed.
                        stream.reset();
                        Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
                        JSONObject json = new JSONObject();
                        try {
                            json.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
                            json.putOpt(StringDecoder.decode(""), outWidth);
                            json.putOpt(StringDecoder.decode(""), outHeight);
                            // The byte count is -1 when the full decode returned null, so the
                            // event still records the original outWidth and outHeight from the
                            // bounds pass.
                            json.putOpt(StringDecoder.decode(""), bitmap == null ? -1 : bitmap.getByteCount());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AdEventReporter.getInstance().sendExtraEventById(StringDecoder.decode(""), json, adId);
                        // put is reached only after the event is sent, so an exception anywhere
                        // above skips caching. It is called even when bitmap is null.
                        BitmapCache.this.put(id, bitmap);
                    } catch (Exception e) {
                        ExceptionLogger.getInstance().logError(e, StringDecoder.decode(""));
                    } finally {
                        DownloadUtils.closeQuietly(new Closeable[]{stream});
                    }
                    return null;
                }
            }, null).then(new TaskChain.Callback2<Object, Object>() {
                @Override
                public Object call(Object obj) {
                    // Removes the parked callback whatever the download's outcome and passes it
                    // get(id), which can be null if nothing usable was cached.
                    SoftReference reference = BitmapCache.this.callbacks.remove(Long.valueOf(id));
                    if (reference != null && reference.get() != null) {
                        ((BitmapCallback) reference.get()).onBitmapLoaded(BitmapCache.this.get(id));
                    }
                    return null;
                }
            }).execute();
        }
    }

    /**
     * Delivers synchronously when the bitmap is cached; otherwise the callback waits for a later
     * loadBitmap with the same id.
     */
    public void requestBitmap(long id, @NonNull BitmapCallback bitmapCallback) {
        if (get(id) != null) {
            bitmapCallback.onBitmapLoaded(get(id));
        } else {
            callbacks.put(Long.valueOf(id), new SoftReference(bitmapCallback));
        }
    }
}
