/*
 * Reads the pathList object inside both the host loader and a new DexClassLoader over the plugin
 * file. It copies both dexElements arrays into one new array, host entries first, and writes that
 * array into the host's pathList by reflection. A missing field or access failure propagates as an
 * exception and leaves the host array as it was.
 */
package com.kwad.library.solder.lib.ext;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;

import dalvik.system.DexClassLoader;

/**
 * 将插件 dex 的 dexElements 合并进宿主 ClassLoader
 */
public final class ReflectUtil {

    public static void mergeDexElements(ClassLoader loader, File dexFile) throws Exception {
        // The plugin's optimized output goes beside the file, the native path is null, and the
        // host loader is the parent; a file with no parent directory throws NullPointerException
        // here.
        DexClassLoader pluginLoader = new DexClassLoader(dexFile.getAbsolutePath(),
                dexFile.getParentFile().getAbsolutePath(), null, loader);
        Object hostList = getField(loader, "pathList");
        Object pluginList = getField(pluginLoader, "pathList");
        Object hostElements = getField(hostList, "dexElements");
        Object pluginElements = getField(pluginList, "dexElements");
        int hostLength = Array.getLength(hostElements);
        int pluginLength = Array.getLength(pluginElements);
        Object merged = Array.newInstance(hostElements.getClass().getComponentType(), hostLength + pluginLength);
        // With 3 host and 2 plugin elements, indices 0 to 2 hold the host ones and 3 to 4 the
        // plugin ones, so host classes are searched first.
        for (int i = 0; i < hostLength; i++) {
            Array.set(merged, i, Array.get(hostElements, i));
        }
        for (int i = 0; i < pluginLength; i++) {
            Array.set(merged, hostLength + i, Array.get(pluginElements, i));
        }
        findField(hostList.getClass(), "dexElements").set(hostList, merged);
    }

    private static Object getField(Object target, String name) throws Exception {
        return findField(target.getClass(), name).get(target);
    }

    /**
     * Walks from the class up through its superclasses, so a field declared on a parent class is
     * found, and setAccessible opens private fields.
     */
    private static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
