/*
 * Looks up classes, calls methods and writes fields by name through reflection. Method calls go
 * through invoke, which walks from the given class up its superclasses and calls the first
 * declared method whose name and parameter count match. Field writes go through findField, which
 * walks the same chain. Class lookups and method calls return null on failure, while newInstance,
 * injectField and setField throw to their caller.
 */
package com.kwad.sdk.utils;

import com.kwad.sdk.core.log.Logger2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Reflection helpers: failures are logged and give null/false.
public final class ReflectUtils {

    public static Class<?> loadClass(String className, ClassLoader classLoader) {
        try {
            // initialize is false, so the class is loaded but its static initializers do not run
            // until its first use.
            return Class.forName(className, false, classLoader);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Class<?> forName(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean classExists(String className) {
        return forName(className) != null;
    }

    public static Object newInstance(String className) throws Exception {
        // Needs a no-argument constructor; any lookup or constructor failure is thrown to the
        // caller.
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    public static Object callStaticMethod(Class<?> cls, String methodName, Object... args) {
        return invoke(cls, null, methodName, args);
    }

    public static Object callStaticMethod(String className, String methodName, Object... args) {
        Class<?> cls = forName(className);
        return cls == null ? null : invoke(cls, null, methodName, args);
    }

    // Throws when the field cannot be set, so that the caller can take its fallback.
    public static void injectField(Object target, String fieldName, Object value) throws Exception {
        setField(target, fieldName, value);
    }

    public static Object callMethod(Object target, String methodName, Object... args) {
        if (target == null) {
            return null;
        }
        // A Class target is treated as a static call on that class, not as a call on the Class
        // object itself.
        if (target instanceof Class) {
            return invoke((Class<?>) target, null, methodName, args);
        }
        return invoke(target.getClass(), target, methodName, args);
    }

    private static Object invoke(Class<?> cls, Object target, String methodName, Object[] args) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // Only name and argument count are compared. With two overloads of the same arity,
                // whichever getDeclaredMethods lists first is called. An argument of the wrong
                // type then makes invoke throw, which is logged and gives null.
                if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                    try {
                        method.setAccessible(true);
                        // A null target works only for static methods; setAccessible lets private
                        // ones be called.
                        return method.invoke(target, args);
                    } catch (Throwable t) {
                        Logger2.printStackTraceOnly(t);
                        return null;
                    }
                }
            }
        }
        // No matching method anywhere in the chain also gives null, without any logging.
        return null;
    }

    private static Field findField(Class<?> cls, String fieldName) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                // Made accessible here, which is why setField can write a private field without
                // doing it again.
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    public static Object getFieldValue(Field field, Object target) throws IllegalAccessException {
        field.setAccessible(true);
        return field.get(target);
    }

    public static void setFieldValue(Field field, Object target, Object value) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(target, value);
    }

    public static void setField(Object target, String fieldName, Object value) throws Exception {
        Field field = findField(target.getClass(), fieldName);
        if (field == null) {
            throw new NoSuchFieldException(fieldName);
        }
        field.set(target, value);
    }
}
