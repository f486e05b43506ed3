/*
 * Converts a parsed number to the requested numeric type by widening or narrowing, and claims only
 * types whose boxed form is a Number.
 */
package app.widget.core;

import java.lang.reflect.Type;

/** A JSON number read as the declared number type (an int field given a long, and so on). */
public final class NumberConverter implements ValueDeserializer {

    @Override
    public Object deserialize(Object value, Type target) {
        // Non-numbers, null included, give null.
        if (!(value instanceof Number)) return null;
        Number number = (Number) value;
        Class<?> clazz = PrimitiveConverter.boxed(AppUtils.getRawClass(target));
        // Conversion follows Java's primitive narrowing: a Long 3000000000 read into an int gives
        // -1294967296.
        if (clazz == Integer.class) return number.intValue();
        if (clazz == Long.class) return number.longValue();
        if (clazz == Double.class) return number.doubleValue();
        if (clazz == Float.class) return number.floatValue();
        if (clazz == Short.class) return number.shortValue();
        if (clazz == Byte.class) return number.byteValue();
        // Other Number types, such as BigDecimal, pass only when the value already is one.
        return clazz.isInstance(value) ? value : null;
    }

    @Override
    public boolean supports(Class<?> type) {
        return Number.class.isAssignableFrom(PrimitiveConverter.boxed(type));
    }
}
