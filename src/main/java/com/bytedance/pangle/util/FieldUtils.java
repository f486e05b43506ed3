/*
 * Looks a field up through ReflectResolver.getField and turns a null result into a
 * NoSuchFieldException that names the class and the field. It then reads an instance field or
 * writes a static one.
 */
package com.bytedance.pangle.util;

import com.bytedance.pangle.reflect.cache.ReflectResolver;

import java.lang.reflect.Field;

/**
 * Reads and writes fields by name, private ones and those of superclasses included.
 */
public final class FieldUtils {
    private static Field getField(Class<?> clazz, String name) throws NoSuchFieldException {
        Field field = ReflectResolver.getField(clazz, name);
        if (field == null) {
            throw new NoSuchFieldException(clazz.getName() + "." + name);
        }
        return field;
    }

    public static Object readField(Object target, String name) throws Exception {
        // The lookup uses the target's runtime class, so a null target throws NullPointerException
        // here.
        return getField(target.getClass(), name).get(target);
    }

    public static void writeField(Class<?> clazz, String name, Object value) throws Exception {
        // A null receiver is passed, so this works only for static fields.
        getField(clazz, name).set(null, value);
    }
}
