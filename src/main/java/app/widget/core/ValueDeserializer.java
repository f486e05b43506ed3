/*
 * supports sees only the raw class, while deserialize gets the full Type with its generic
 * arguments.
 */
package app.widget.core;

import java.lang.reflect.Type;

/** Makes a value of a declared type out of a JSON value; JsonDeserializer asks each in turn. */
public interface ValueDeserializer {

    Object deserialize(Object value, Type target);

    boolean supports(Class<?> type);
}
