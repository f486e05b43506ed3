/*
 * Recycles int[] and byte[] arrays up to a byte budget, evicting through pool.removeLast() once
 * over it. pool holds the arrays keyed by length and type. sizeCounts keeps a sorted count per
 * length, so get() can find the smallest pooled length that fits. size tracks the bytes currently
 * held. Every add and removal must update pool, sizeCounts and size together, or decrementSize
 * throws. The public methods synchronize on the pool.
 */
package app.widget.core;

import android.util.Log;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public final class LruArrayPool implements ArrayPool {
    /**
     * The budget in bytes; any single array larger than half of it is never pooled.
     */
    public final int maxSize;
    /**
     * The bytes currently held: element size times length, summed over all pooled arrays.
     */
    public int size;
    public final GroupedLinkedMap<PoolKey, Object> pool = new GroupedLinkedMap<>();
    public final KeyPool keyPool = new KeyPool();
    /**
     * Maps each array class to a map from length to the count of pooled arrays of that length. A
     * length is removed once its count reaches zero.
     */
    public final Map<Class<?>, NavigableMap<Integer, Integer>> sizeCounts = new HashMap();
    /**
     * Caches one adapter per array class, created on first use by getPool.
     */
    public final Map<Class<?>, ArrayAdapter<?>> pools = new HashMap();

    public LruArrayPool(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public synchronized <T> T getExact(int size, Class<T> arrayClass) {
        // Exact lookup: only an array of exactly this length is reused; otherwise a new one is
        // made.
        PoolKey key = (PoolKey) this.keyPool.acquire();
        key.length = size;
        key.type = arrayClass;
        return (T) getFromPool(key, arrayClass);
    }

    @Override
    public synchronized <T> T get(int size, Class<T> arrayClass) {
        NavigableMap<Integer, Integer> sizeMap = getSizeMap(arrayClass);
        PoolKey key;
        Integer possibleSize = (Integer) sizeMap.ceilingKey(size);
        // A larger pooled array may be reused when the pool is at most half full or the array is not too large
        boolean mayFillRequest = false;
        if (possibleSize != null) {
            int i = this.size;
            // Testing i == 0 first keeps the division away from zero. For example, with maxSize 4
            // MB and 1 MB held, 4/1 ≥ 2, so any larger pooled length qualifies. With 3 MB held,
            // the quotient is 1, so a 100-length request may take a pooled 800 but not 801.
            if (i == 0 || this.maxSize / i >= 2 || possibleSize.intValue() <= size * 8) {
                mayFillRequest = true;
            }
        }
        if (mayFillRequest) {
            // The key carries the pooled length, so the caller may receive an array longer than it
            // asked for.
            key = this.keyPool.get(possibleSize.intValue(), arrayClass);
        } else {
            key = (PoolKey) this.keyPool.acquire();
            key.length = size;
            key.type = arrayClass;
        }
        return (T) getFromPool(key, arrayClass);
    }

    @Override
    public synchronized <T> void put(T array) {
        T t = array;
        Class aClass = t.getClass();
        ArrayAdapter pool = getPool(aClass);
        int length = pool.getLength(t);
        // This is the array's total byte count; for example, element size 4 and length 256 give
        // 1024.
        int elementSizeInBytes = pool.getElementSize() * length;
        // Arrays over half the budget are not kept, and the caller's array is simply dropped.
        if (elementSizeInBytes <= this.maxSize / 2) {
            PoolKey key = this.keyPool.get(length, aClass);
            this.pool.put(key, t);
            NavigableMap sizeMap = getSizeMap(aClass);
            Integer valueOf = (Integer) sizeMap.get(Integer.valueOf(key.length));
            // Increments the count for this length, starting at 1 for a length not seen before.
            sizeMap.put(Integer.valueOf(key.length), Integer.valueOf(valueOf == null ? 1 : valueOf.intValue() + 1));
            this.size += elementSizeInBytes;
            // Adding may push size over maxSize, so eviction runs right away.
            evictTo(this.maxSize);
        }
    }

    @Override
    @Deprecated
    public <T> void put(T array, Class<T> arrayClass) {
        // The class argument is ignored; the class is taken from the array itself.
        put(array);
    }

    @Override
    public synchronized void clearMemory() {
        evictTo(0);
    }

    @Override
    public synchronized void trimMemory(int level) {
        // Level 40 and above clears everything. Levels 20 to 39, and level 15, shrink the pool to
        // half the budget. All other levels do nothing.
        if (level >= 40) {
            clearMemory();
        } else if (level >= 20 || level == 15) {
            evictTo(this.maxSize / 2);
        }
    }

    public final <T> T getFromPool(PoolKey key, Class<T> arrayClass) {
        ArrayAdapter pool = getPool(arrayClass);
        // A hit leaves the pool, so its bytes and its length count are subtracted here.
        Object result = this.pool.get(key);
        if (result != null) {
            this.size -= pool.getElementSize() * pool.getLength(result);
            decrementSize(pool.getLength(result), arrayClass);
        }
        if (result == null) {
            if (Log.isLoggable(pool.getTag(), 2)) {
                String tag = pool.getTag();
                Log.v(tag, StringDecoder.decode("") + key.length + StringDecoder.decode(""));
            }
            // A miss allocates a new array of the key's length and leaves the pool unchanged.
            result = pool.newArray(key.length);
        }
        return (T) result;
    }

    public final <T> ArrayAdapter<T> getPool(Class<T> arrayClass) {
        ArrayAdapter result = (ArrayAdapter) this.pools.get(arrayClass);
        if (result == null) {
            // Only int[] and byte[] are supported; any other class throws
            // IllegalArgumentException. An adapter is cached after it is first created.
            if (arrayClass.equals(int[].class)) {
                result = new IntArrayAdapter();
            } else if (arrayClass.equals(byte[].class)) {
                result = new ByteArrayAdapter();
            } else {
                throw new IllegalArgumentException(StringDecoder.decode("") + arrayClass.getSimpleName());
            }
            this.pools.put(arrayClass, result);
        }
        return result;
    }

    public final void evictTo(int size) {
        // Removes arrays one at a time until size is at or below the target, so evictTo(0) empties
        // the pool.
        while (this.size > size) {
            Object evicted = this.pool.removeLast();
            // size and pool must agree: running out of arrays while size is still above the target
            // fails this check.
            Preconditions.checkNotNull(evicted);
            ArrayAdapter pool = getPool(evicted.getClass());
            this.size -= pool.getElementSize() * pool.getLength(evicted);
            decrementSize(pool.getLength(evicted), evicted.getClass());
            if (Log.isLoggable(pool.getTag(), 2)) {
                String tag = pool.getTag();
                Log.v(tag, StringDecoder.decode("") + pool.getLength(evicted));
            }
        }
    }

    public final NavigableMap<Integer, Integer> getSizeMap(Class<?> type) {
        // The first time a class is seen, an empty sorted map is created and stored, so callers
        // never get null.
        NavigableMap<Integer, Integer> result = (NavigableMap) this.sizeCounts.get(type);
        if (result != null) {
            return result;
        }
        NavigableMap<Integer, Integer> result2 = new TreeMap();
        this.sizeCounts.put(type, result2);
        return result2;
    }

    public final void decrementSize(int length, Class<?> type) {
        NavigableMap<Integer, Integer> sizes = getSizeMap(type);
        Integer current = (Integer) sizes.get(Integer.valueOf(length));
        if (current != null) {
            // A count of 1 removes the key entirely, so ceilingKey() never returns a length with
            // no arrays left.
            if (current.intValue() == 1) {
                sizes.remove(Integer.valueOf(length));
            } else {
                sizes.put(Integer.valueOf(length), Integer.valueOf(current.intValue() - 1));
            }
        } else {
            // A missing count means sizeCounts and pool no longer agree, and this is reported as a
            // NullPointerException.
            throw new NullPointerException(StringDecoder.decode("") + length
                    + StringDecoder.decode("") + this);
        }
    }

    /**
     * The lookup key of length and array class. Instances are recycled through KeyPool, and
     * invoke() returns one to it.
     */
    public static final class PoolKey implements Poolable {
        public final KeyPool keyPool;
        public int length;
        public Class<?> type;

        public PoolKey(KeyPool keyPool) {
            this.keyPool = keyPool;
        }

        @Override
        public void invoke() {
            this.keyPool.release(this);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof PoolKey)) {
                return false;
            }
            PoolKey other = (PoolKey) o;
            // Classes are compared by identity, and both fields must match.
            if (this.length == other.length && this.type == other.type) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash combines length times 31 with the class hash, so keys that are equal on
            // both fields hash alike.
            int result = this.length * 31;
            Class cls = this.type;
            return result + (cls != null ? cls.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            StringBuilderUtil.appendInt(builder, this.length, "");
            return builder.append(this.type).append('}').toString();
        }
    }

    public static final class KeyPool extends ObjectPool {
        @Override
        public Poolable create() {
            return new PoolKey(this);
        }

        /**
         * Takes a recycled or new key and overwrites both fields, so a reused key never carries
         * stale values.
         */
        public PoolKey get(int size, Class<?> arrayClass) {
            PoolKey result = (PoolKey) acquire();
            result.length = size;
            result.type = arrayClass;
            return result;
        }
    }
}
