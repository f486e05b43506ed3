/*
 * Copies one file to another path through IoUtils.copy, which closes both streams;
 * FileOutputStream creates the target or truncates it.
 */
package com.bytedance.pangle.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileCopyUtils {
    public static void copyFile(String source, String target) throws IOException {
        IoUtils.copy(new FileInputStream(source), new FileOutputStream(target));
    }
}
