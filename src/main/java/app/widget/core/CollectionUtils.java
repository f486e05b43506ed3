/*
 * List and map helpers that check their arguments for null through Preconditions before doing any
 * work. Empty results are the shared EmptyList.INSTANCE and single-element results come from
 * CommonUtils.singletonList. Larger results are ArrayLists, so callers must not assume that
 * results from toList or listOf can be modified. toList reuses toMutableList for plain iterables
 * that are not collections.
 */
package app.widget.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

public class CollectionUtils {
    @NotNull
    public static final <T> List<T> listOf(@NotNull T... tArr) {
        Preconditions.requireNonNullWithMessage(tArr, StringDecoder.decode(""));
        // An empty varargs array gives the shared empty list rather than a wrapper over the array.
        return tArr.length > 0 ? CommonUtils.asList(tArr) : EmptyList.INSTANCE;
    }

    @NotNull
    public static final <T> List<T> toMutableList(@NotNull Iterable<? extends T> iterable) {
        Preconditions.requireNonNullWithMessage(iterable, StringDecoder.decode(""));
        // Collections are copied in one step, while other iterables are walked item by item.
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            Preconditions.requireNonNullWithMessage(collection, StringDecoder.decode(""));
            return new ArrayList(collection);
        }
        ArrayList list = new ArrayList();
        Iterable<? extends T> source = iterable;
        Preconditions.requireNonNullWithMessage(source, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(list, StringDecoder.decode(""));
        for (T item : source) {
            list.add(item);
        }
        return (List) list;
    }

    @NotNull
    public static final <T> List<T> toList(@NotNull Iterable<? extends T> iterable) {
        List list;
        Preconditions.requireNonNullWithMessage(iterable, StringDecoder.decode(""));
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            // Size picks the result: 0 gives EmptyList, 1 gives a singleton, and 2 or more gives
            // an ArrayList copy. For example, a set of three strings becomes a new three-element
            // ArrayList.
            switch (collection.size()) {
                case 0:
                    list = (List) EmptyList.INSTANCE;
                    break;
                case 1:
                    // Lists are read by index, and other collections take the first element of
                    // their iterator.
                    Object first = iterable instanceof List ? ((List) iterable).get(0) : iterable.iterator().next();
                    list = CommonUtils.singletonList(first);
                    break;
                default:
                    Preconditions.requireNonNullWithMessage(collection, StringDecoder.decode(""));
                    list = new ArrayList(collection);
                    break;
            }
            return list;
        }
        // Non-collection iterables are first drained into an ArrayList, whose size then picks the
        // same three cases. For two or more items, that list itself is returned rather than a
        // copy.
        List mutableList = toMutableList(iterable);
        Preconditions.requireNonNullWithMessage(mutableList, StringDecoder.decode(""));
        ArrayList arrayList = (ArrayList) mutableList;
        switch (arrayList.size()) {
            case 0:
                list = (List) EmptyList.INSTANCE;
                break;
            case 1:
                Object onlyItem = arrayList.get(0);
                list = CommonUtils.singletonList(onlyItem);
                break;
            default:
                list = mutableList;
                break;
        }
        return list;
    }

    @NotNull
    public static final <K, V, M extends Map<? super K, ? super V>> M toMap(@NotNull Iterable<? extends Pair3<? extends K, ? extends V>> iterable, @NotNull M m) {
        Preconditions.requireNonNullWithMessage(iterable, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(m, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(m, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(iterable, StringDecoder.decode(""));
        // Pairs are put in iteration order, so a later pair with the same key overwrites the
        // earlier value; the map that was passed in is returned filled.
        for (Pair3<? extends K, ? extends V> pair3 : iterable) {
            m.put(pair3.first, pair3.second);
        }
        return m;
    }
}
