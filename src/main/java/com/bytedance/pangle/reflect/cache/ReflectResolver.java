/*
 * Reflection helpers that find declared members, private ones included, and call setAccessible on
 * them so they can be used. Fields and methods are searched from the given class up through its
 * superclasses, and the first match is returned, or null if none is found. The constructor lookup
 * looks only at the class itself and throws when nothing matches.
 */
package com.bytedance.pangle.reflect.cache;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Finds a declared member in a class or its superclasses and makes it accessible; null if none.
 */
public final class ReflectResolver {
    public static Constructor getConstructor(Class<?> clazz, Class<?>... parameterTypes) throws NoSuchMethodException {
        Constructor<?> constructor = clazz.getDeclaredConstructor(parameterTypes);
        constructor.setAccessible(true);
        return constructor;
    }

    public static Field getField(Class<?> clazz, String fieldName) {
        // Walking getSuperclass is needed because getDeclaredField sees only one class at a time.
        // A field in a subclass hides a field with the same name higher up.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    public static Method getMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(methodName, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }
}
