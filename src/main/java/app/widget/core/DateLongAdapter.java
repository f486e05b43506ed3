/*
 * Turns any JSON Number into a Date for Date targets, dropping fractions through longValue; for
 * example, 1500.9 becomes 1500 ms after the epoch. Other values give null.
 */
package app.widget.core;

import java.lang.reflect.Type;
import java.util.Date;

/** A JSON number read as a Date (milliseconds since 1970). */
public final class DateLongAdapter implements ValueDeserializer {

    @Override
    public Object deserialize(Object value, Type target) {
        return value instanceof Number ? new Date(((Number) value).longValue()) : null;
    }

    @Override
    public boolean supports(Class<?> type) {
        return type == Date.class;
    }
}
