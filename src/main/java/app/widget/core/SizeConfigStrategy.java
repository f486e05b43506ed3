/*
 * A bitmap pool strategy that lets a pooled bitmap be reused for any request it is big enough to
 * hold. Bitmaps are stored in groupedMap under a key of byte size and config. sortedSizes counts
 * how many bitmaps of each size each config holds, so get can find the smallest size that fits
 * using ceilingKey. put, get and removeLast must keep the map and these counts in step;
 * decrementSize enforces this.
 */
package app.widget.core;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.util.Util;

import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

@RequiresApi(Build.VERSION_CODES.KITKAT)
public class SizeConfigStrategy implements LruPoolStrategy {
    /**
     * Candidate configs for an ARGB_8888 request, in the order they are tried: ARGB_8888 first,
     * then bitmaps whose config is null, then RGBA_F16 on API 26 and above.
     */
    public static final Bitmap.Config[] defaultConfigs =
            Build.VERSION.SDK_INT >= 26
                    ? new Bitmap.Config[]{Bitmap.Config.ARGB_8888, null, Bitmap.Config.RGBA_F16}
                    : new Bitmap.Config[]{Bitmap.Config.ARGB_8888, null};
    public static final Bitmap.Config[] configsCopy;

    /**
     * Requests for these configs only reuse bitmaps of exactly the same config.
     */
    public static final Bitmap.Config[] rgb565Configs = new Bitmap.Config[]{Bitmap.Config.RGB_565};

    public static final Bitmap.Config[] argb4444Configs = new Bitmap.Config[]{Bitmap.Config.ARGB_4444};

    public static final Bitmap.Config[] alpha8Configs = new Bitmap.Config[]{Bitmap.Config.ALPHA_8};

    /**
     * Keys are recycled through this pool, so a lookup does not allocate a new key every time.
     */
    public final KeyPool keyPool = new KeyPool();
    public final GroupedLinkedMap<BitmapKey, Bitmap> groupedMap = new GroupedLinkedMap<BitmapKey, Bitmap>();
    /**
     * For each config, maps byte size to the number of pooled bitmaps of that size; a TreeMap
     * gives ordered ceilingKey lookups. A null config is a key of its own.
     */
    public final Map<Bitmap.Config, NavigableMap<Integer, Integer>> sortedSizes = new HashMap<Bitmap.Config, NavigableMap<Integer, Integer>>();

    static {
        // RGBA_F16 lookups share the default config array
        configsCopy = defaultConfigs;
    }

    public static String createKey(int size, Bitmap.Config config) {
        return StringDecoder.decode("") + size + StringDecoder.decode("") + config + StringDecoder.decode("");
    }

    @Override
    public void put(Bitmap bitmap) {
        // The size is the bitmap's allocated byte count, not width times height, so a reconfigured
        // bitmap is filed under its full capacity.
        int size = Util.getBitmapByteSize(bitmap);

        BitmapKey key = (BitmapKey) keyPool.get(size, bitmap.getConfig());

        groupedMap.put(key, bitmap);

        NavigableMap<Integer, Integer> sizes = getSizesForConfig(bitmap.getConfig());
        Integer current = sizes.get(key.size);
        // The count goes up by one per bitmap. For example, putting two 40000-byte ARGB_8888
        // bitmaps leaves {40000=2} for ARGB_8888.
        sizes.put(key.size, current == null ? 1 : current + 1);
    }

    @Nullable
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // The key starts out as the exact request and is only replaced if a larger or differently
        // configured bitmap fits.
        int size = Util.getBitmapByteSize(width, height, config);
        BitmapKey key = (BitmapKey) keyPool.acquire();
        key.size = size;
        key.config = config;

        Bitmap.Config[] configs;
        if (Build.VERSION.SDK_INT >= 26 && Bitmap.Config.RGBA_F16.equals(config)) {

            configs = configsCopy;
        } else {

            switch (config) {
                case ARGB_8888:
                    configs = defaultConfigs;
                    break;
                case RGB_565:
                    configs = rgb565Configs;
                    break;
                case ARGB_4444:
                    configs = argb4444Configs;
                    break;
                case ALPHA_8:
                    configs = alpha8Configs;
                    break;
                default:
                    configs = new Bitmap.Config[]{config};
                    break;
            }
        }

        for (Bitmap.Config possibleConfig : configs) {
            // Finds the smallest pooled size that is at least the requested size, looking only at
            // this candidate config.
            Integer possibleSize = getSizesForConfig(possibleConfig).ceilingKey(size);
            // A fit may be at most eight times the request. For example, a 100x100 ARGB_8888
            // request needs 40000 bytes, so a 48000-byte bitmap fits but a 400000-byte one does
            // not.
            if (possibleSize != null && possibleSize <= size * 8) {
                // The key is swapped only when the size or config differs from the request. The
                // config comparison is null-safe, since the null candidate has to match only a
                // null request.
                if (possibleSize != size
                        || (possibleConfig == null
                        ? config != null
                        : !possibleConfig.equals(config))) {
                    // The unused request key goes back to the pool before the key for the fitting
                    // bitmap is taken.
                    keyPool.release(key);
                    key = (BitmapKey) keyPool.get(possibleSize, possibleConfig);
                }

                // The first candidate config with a fitting size wins; later configs are not
                // tried.
                break;
            }
        }

