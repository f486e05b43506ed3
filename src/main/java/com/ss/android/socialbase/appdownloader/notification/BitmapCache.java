/*
 * A process-wide LruCache of notification icons, keyed by download id. loadBitmap fetches the url
 * on the AppContextHolder executor using the shared OkHttp client and stores the decoded bitmap.
 * getBitmap returns null until that fetch finishes, and again after the entry is evicted.
 */
package com.ss.android.socialbase.appdownloader.notification;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The large icons of download notifications, by download id: loaded once from the download's
 * icon url in the background, then read when the notification is built.
 */
public class BitmapCache extends LruCache<Integer, Bitmap> {

    private static final BitmapCache INSTANCE = new BitmapCache();

    private BitmapCache() {
        // LruCache counts entries by default (sizeOf returns 1), so at most 8 icons are held and
        // the least recently used one is dropped first.
        super(8);
    }

    public static BitmapCache getInstance() {
        return INSTANCE;
    }

    public Bitmap getBitmap(int id) {
        return get(id);
    }

    /** Fetches {@code url} and keeps its bitmap under {@code id}; nothing when the url is empty or the icon is kept. */
    public void loadBitmap(final int id, final String url) {
        // Ids that are already cached return early, so repeated notification updates do not fetch
        // again.
        if (TextUtils.isEmpty(url) || get(id) != null) {
            return;
        }
        AppContextHolder.submit(new Runnable() {
            @Override
            public void run() {
                // try-with-resources closes the response even when decoding throws. A failure is
                // only printed and leaves the id uncached, so a later call can try again.
                try (Response response = AppContextHolder.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    Bitmap bitmap = response.body() == null ? null : BitmapFactory.decodeStream(response.body().byteStream());
                    if (bitmap != null) {
                        put(id, bitmap);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }
}
