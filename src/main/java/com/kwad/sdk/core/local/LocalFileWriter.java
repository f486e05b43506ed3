/*
 * Checks the inputs, derives a file extension from the type, then writes the bytes to a file named
 * name.ext in the app's external pictures folder, mapping every outcome to a LocalWriteResult.
 */
package com.kwad.sdk.core.local;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.kwad.sdk.utils.ThrowableUtils;

import java.io.File;
import java.io.FileOutputStream;

// Saves a web page's file (e.g. a picture) under the app's external pictures folder.
public final class LocalFileWriter {

    public static LocalWriteResult write(Context context, String fileType, byte[] data, String name) {
        if (context == null || TextUtils.isEmpty(fileType) || data == null) {
            return LocalWriteResult.INVALID;
        }
        // Refusing '/' keeps the file directly inside the pictures folder rather than a subfolder.
        if (name != null && name.contains("/")) {
            return LocalWriteResult.INVALID;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return LocalWriteResult.FAIL;
        }
        // Takes the text after the last '/': "image/png" gives "png", while "jpg" stays "jpg".
        String ext = fileType.contains("/") ? fileType.substring(fileType.lastIndexOf('/') + 1) : fileType;
        FileOutputStream out = null;
        try {
            dir.mkdirs();
            // An existing file of the same name is truncated and overwritten; an empty data array
            // still writes a file and returns SUCCESS.
            out = new FileOutputStream(new File(dir, name + "." + ext));
            out.write(data);
            return LocalWriteResult.SUCCESS;
        } catch (Throwable t) {
            return LocalWriteResult.FAIL;
        } finally {
            ThrowableUtils.closeQuietly(out);
        }
    }
}
