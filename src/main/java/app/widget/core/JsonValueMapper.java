/*
 * Null maps to null. Converters are tried in list order, and one that is not a ValueConverter is
 * passed over, so the first serializing match wins even if a later one also supports the class.
 */
package app.widget.core;

/**
 * The JSON form of a value: the first converter of JsonDeserializer.CONVERTERS that also serializes and supports
 * the value's class makes it; a value none supports is already a JSON value and is kept.
 */
public final class JsonValueMapper {

    private JsonValueMapper() {
    }

    public static Object map(Object value) {
        if (value == null) {
            return null;
        }
        for (ValueDeserializer converter : JsonDeserializer.CONVERTERS) {
            if (converter instanceof ValueConverter && ((ValueConverter) converter).supports(value.getClass())) {
                return ((ValueConverter) converter).serialize(value);
            }
        }
        return value;
    }
}
