/*
 * Asks VMRuntime.getCurrentInstructionSet through reflection for the runtime's instruction set
 * name. If that call fails for any reason, it returns the os.arch system property instead.
 */
package com.bytedance.pangle.dexopt;

/**
 * The instruction set that dex files are compiled for in this process (the name of its oat folder).
 */
public final class DexOptUtils {
    public static String getSystemProperty() {
        try {
            Class<?> runtime = Class.forName("dalvik.system.VMRuntime");
            return (String) runtime.getMethod("getCurrentInstructionSet").invoke(null);
        } catch (Throwable e) {
            return System.getProperty("os.arch");
        }
    }
}
