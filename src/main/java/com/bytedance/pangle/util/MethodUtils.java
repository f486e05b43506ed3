/*
 * Walks from the class up through its superclasses and takes the first declared method with the
 * right name and argument count, whatever its parameter types. It makes that method accessible and
 * invokes it with a null receiver.
 */
package com.bytedance.pangle.util;

import java.lang.reflect.Method;

/**
 * Calls a static method by name with the given arguments.
 */
public final class MethodUtils {
    public static Object invokeStaticMethod(Class<?> clazz, String name, Object... args) throws Exception {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // Among overloads with the same arity, the one getDeclaredMethods lists first
                // wins, and the JVM does not promise that order; the method must be static, since
                // no receiver is passed.
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    method.setAccessible(true);
                    return method.invoke(null, args);
                }
            }
        }
        // Reached only when no class in the chain declares a matching method.
        throw new NoSuchMethodException(clazz.getName() + "." + name);
    }
}
