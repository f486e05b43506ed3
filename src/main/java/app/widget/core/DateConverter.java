/*
 * Deserializes text into a Date for Date targets only, parsing with DateFormats' shared format;
 * anything else gives null.
 */
package app.widget.core;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;

/** A JSON text read as a Date in the app's date format (DateFormats). */
public final class DateConverter implements ValueDeserializer {

    @Override
    public Object deserialize(Object value, Type target) {
        // Non-text values, null included, give null instead of an error.
        if (!(value instanceof String)) return null;
        try {
            // Unparseable text also ends as null, through the catch below.
            return DateFormats.localDateFormat.get().parse((String) value);
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public boolean supports(Class<?> type) {
        return type == Date.class;
    }
}
