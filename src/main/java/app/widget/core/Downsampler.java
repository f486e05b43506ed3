/*
 * Decodes a bitmap in two passes. A bounds-only pass reads the source size, and the stream is
 * rewound to its mark. A sample size is then chosen, and the full decode reuses a bitmap taken
 * from the SizeConfigStrategy. The caller's callbacks bracket the full decode, and the returned
 * resource hands its bitmap back to that pool when recycled.
 */
package app.widget.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a bitmap from a stream at the largest power-of-two sample size that still covers the requested size,
 * into a pooled bitmap where one fits; the decoded bitmap goes back to the pool when its resource is recycled.
 */
public final class Downsampler {
    private static final int MARK_POSITION = 10 * 1024 * 1024;

    public final SizeConfigStrategy bitmapPool;

    public Downsampler(SizeConfigStrategy bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    public interface DecodeCallbacks {
        void onObtainBounds();

        void onDecodeComplete(SizeConfigStrategy bitmapPool, Bitmap downsampled);
    }

    @Nullable
    public Resource<Bitmap> decode(InputStream is, int requestedWidth, int requestedHeight, Options options,
            DecodeCallbacks callbacks) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        // The mark lets the full decode start again from the beginning after the bounds pass has
        // consumed the header; if the stream cannot reset, decode returns null.
        is.mark(MARK_POSITION);
        BitmapFactory.decodeStream(is, null, bitmapOptions);
        try {
            is.reset();
        } catch (IOException e) {
            return null;
        }
        int sourceWidth = bitmapOptions.outWidth;
        int sourceHeight = bitmapOptions.outHeight;
        // Unreadable data leaves non-positive bounds, so nothing is decoded.
        if (sourceWidth <= 0 || sourceHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles the sample while both halved sides still meet the request. For a 4000x3000
        // source asked as 900x700, it gives 2, then 4 (1000x750), and stops before 8 because 500 <
        // 900. A zero or negative request keeps the sample at 1.
        if (requestedWidth > 0 && requestedHeight > 0) {
            while (sourceWidth / (sampleSize * 2) >= requestedWidth
                    && sourceHeight / (sampleSize * 2) >= requestedHeight) {
                sampleSize *= 2;
            }
        }
        bitmapOptions.inJustDecodeBounds = false;
        bitmapOptions.inSampleSize = sampleSize;
        bitmapOptions.inMutable = true;
        // The reused bitmap matches the decoded size rounded up, so 1001 px at sample 2 asks for
        // 501.
        bitmapOptions.inBitmap = bitmapPool.get((int) Math.ceil(sourceWidth / (double) sampleSize),
                (int) Math.ceil(sourceHeight / (double) sampleSize), Bitmap.Config.ARGB_8888);
        // onObtainBounds always precedes the full decode, and onDecodeComplete runs after it even
        // when decoding yields null.
        callbacks.onObtainBounds();
        Bitmap downsampled = BitmapFactory.decodeStream(is, null, bitmapOptions);
        callbacks.onDecodeComplete(bitmapPool, downsampled);
        return downsampled == null ? null : new PooledBitmapResource(downsampled, bitmapPool);
    }

    static final class PooledBitmapResource implements Resource<Bitmap> {
        private final Bitmap bitmap;
        private final SizeConfigStrategy bitmapPool;

        PooledBitmapResource(Bitmap bitmap, SizeConfigStrategy bitmapPool) {
            this.bitmap = bitmap;
            this.bitmapPool = bitmapPool;
        }

        @NonNull
        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @NonNull
        @Override
        public Bitmap get() {
            return bitmap;
        }

        @Override
        public int getSize() {
            return Util.getBitmapByteSize(bitmap);
        }

        @Override
        public void recycle() {
            // Recycling returns the bitmap to the pool instead of freeing it.
            bitmapPool.put(bitmap);
        }
    }
}
