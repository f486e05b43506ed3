/*
 * Deserializer plugin for enum-typed targets, mapping a string to the constant of exactly that
 * name.
 */
package app.widget.core;

import java.lang.reflect.Type;

/** A JSON text read as the enum constant of that name. */
public final class EnumConverter implements ValueDeserializer {

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object deserialize(Object value, Type target) {
        // Non-strings give null, and an unknown name makes Enum.valueOf throw.
        return value instanceof String ? Enum.valueOf((Class) AppUtils.getRawClass(target), (String) value) : null;
    }

    @Override
    public boolean supports(Class<?> type) {
        return type.isEnum();
    }
}
