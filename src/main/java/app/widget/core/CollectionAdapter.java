/*
 * Converts between a JSON array value and a Java Collection. deserialize picks a concrete
 * container from the declared target type, then converts each array element to the target's first
 * type argument through JsonDeserializer.convert. serialize runs each element of any Iterable
 * through JsonValueMapper.map and collects the results into an ArrayList. supports limits the
 * adapter to Collection subtypes.
 */
package app.widget.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.TreeSet;

/**
 * JSON ↔ {@link Collection} converter using element generics lookup.
 */
public final class CollectionAdapter implements ValueConverter, ValueDeserializer {

    // ---------------------------------------------------------------
    //  ValueDeserializer
    // ---------------------------------------------------------------

    @Override
    public final Object deserialize(Object value, Type target) {
        // Must be a JSON array
        if (!value.getClass().equals(org.json.alipay.a.class)) return null;

        // The raw class chooses the container below, while the full target keeps the type
        // arguments needed later for the element lookup.
        Class<?> clazz = AppUtils.getRawClass(target);
        org.json.alipay.a jsonArray = (org.json.alipay.a) value;

        // --- Create the container based on the declared type ---
        Collection<Object> collection;
        // Branches are tried in order and the first whose class accepts the candidate
        // implementation wins. AbstractCollection is matched by identity first, so it gets an
        // ArrayList instead of the HashSet branch it would also satisfy. A broad type such as
        // Collection or Set gets a HashSet, SortedSet gets a TreeSet, and List gets an ArrayList
        // once the three set checks fail.
        if (clazz == AbstractCollection.class) {
            collection = new ArrayList<>();
        } else if (clazz.isAssignableFrom(HashSet.class)) {
            collection = new HashSet<>();
        } else if (clazz.isAssignableFrom(LinkedHashSet.class)) {
            collection = new LinkedHashSet<>();
        } else if (clazz.isAssignableFrom(TreeSet.class)) {
            collection = new TreeSet<>();
        } else if (clazz.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList<>();
        } else if (clazz.isAssignableFrom(EnumSet.class)) {
            // EnumSet must be created with its element class, so that class is read here from the
            // first type argument.
            Type elementType = target instanceof ParameterizedType
                    ? ((ParameterizedType) target).getActualTypeArguments()[0] : Object.class;
            collection = EnumSet.noneOf((Class) elementType);
        } else {
            // Fallback: try to instantiate the declared class directly
            try {
                //noinspection unchecked
                collection = (Collection<Object>) clazz.newInstance();
            } catch (Exception e) {
                // Any other declared type must be a concrete class with an accessible no-argument
                // constructor; a failure is rethrown with the class name appended.
                throw new IllegalArgumentException(StringDecoder.decode("") + clazz.getName());
            }
        }

        // --- Resolve the element type from the first type argument ---
        if (!(target instanceof ParameterizedType)) {
            // A raw target is rejected only after the container is built, because elements cannot
            // be converted without a declared type argument.
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        Type elementType = ((ParameterizedType) target).getActualTypeArguments()[0];

        // --- Iterate and convert each element ---
        for (int i = 0; i < jsonArray.a(); i++) {
            Object element = jsonArray.a(i);
            // Elements are added in array order. In a set container, values that are equal after
            // conversion collapse into one, and a TreeSet reorders them by their natural order.
            collection.add(JsonDeserializer.convert(element, elementType));
        }

        return collection;
    }

    // ---------------------------------------------------------------
    //  ValueConverter — serialize
    // ---------------------------------------------------------------

    @Override
    public final Object serialize(Object instance) {
        ArrayList<Object> result = new ArrayList<>();
        // The result is always an ArrayList whatever the source collection, so a set's ordering
        // survives only as its iteration order.
        for (Object element : (Iterable<?>) instance) {
            result.add(JsonValueMapper.map(element));
        }
        return result;
    }

    @Override
    public final boolean supports(Class<?> type) {
        // Any Collection subtype matches, interfaces included.
        return Collection.class.isAssignableFrom(type);
    }
}
