/*
 * Writes the bitmap held by a Glide resource into a file and reports success as a boolean. The
 * format comes from the FORMAT option, or otherwise from whether the bitmap has alpha. The quality
 * comes from the QUALITY option. Output goes through a FileOutputStream, wrapped in a pooled
 * BufferedOutputStream when a pool is present. An IOException is logged at debug level and gives
 * false. Size and timing are logged at verbose level.
 */
package app.widget.core;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.data.BufferedOutputStream;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.LogTime;
import com.bumptech.glide.util.Util;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapEncoder implements ResourceEncoder {

    public static final String TAG = StringDecoder.decode("");

    /**
     * The default quality of 90 is passed straight to Bitmap.compress, which takes values from 0
     * to 100.
     */
    public static final CacheOption<Integer> QUALITY = CacheOption
            .of(StringDecoder.decode(""), 90);

    /**
     * The default of null is what lets encode choose the format from the bitmap's alpha.
     */
    public static final CacheOption<Bitmap.CompressFormat> FORMAT =
            new CacheOption<>(StringDecoder.decode(""), null, (CacheOption.Updater) CacheOption.NO_OP_UPDATER);

    /** Optional buffer pool used to wrap the file output stream. */
    @Nullable
    public final ArrayPool byteArrayPool;

    /**
     * The pool is stored as given; encode checks it for null before wrapping the stream.
     */
    public BitmapEncoder(@NonNull ArrayPool arrayPool) {
        byteArrayPool = arrayPool;
    }

    /**
     * {@inheritDoc}
     * @param resource   The resource from which to retrieve data.
     * @param file  The file to write the data to.
     * @param options The set of options to apply when encoding.
     */
    @Override
    public boolean encode(@NonNull Object resource, @NonNull File file,
            @NonNull Options options) {
        // Precondition: resource must be a Resource whose get() returns a Bitmap, or this cast
        // throws ClassCastException.
        Bitmap bitmap = (Bitmap) ((Resource) resource).get();
        Bitmap.CompressFormat format = options.get(FORMAT);
        if (format == null) {
            // For example, a bitmap with alpha becomes PNG so its transparency survives, and an
            // opaque one becomes JPEG.
            format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG :
                    Bitmap.CompressFormat.JPEG;
        }
        StringDecoder.decode("");
        bitmap.getWidth();
        bitmap.getHeight();
        final long start = LogTime.getLogTime();
        int quality = options.get(QUALITY);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            if (byteArrayPool != null) {
                // Buffering through pooled byte arrays lets compress write in small chunks without
                // each one reaching the file directly.
                os = new BufferedOutputStream(os, byteArrayPool);
            }
            bitmap.compress(format, quality, os);
            // Closing inside the try flushes buffered bytes, so a write failure surfaces here and
            // success stays false.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, StringDecoder.decode(""), e);
            }
        } finally {
            // This covers the failure path, where the stream may still be open; errors on this
            // close are ignored.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
        }
        // The log line shows both the format used and the FORMAT option as requested, which differ
        // when the option was null.
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, StringDecoder.decode("") + format
                    + StringDecoder.decode("") + Util.getBitmapByteSize(bitmap)
                    + StringDecoder.decode("") + LogTime.getElapsedMillis(start)
                    + StringDecoder.decode("") + options.get(FORMAT)
                    + StringDecoder.decode("") + bitmap.hasAlpha()
            );
        }
        return success;
    }

    @NonNull
    @Override
    public EncodeStrategy getEncodeStrategy(@NonNull Options options) {
        // TRANSFORMED marks the data written here as the transformed resource rather than the
        // source data.
        return EncodeStrategy.TRANSFORMED;
    }
}
