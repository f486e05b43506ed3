/*
 * Deserializer for Java array targets: a value of type org.json.alipay.a becomes a new array of
 * the target's component type.
 */
package app.widget.core;

import java.lang.reflect.Array;
import java.lang.reflect.Type;

/** A JSON array read as a Java array, each element converted to the component type. */
public final class ArrayConverter implements ValueDeserializer {

    @Override
    public Object deserialize(Object value, Type target) {
        // Any other value, including null, gives null rather than an exception.
        if (!(value instanceof org.json.alipay.a)) return null;
        org.json.alipay.a jsonArray = (org.json.alipay.a) value;
        Class<?> componentType = AppUtils.getRawClass(target).getComponentType();
        // The array is sized by jsonArray.a() and then filled slot by slot, each element converted
        // by JsonDeserializer.convert to the component type, so nested arrays and objects recurse.
        Object array = Array.newInstance(componentType, jsonArray.a());
        for (int i = 0; i < jsonArray.a(); i++) {
            Array.set(array, i, JsonDeserializer.convert(jsonArray.a(i), componentType));
        }
        return array;
    }

    @Override
    public boolean supports(Class<?> type) {
        // Claims every array class, so this converter is only picked for array targets.
        return type.isArray();
    }
}