        // If no fit was found, the key is still the exact request, and this lookup returns null
        // when nothing was pooled under it.
        Bitmap result = groupedMap.get(key);
        if (result != null) {
            // The count comes down before the bitmap is handed out, so the next ceilingKey cannot
            // offer a size that has no bitmap left.
            decrementSize(key.size, result);

            // reconfigure is given a concrete config, so a bitmap whose getConfig() is null is
            // reshaped as ARGB_8888.
            Bitmap.Config expectedConfig = result.getConfig() != null ? result.getConfig() : Bitmap.Config.ARGB_8888;
            result.reconfigure(width, height, expectedConfig);
        }
        return result;
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public String getKey(int width, int height, Bitmap.Config config) {
        int size = Util.getBitmapByteSize(width, height, config);
        return createKey(size, config);
    }

    @Override
    public String getBitmapString(Bitmap bitmap) {
        int size = Util.getBitmapByteSize(bitmap);
        return createKey(size, bitmap.getConfig());
    }

    @Override
    @Nullable
    public Bitmap removeLast() {
        // Evicts the bitmap groupedMap treats as last, then lowers its size count, so the counts
        // still match the bitmaps that are left.
        Bitmap removed = groupedMap.removeLast();
        if (removed != null) {
            int removedSize = Util.getBitmapByteSize(removed);
            decrementSize(removedSize, removed);
        }
        return removed;
    }

    @Override
    public String toString() {
        StringBuilder sizesString = new StringBuilder();
        sizesString.append(StringDecoder.decode(""))
                .append(groupedMap)
                .append(StringDecoder.decode(""));
        for (Map.Entry<Bitmap.Config, NavigableMap<Integer, Integer>> sizeEntry : sortedSizes.entrySet()) {
            sizesString
                    .append(sizeEntry.getKey())
                    .append('[')
                    .append(sizeEntry.getValue())
                    .append(StringDecoder.decode(""));
        }
        // The trim only happens when the loop ran, so an empty map leaves the header text
        // untouched.
        if (!sortedSizes.isEmpty()) {
            sizesString.replace(sizesString.length() - 2, sizesString.length(), "");
        }
        return StringBuilderUtil.appendAndBuild("", sizesString);
    }

    public final NavigableMap<Integer, Integer> getSizesForConfig(Bitmap.Config config) {
        // Creates the size map for a config the first time it is seen, so callers never get null
        // back.
        NavigableMap<Integer, Integer> sizes = sortedSizes.get(config);
        if (sizes == null) {
            sizes = new TreeMap<Integer, Integer>();
            sortedSizes.put(config, sizes);
        }
        return sizes;
    }

    public final void decrementSize(Integer removedSize, Bitmap removed) {
        NavigableMap<Integer, Integer> sizes = getSizesForConfig(removed.getConfig());
        Integer current = sizes.get(removedSize);
        // A missing count means the map and the counts have gone out of step; the exception
        // message includes the whole pool state to help trace it.
        if (current == null) {
            throw new NullPointerException(
                    StringDecoder.decode("") + removedSize
                            + StringDecoder.decode("")
                            + getBitmapString(removed)
                            + StringDecoder.decode("")
                            + this);
        }
        // At a count of one the size is removed entirely rather than kept at zero, because
        // ceilingKey must never return an empty size.
        if (current == 1) {
            sizes.remove(removedSize);
        } else {
            sizes.put(removedSize, current - 1);
        }
    }

    @VisibleForTesting
    public static final class BitmapKey implements Poolable {
        public final KeyPool pool;
        public int size;
        public Bitmap.Config config;

        public BitmapKey(KeyPool pool) {
            this.pool = pool;
        }

        @Override
        public void invoke() {
            // Returns this key to its own pool for reuse.
            pool.release(this);
        }

        @Override
        public boolean equals(Object o) {
            while (true) {
                if (o instanceof BitmapKey) {
                    BitmapKey other = (BitmapKey) o;
                    // Keys are equal when both size and config match, with null configs equal to
                    // each other; this is what lets groupedMap find bitmaps by value.
                    if (size != other.size || !Util.bothNullOrEqual(config, other.config)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = size;
            // Consistent with equals. For example, size 40000 with a null config hashes to 31 *
            // 40000 = 1240000.
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return SizeConfigStrategy.createKey(size, config);
        }
    }

    @VisibleForTesting
    public static class KeyPool extends ObjectPool {

        @Override
        public Poolable create() {
            return new BitmapKey(this);
        }

        public BitmapKey get(int size, Bitmap.Config config) {
            // Both fields are overwritten because a recycled key still carries the values from its
            // last use.
            BitmapKey result = (BitmapKey) acquire();
            result.size = size;
            result.config = config;
            return result;
        }
    }
}
