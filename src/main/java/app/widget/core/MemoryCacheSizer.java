/*
 * Computes sizes for an array pool, a bitmap pool and a memory cache from the device's memory
 * class, low-RAM flag and screen size. The Builder collects the ActivityManager, the display
 * metrics and the scale factors, and the constructor derives all three sizes once into final
 * fields. The screen-based targets are used as they are when they fit in the budget left after the
 * array pool. Otherwise that budget is split between the two caches in proportion to their scales.
 */
package app.widget.core;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * A class for calculating {@link android.graphics.Bitmap} pool size and memory cache sizes based on screen
 * dimensions.
 */
public final class MemoryCacheSizer {
    public final Context context;
    public final int arrayPoolSize;
    public final int bitmapPoolSize;
    public final int memoryCacheSize;

    static {
        StringDecoder.decode("");
    }

    public MemoryCacheSizer(Builder builder) {
        this.context = builder.context;
        // Low-RAM devices get half of the builder's byte count, so the default 4 MiB becomes 2
        // MiB.
        this.arrayPoolSize =
                builder.activityManager.isLowRamDevice()
                        ? builder.memoryCacheBytes / 2
                        : builder.memoryCacheBytes;
        final ActivityManager activityManager = builder.activityManager;
        final float lowRamBitmapPoolScale = builder.lowRamBitmapPoolScale;
        final float lowRamMemoryCacheScale = builder.lowRamMemoryCacheScale;

        final int memoryClassBytes = activityManager.getMemoryClass() * 1024 * 1024;
        final boolean isLowMemoryDevice = activityManager.isLowRamDevice();

        // The budget is the memory class in bytes times a scale: 0.33 on low-RAM devices and 0.4
        // otherwise, with the builder defaults. A 256 MB class gives about 107.4 million bytes.
        final int maxSize =
                Math.round(memoryClassBytes * (isLowMemoryDevice ? lowRamMemoryCacheScale : lowRamBitmapPoolScale));
        final SizeProvider screenProvider = builder.screenProvider;
        // Four bytes per screen pixel, so a 1080×1920 screen gives 8,294,400. Because of the cast,
        // the provider must be a ScreenMetricsProvider or a ClassCastException is thrown.
        final float screenSize = ((ScreenMetricsProvider) screenProvider).displayMetrics.widthPixels
                * ((ScreenMetricsProvider) screenProvider).displayMetrics.heightPixels * 4;

        final int targetPoolSize = Math.round(screenSize * builder.bitmapPoolScale);
        final int targetMemoryCacheSize = Math.round(builder.memoryCacheScale * screenSize);
        final int availableSize = maxSize - arrayPoolSize;
        final int possiblePoolSize = targetMemoryCacheSize + targetPoolSize;

        // With the defaults below API 26 on that screen, the targets are 16,588,800 and
        // 33,177,600, 49,766,400 in total. This fits in about 103.2 million bytes (the 256 MB
        // budget minus 4,194,304), so both targets are kept.
        if (possiblePoolSize <= availableSize) {
            this.memoryCacheSize = targetMemoryCacheSize;
            this.bitmapPoolSize = targetPoolSize;
        } else {
            // Split the available memory between both caches by their scales
            float bytesPerParallel = availableSize / (builder.memoryCacheScale + builder.bitmapPoolScale);
            this.bitmapPoolSize = Math.round(builder.bitmapPoolScale * bytesPerParallel);
            this.memoryCacheSize = Math.round(bytesPerParallel * builder.memoryCacheScale);
        }

        if (Log.isLoggable(StringDecoder.decode(""), Log.DEBUG)) {
            StringBuilder sb = new StringBuilder();
            sb
                    .append(StringDecoder.decode("")).append(formatSize(bitmapPoolSize))
                    .append(StringDecoder.decode("")).append(formatSize(memoryCacheSize))
                    .append(StringDecoder.decode("")).append(formatSize(arrayPoolSize));
            sb.append(StringDecoder.decode(""));
            // Logs whether the combined targets exceeded the whole budget, counted before the
            // array pool is subtracted.
            sb.append(possiblePoolSize > maxSize);

            sb.append(StringDecoder.decode("")).append(formatSize(maxSize));
            sb.append(StringDecoder.decode("")).append(builder.activityManager.getMemoryClass());
            sb.append(StringDecoder.decode("")).append(builder.activityManager.isLowRamDevice());
            Log.d(StringDecoder.decode(""), sb.toString());
        }
    }

    @TargetApi(19)
    public static boolean isLowRamDevice(ActivityManager activityManager) {
        return activityManager.isLowRamDevice();
    }

    public final String formatSize(int size) {
        return Formatter.formatFileSize(context, size);
    }

    public interface SizeProvider {
    }

    public static final class ScreenMetricsProvider implements SizeProvider {
        public final DisplayMetrics displayMetrics;

        public ScreenMetricsProvider(DisplayMetrics displayMetrics) {
            this.displayMetrics = displayMetrics;
        }
    }

    /**
     * Constructs a {@link MemoryCacheSizer} instance given the current context.
     */
    public static final class Builder {
        /**
         * The value is 4 below API 26 and 1 from API 26 on. It serves as the default memory cache
         * scale.
         */
        public static final int sdkLevelPoolMultiplier = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;

        private static final float BITMAP_POOL_MAX_SCALE = 2f;

        private static final float LOW_MEMORY_MAX_SCALE = 0.4f;
        private static final float LOW_SDKLEVEL_MEMORY_CACHE_MAX_SCALE = 0.33f;

        public final Context context;
        public SizeProvider screenProvider;
        public ActivityManager activityManager;
        public float memoryCacheScale =
                sdkLevelPoolMultiplier;
        public float bitmapPoolScale = BITMAP_POOL_MAX_SCALE;
        public float lowRamBitmapPoolScale = LOW_MEMORY_MAX_SCALE;
        public float lowRamMemoryCacheScale = LOW_SDKLEVEL_MEMORY_CACHE_MAX_SCALE;
        public int memoryCacheBytes = 4 * 1024 * 1024;

        public Builder(Context context) {
            this.context = context;
            activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            screenProvider =
                    new ScreenMetricsProvider(context.getResources().getDisplayMetrics());

            // On low-RAM devices at API 26 or later the memory cache scale is 0, so its target is
            // 0 bytes. In the split branch the whole budget then goes to the bitmap pool.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && MemoryCacheSizer.isLowRamDevice(activityManager)) {
                memoryCacheScale = 0;
            }
        }
    }
}
