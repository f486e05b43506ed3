/*
 * Accepts a value only when it already has the declared type; nothing is converted.
 */
package app.widget.core;

import java.lang.reflect.Type;

import kotlin.jvm.JvmClassMappingKt;

/** A JSON string, number or boolean that already is of the declared (boxed) type is kept as it is. */
public final class PrimitiveConverter implements ValueDeserializer {

    @Override
    public Object deserialize(Object value, Type target) {
        // int is boxed to Integer before the check, so an Integer passes for an int target while a
        // Long gives null.
        return boxed(AppUtils.getRawClass(target)).isInstance(value) ? value : null;
    }

    @Override
    public boolean supports(Class<?> type) {
        return type == String.class || JvmClassMappingKt.getJavaPrimitiveType(JvmClassMappingKt.getKotlinClass(type)) != null;
    }

    static Class<?> boxed(Class<?> type) {
        return JvmClassMappingKt.getJavaObjectType(JvmClassMappingKt.getKotlinClass(type));
    }
}
