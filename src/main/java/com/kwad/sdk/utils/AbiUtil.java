/*
 * Delegates to CpuArch.is64Bit; the context argument is never read.
 */
package com.kwad.sdk.utils;

import android.content.Context;

import com.kwad.library.solder.lib.util.CpuArch;

public final class AbiUtil {
    // Whether the app runs as a 64-bit process.
    public static boolean isArm64(Context context) {
        return CpuArch.is64Bit();
    }
}
