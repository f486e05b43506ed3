/*
 * Decodes one video frame into a pooled Glide Bitmap resource. A DataSource points a
 * MediaMetadataRetriever at the input, either a ParcelFileDescriptor or an AssetFileDescriptor
 * slice. decode then reads the frame time, frame option and scale strategy from the request
 * Options. decodeFrame extracts a scaled frame where possible and the full frame otherwise. The
 * two cache options hash their values into cache-key digests, so requests that differ only in time
 * or option are cached separately.
 */
package app.widget.core;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class VideoFrameDecoder<T> implements ResourceLoader<T, Bitmap> {
    public static final String TAG = StringDecoder.decode("");
    public static final CacheOption<Long> FRAME_TIME_OPTION;
    public static final CacheOption<Integer> FRAME_INDEX_OPTION;
    public static final PlaceholderCache DEFAULT_CACHE;
    public final BitmapPool bitmapPool;
    public final DataSource<T> dataSource;
    public final PlaceholderCache cache;

    static {
        String format = StringDecoder.decode("");
        // -1 is the default frame time and the only negative value decode accepts.
        Long valueOf = -1L;
        CacheOption.Updater<Long> timeUpdater = new CacheOption.Updater<Long>() {
            // Each updater reuses one 8-byte buffer, so filling and reading it is done under its
            // lock.
            public final ByteBuffer buffer = ByteBuffer.allocate(8);

            @Override
            public void update(@NonNull byte[] bArr, @NonNull Long l2, @NonNull MessageDigest messageDigest) {
                // The given bytes are hashed before the value, keeping equal values under
                // different options apart in the digest.
                messageDigest.update(bArr);
                synchronized (this.buffer) {
                    ((Buffer) this.buffer).position(0);
                    messageDigest.update(this.buffer.putLong(l2.longValue()).array());
                }
            }
        };
        FRAME_TIME_OPTION = new CacheOption<>(format, valueOf, timeUpdater);
        String format2 = StringDecoder.decode("");
        Integer valueOf2 = 2;
        CacheOption.Updater<Integer> updater = new CacheOption.Updater<Integer>() {
            public final ByteBuffer buffer = ByteBuffer.allocate(4);

            @Override
            public void update(@NonNull byte[] bArr, @NonNull Integer num, @NonNull MessageDigest messageDigest) {
                // A null value adds nothing to the digest, not even the leading bytes.
                if (num == null) {
                    return;
                }
                messageDigest.update(bArr);
                synchronized (this.buffer) {
                    ((Buffer) this.buffer).position(0);
                    // Same reuse pattern as the time updater, with a 4-byte buffer for the int.
                    messageDigest.update(this.buffer.putInt(num.intValue()).array());
                }
            }
        };
        FRAME_INDEX_OPTION = new CacheOption<>(format2, valueOf2, updater);
        DEFAULT_CACHE = new PlaceholderCache();
    }

    @VisibleForTesting
    public interface DataSource<T> {
        void setSource(MediaMetadataRetriever mediaMetadataRetriever, T t);
    }

    @VisibleForTesting
    public static class PlaceholderCache {
    }

    public static final class FileDescriptorSource implements DataSource {
        @Override
        public void setSource(MediaMetadataRetriever mediaMetadataRetriever, Object source) {
            // The whole file behind the descriptor is used as the video.
            mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
        }
    }

    public static final class AssetDescriptorSource implements DataSource {
        public AssetDescriptorSource() {
        }

        @Override
        public void setSource(MediaMetadataRetriever mediaMetadataRetriever, Object source) {
            AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) source;
            // Offset and length restrict reading to the asset's slice of a larger file, such as
            // one packed inside an APK.
            mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
        }
    }

    public VideoFrameDecoder(BitmapPool bitmapPool, DataSource<T> dataSource) {
        PlaceholderCache defaultCache = DEFAULT_CACHE;
        this.bitmapPool = bitmapPool;
        this.dataSource = dataSource;
        this.cache = defaultCache;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull T source, int width, int height, @NonNull Options options) {
        try {
            long frameTime = options.get(FRAME_TIME_OPTION).longValue();
            // Only -1 passes below zero: -5 throws IllegalArgumentException, while -1 reaches the
            // retriever unchanged.
            if (frameTime < 0L && frameTime != -1L) {
                throw new IllegalArgumentException(StringBuilderUtil.concat("", new StringBuilder(), frameTime));
            }
            Integer frameOption = options.get(FRAME_INDEX_OPTION);
            // A missing frame option falls back to 2, the same value as the option's default.
            if (frameOption == null) {
                frameOption = 2;
            }
            ScaleStrategy requested = options.get(ScaleStrategy.OPTION);
            ScaleStrategy strategy = requested == null ? ScaleStrategy.DEFAULT : requested;
            if (this.cache == null) {
                throw null;
            }
            // A new retriever is made for each call, and the finally block releases it even when
            // extraction fails.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap bitmap;
            try {
                this.dataSource.setSource(retriever, source);
                bitmap = decodeFrame(retriever, frameTime, frameOption.intValue(), width, height, strategy);
            } catch (RuntimeException e) {
                // Runtime failures from the source or the retriever are rethrown as IOException.
                throw new IOException(e);
            } finally {
                retriever.release();
            }
            // Glide's BitmapResource.obtain returns null when the bitmap is null.
            return BitmapResource.obtain(bitmap, this.bitmapPool);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the caught throwable itself, so an IOException reaches the
            // caller unwrapped and without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Scaled extraction needs API 27 and a known target size; otherwise the full frame is used
    @Nullable
    public static Bitmap decodeFrame(MediaMetadataRetriever mediaMetadataRetriever, long j, int i, int i2, int i3, ScaleStrategy scaleStrategy) {
        int sdkInt = Build.VERSION.SDK_INT;
        Bitmap bitmap = null;
        // Integer.MIN_VALUE in either target dimension marks an unknown size, and
        // ScaleStrategy.NONE opts out of scaling.
        if (sdkInt >= 27 && i2 != Integer.MIN_VALUE && i3 != Integer.MIN_VALUE && scaleStrategy != ScaleStrategy.NONE) {
            try {
                // Missing metadata makes parseInt throw NumberFormatException, which the catch
                // below turns into a fall back to the full frame.
                int videoWidth = Integer.parseInt(mediaMetadataRetriever.extractMetadata(18));
                int videoHeight = Integer.parseInt(mediaMetadataRetriever.extractMetadata(19));
                int rotation = Integer.parseInt(mediaMetadataRetriever.extractMetadata(24));
                // A quarter-turn rotation swaps the dimensions so the scale fits the displayed
                // orientation: a 1920x1080 video rotated 90 becomes 1080x1920.
                if (rotation == 90 || rotation == 270) {
                    int swap = videoHeight;
                    videoHeight = videoWidth;
                    videoWidth = swap;
                }
                float scale = scaleStrategy.getScaleFactor(videoWidth, videoHeight, i2, i3);
                // With a scale of 0.5, a 1080x1920 frame is requested at 540x960.
                bitmap = mediaMetadataRetriever.getScaledFrameAtTime(j, i, Math.round(videoWidth * scale), Math.round(scale * videoHeight));
            } catch (Throwable e) {
                if (Log.isLoggable(TAG, 3)) {
                    Log.d(TAG, StringDecoder.decode(""), e);
                }
            }
        }
        // If scaling was skipped or returned null, the full-size frame is taken at the same time
        // and option.
        return bitmap == null ? mediaMetadataRetriever.getFrameAtTime(j, i) : bitmap;
    }

    @Override
    public boolean handles(@NonNull T t, @NonNull Options options) {
        // Every source is accepted; a wrong type surfaces only when the DataSource casts it during
        // decode.
        return true;
    }

    // Rethrows a checked exception without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
