/*
 * Turns JSON text, or already-parsed JSON values, into objects of a requested type by trying an
 * ordered list of converters. fromJson trims the text and checks its prefix and suffix to wrap it
 * in org.json.alipay.a or b, or else passes the raw string on. convert then asks each converter
 * whose support check accepts the raw class of the type.
 */
package app.widget.core;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.b;

public final class JsonDeserializer {

    public static final <T> T convert(Object jsonObject, Type type) {
        T obj = null;
        // The first converter that supports the class and returns non-null wins. One that returns
        // null lets later converters try, and null comes back if none succeed.
        for (ValueDeserializer converter : CONVERTERS) {
            if (converter.supports(AppUtils.getRawClass(type))) {
                obj = (T) converter.deserialize(jsonObject, type);
                if (obj != null) break;
            }
        }
        return obj;
    }

    public static final Object fromJson(String json, Type type) {
        // Null or empty text returns null without consulting any converter.
        if (json != null && json.length() != 0) {
            json = json.trim();
            if (json.startsWith(StringDecoder.decode("XA==")) && json.endsWith(StringDecoder.decode("Wg=="))) {
                org.json.alipay.a jsonArray = new org.json.alipay.a(json);
                return convert(jsonArray, type);
            } else if (json.startsWith(StringDecoder.decode("fA==")) && json.endsWith(StringDecoder.decode("eg=="))) {
                b jsonObject = new b(json);
                return convert(jsonObject, type);
            } else {
                return convert(json, type);
            }
        }
        return null;
    }

    /**
     * Registration order is lookup order, so inserting a converter earlier changes which one
     * handles types that several converters support.
     */
    public static List<ValueDeserializer> CONVERTERS = new ArrayList<>();

    static {
        CONVERTERS.add(new PrimitiveConverter());
        CONVERTERS.add(new ArrayConverter());
        CONVERTERS.add(new DateLongAdapter());
        CONVERTERS.add(new MapConverter());
        CONVERTERS.add(new NumberConverter());
        CONVERTERS.add(new CollectionAdapter());
        CONVERTERS.add(new EnumConverter());
        CONVERTERS.add(new DateConverter());
    }
}
