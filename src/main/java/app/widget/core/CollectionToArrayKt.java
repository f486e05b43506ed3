/*
 * Copies a collection's elements into an Object array while tolerating a collection whose size
 * changes during iteration. Both methods size the array from size(), fill it from the iterator,
 * grow it by about half when more elements arrive than expected, and trim it when fewer arrive.
 * collectionToArray returns either a new array or the shared empty one. collectionToArrayInto
 * reuses the caller's array when it is large enough and writes null after the last element when
 * room remains.
 */
package app.widget.core;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollectionToArrayKt {
    @JvmName(name = "toArray")
    @NotNull
    public static final Object[] collectionToArray(@NotNull Collection<?> collection) {
        Preconditions.requireParameterNonNull(collection, StringDecoder.decode(""));
        int capacity = collection.size();
        if (capacity == 0) {
            // An empty collection gets the shared zero-length array, so callers do not receive a
            // distinct instance.
            return EMPTY_ARRAY;
        }
        Iterator<?> iterator = collection.iterator();
        // size() can be stale; an iterator with nothing to yield also gets the empty array.
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY;
        }
        Object[] result = new Object[capacity];
        int i = 0;
        while (true) {
            result[i++] = iterator.next();
            if (i >= result.length) {
                if (!iterator.hasNext()) {
                    return result;
                }
                // Grows by about 1.5 times: with i = 10 the new capacity is 31 >>> 1 = 15. The
                // unsigned shift keeps the result positive even when i*3+1 wraps past
                // Integer.MAX_VALUE.
                int newCapacity = (i * 3 + 1) >>> 1;
                // If growth does not exceed i, the capacity is clamped to 2147483645, and an array
                // already full at that size throws OutOfMemoryError instead of growing.
                if (newCapacity <= i) {
                    // overflow
                    if (i >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                    newCapacity = 2147483645;
                }
                result = Arrays.copyOf(result, newCapacity);
                Preconditions.requireState(result, StringDecoder.decode(""));
            } else {
                // When fewer elements arrive than size() reported, the array is trimmed to the i
                // elements actually read; for example, size 5 with 3 yielded returns length 3.
                if (!iterator.hasNext()) {
                    // collection was shrunk during iteration
                    result = Arrays.copyOf(result, i);
                    Preconditions.requireState(result, StringDecoder.decode(""));
                    return result;
                }
            }
        }
    }

    @JvmName(name = "toArray")
    @NotNull
    public static final Object[] collectionToArrayInto(@NotNull Collection<?> collection, @Nullable Object[] array) {
        Preconditions.requireParameterNonNull(collection, StringDecoder.decode(""));
        int size = collection.size();

        // With no elements the caller's array is returned, with slot 0 set to null if it has any
        // slots.
        if (size == 0) {
            if (array.length > 0) array[0] = null;
        } else {
            Iterator<?> iterator = collection.iterator();
            if (iterator.hasNext()) {
                // The caller's array is reused when it holds at least size elements; otherwise a
                // new array of the same component type and exactly size long is made, so a
                // String[] argument yields a String[].
                Object[] result = size <= array.length ? array :
                        (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
                if (result == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                int i = 0;
                while (true) {
                    result[i++] = iterator.next();
                    if (i >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        // Same 1.5-times growth and clamp as in collectionToArray.
                        int newCapacity = (i * 3 + 1) >>> 1;
                        if (newCapacity <= i) {
                            // overflow
                            if (i >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                            newCapacity = 2147483645;
                        }
                        result = Arrays.copyOf(result, newCapacity);
                        Preconditions.requireState(result, StringDecoder.decode(""));
                    } else {
                        if (!iterator.hasNext()) {
                            // collection was shrunk during iteration
                            if (result == array) {
                                array[i] = null;
                                return array;
                            }
                            // Only a newly created array is trimmed to the elements read.
                            result = Arrays.copyOf(result, i);
                            Preconditions.requireState(result, StringDecoder.decode(""));
                            return result;
                        }
                    }
                }
            }
            // Reached when size() was positive but the iterator yielded nothing; handled like the
            // empty case.
            if (array.length > 0) array[0] = null;
        }
        return array;
    }

    /**
     * Shared zero-length result; with no slots it cannot be changed through any caller.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
}
