/*
 * Builds a Map from a JSON object value. It picks a concrete map class from the target type, then
 * converts every entry's name and value with JsonDeserializer to the target's two type arguments.
 */
package app.widget.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** A JSON object read as a Map, keys and values converted to the declared type arguments. */
public final class MapConverter implements ValueDeserializer {

    @Override
    public Object deserialize(Object value, Type target) {
        // Any other value type gives null rather than an exception.
        if (!(value instanceof org.json.alipay.b)) return null;
        org.json.alipay.b jsonObject = (org.json.alipay.b) value;
        Class<?> clazz = AppUtils.getRawClass(target);
        Map<Object, Object> map;
        // Targets such as Map, AbstractMap or Object get a HashMap, and SortedMap or NavigableMap
        // get a TreeMap. Any other class needs a public no-arg constructor, or an
        // IllegalArgumentException naming it is thrown.
        if (clazz.isAssignableFrom(HashMap.class)) {
            map = new HashMap<>();
        } else if (clazz.isAssignableFrom(TreeMap.class)) {
            map = new TreeMap<>();
        } else {
            try {
                //noinspection unchecked
                map = (Map<Object, Object>) clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(clazz.getName());
            }
        }
        // A raw Map target has no type arguments to convert with, so it is rejected even though a
        // map was already made.
        if (!(target instanceof ParameterizedType)) {
            throw new IllegalArgumentException(target.toString());
        }
        Type[] typeArguments = ((ParameterizedType) target).getActualTypeArguments();
        for (Iterator<String> names = jsonObject.a(); names.hasNext(); ) {
            String name = names.next();
            // A repeated converted key overwrites the earlier entry, and with a TreeMap the
            // converted keys must be mutually comparable.
            map.put(JsonDeserializer.convert(name, typeArguments[0]),
                    JsonDeserializer.convert(jsonObject.a(name), typeArguments[1]));
        }
        return map;
    }

    @Override
    public boolean supports(Class<?> type) {
        return Map.class.isAssignableFrom(type);
    }
}
