/*
 * Looks up constructors, fields and methods on a given class by invoking Method objects of Class
 * that the static initializer fetched once. When that direct path is unavailable, throws or yields
 * null, each getter falls back to ReflectCache. The fallback result, which may itself be null, is
 * returned as ReflectCache gives it.
 */
package com.bytedance.pangle.reflect.lookup;

import app.widget.core.StringDecoder;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.reflect.cache.ReflectCache;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectLookup {
    public static Method declaredMethodLookup;
    public static Method declaredFieldLookup;
    public static Method declaredConstructorLookup;
    public static Method nameLookup;

    static {
        try {
            // The four lookups are fetched in this order, and an exception skips all the rest: a
            // failure leaves the failing entry and every later one null. For any null entry, the
            // matching getter goes straight to ReflectCache.
            declaredFieldLookup = Class.class.getDeclaredMethod(StringDecoder.decode(""), String.class);
            declaredMethodLookup = Class.class.getDeclaredMethod(StringDecoder.decode(""), String.class, Class[].class);
            declaredConstructorLookup = Class.class.getDeclaredMethod(StringDecoder.decode(""), Class[].class);
            nameLookup = Class.class.getDeclaredMethod(StringDecoder.decode(""), String.class);
        } catch (Throwable e) {
            ZeusLogger.errReport(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    public static Constructor getConstructor(Class<?> clazz, Class<?>... parameterTypes) {
        Constructor constructor = null;
        if (declaredConstructorLookup != null) {
            try {
                // The Class[] is wrapped in an Object[] so invoke passes it as the single array
                // argument instead of spreading its elements as separate arguments.
                constructor = (Constructor) declaredConstructorLookup.invoke(clazz, new Object[]{parameterTypes});
            } catch (Throwable e) {
                ZeusLogger.w(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(String.format(StringDecoder.decode(""), clazz.getName(), 1)).toString(), e);
            }
        }

        // Unlike the field and method getters, a directly found constructor is returned without
        // being made accessible here.
        if (constructor != null) {
            return constructor;
        }

        return ReflectCache.getConstructor(clazz, parameterTypes);
    }

    public static Field getField(Class<?> clazz, String fieldName) {
        Field field = null;
        if (declaredFieldLookup != null) {
            try {
                field = (Field) declaredFieldLookup.invoke(clazz, fieldName);
                if (field != null) {
                    // Only results from the direct path are marked accessible in this class.
                    field.setAccessible(true);
                }
            } catch (Throwable e) {
                ZeusLogger.w(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(String.format(StringDecoder.decode(""), clazz.getName(), fieldName)).toString(), e);
            }
        }

        if (field != null) {
            return field;
        }

        return ReflectCache.getField(clazz, fieldName);
    }

    public static Method getMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        Method method = null;
        if (declaredMethodLookup != null) {
            try {
                // The name and the parameter array go in as two arguments, matching the (String,
                // Class[]) signature fetched at load time. A null parameterTypes is passed through
                // unchanged.
                method = (Method) declaredMethodLookup.invoke(clazz, methodName, parameterTypes);
                if (method != null) {
                    method.setAccessible(true);
                }
            } catch (Throwable e) {
                ZeusLogger.w(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(String.format(StringDecoder.decode(""), clazz.getName(), methodName)).toString(), e);
            }
        }

        if (method != null) {
            return method;
        }

        return ReflectCache.getMethod(clazz, methodName, parameterTypes);
    }

}
