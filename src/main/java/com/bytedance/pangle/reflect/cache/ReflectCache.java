/*
 * Caches reflective lookups of constructors, fields and methods, keyed by strings built from the
 * class name, the member name and the parameter type names. Each getter first reads its map under
 * that map's lock, makes a hit accessible and returns it. On a miss it asks ReflectResolver and
 * stores only non-null results, so a lookup that failed is tried again on every call. Any
 * throwable from the resolver is logged and turned into a null return.
 */
package com.bytedance.pangle.reflect.cache;

import app.widget.core.StringDecoder;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FieldUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class ReflectCache {
    /**
     * These maps are public and shared, and they are plain HashMaps; every access in this class
     * locks the map itself, so outside code that touches them must lock the same map to stay
     * consistent with these getters.
     */
    public static Map<String, Field> fieldCache = new HashMap<>();
    public static Map<String, Method> methodCache = new HashMap<>();
    public static Map<String, Constructor> constructorCache = new HashMap<>();
    public static Map<String, Class> classCache = new HashMap<>();

    static {
        try {
            // Resets a static field of the resolver when this class is loaded.
            FieldUtils.writeField(ReflectResolver.class, StringDecoder.decode(""), null);
            ZeusLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Exception e) {
            ZeusLogger.errReport(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }

    }

    public static Constructor getConstructor(Class<?> clazz, Class<?>... parameterTypes) {
        // Constructors use the same key format as methods, with a decoded constant in the
        // member-name slot.
        String key = buildKey(clazz, StringDecoder.decode(""), parameterTypes);

        Constructor constructor;
        // Only the map access is locked, not the resolve; two threads that miss at the same time
        // may both resolve and both put, and the later entry replaces the earlier one under the
        // same key.
        synchronized (constructorCache) {
            constructor = constructorCache.get(key);
        }
        if (constructor != null) {
            // The flag is checked on every hit, so an entry whose accessible flag was cleared
            // after caching is still returned accessible.
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            return constructor;
        }

        try {
            // A null result is returned but not cached, so the next call for the same key resolves
            // again.
            constructor = ReflectResolver.getConstructor(clazz, parameterTypes);
            if (constructor != null) {
                synchronized (constructorCache) {
                    constructorCache.put(key, constructor);
                }
            }
            return constructor;
        } catch (Throwable e) {
            ZeusLogger.w(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(String.format(StringDecoder.decode(""), clazz.getName())).toString(), e);
            return null;
        }
    }

    public static Field getField(Class<?> clazz, String fieldName) {
        // Field keys are the class name, a decoded separator and the field name, with no type
        // part, so fields are told apart only by the class passed in and the name.
        String key = clazz.getName() + StringDecoder.decode("") + fieldName;

        Field field;
        synchronized (fieldCache) {
            field = fieldCache.get(key);
        }
        if (field != null) {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return field;
        }

        try {
            field = ReflectResolver.getField(clazz, fieldName);

            if (field != null) {
                synchronized (fieldCache) {
                    fieldCache.put(key, field);
                }
            }
            return field;
        } catch (Throwable e) {
            ZeusLogger.w(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(String.format(StringDecoder.decode(""), clazz.getName(), fieldName)).toString(), e);
            return null;
        }
    }

    public static Method getMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        String key = buildKey(clazz, methodName, parameterTypes);

        Method method;
        synchronized (methodCache) {
            method = methodCache.get(key);
        }
        if (method != null) {
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return method;
        }

        try {
            method = ReflectResolver.getMethod(clazz, methodName, parameterTypes);

            if (method != null) {
                synchronized (methodCache) {
                    methodCache.put(key, method);
                }
            }
            return method;
        } catch (Throwable e) {
            ZeusLogger.w(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(String.format(StringDecoder.decode(""), clazz.getName(), methodName)).toString(), e);
            return null;
        }
    }

    /**
     * Appends the class name, a separator, the member name, then each parameter type name followed
     * by the separator. For example, String.class, "foo" and int.class give java.lang.String,
     * separator, foo, int, separator. With null or empty parameterTypes, java.lang.Void's name is
     * appended instead, so those two cases share one key.
     */
    public static String buildKey(Class<?> clazz, String method, Class<?>... parameterTypes) {
        StringBuilder builder = new StringBuilder();
        builder.append(clazz.getName()).append(StringDecoder.decode("")).append(method);
        if (parameterTypes != null && parameterTypes.length > 0) {
            for (Class<?> paramClazz : parameterTypes) {
                builder.append(paramClazz.getName()).append(StringDecoder.decode(""));
            }
        } else {
            builder.append(Void.class.getName());
        }

        return builder.toString();
    }
}
