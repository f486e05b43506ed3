/*
 * Reports whether the current process runs as 64-bit and derives an ABI suffix from that answer.
 * It also holds a string lookup table that is filled once when the class loads. On API 23 and
 * above the platform's Process.is64Bit is used. Older releases use a reflective call chain, and
 * any exception or a null result there counts as 32-bit.
 */
package com.kwad.library.solder.lib.util;

import android.os.Build;

import app.widget.core.StringDecoder;

import com.kwad.sdk.utils.ReflectUtils;

import java.util.HashMap;
import java.util.Map;

public final class CpuArch {

    /**
     * A public mutable map that is populated only by the static initializer below.
     */
    public static final Map<String, String> lookupTable = new HashMap<>();

    static {
        lookupTable.put(StringDecoder.decode(""), StringDecoder.decode(""));
        lookupTable.put(StringDecoder.decode(""), StringDecoder.decode(""));
        lookupTable.put(StringDecoder.decode(""), StringDecoder.decode(""));
        lookupTable.put(StringDecoder.decode(""), StringDecoder.decode(""));
        lookupTable.put(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static boolean is64Bit() {
        boolean is64Bit = false;
        if (Build.VERSION.SDK_INT >= 23) {
            is64Bit = android.os.Process.is64Bit();
        } else {
            Boolean flag = null;
            try {
                // The result of a static method is used as the target of an instance method, and
                // that result is cast to Boolean. A failed lookup or a failed cast is caught
                // below.
                flag = (Boolean) ReflectUtils.callMethod(ReflectUtils.callStaticMethod(
                        StringDecoder.decode(""), StringDecoder.decode("")), StringDecoder.decode(""));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (null != flag) {
                is64Bit = flag;
            }
        }
        return is64Bit;
    }

    public static String archName;
    public static String archSuffix;

    public static String getAbiSuffix() {
        // Re-evaluates is64Bit on every call without caching and returns one of two decoded
        // suffixes.
        return StringDecoder.decode(is64Bit() ? "" : "");
    }
}
