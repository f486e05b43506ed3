/*
 * prepareFile builds on prepareDir and ensureDir to give a fresh empty file, and the private copy
 * uses it, so copyFile and copyAssets always overwrite the destination. Deletion recurses into
 * directories before removing them. The private copy closes both streams even when it fails.
 */
package com.kwad.sdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// File and folder helpers for the SDK's plugin and cache files.
public final class FileUtils {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static boolean isExistingFile(String path) {
        return path != null && new File(path).isFile();
    }

    // A file that is there and not empty.
    public static boolean isValidFile(String path) {
        return isExistingFile(path) && new File(path).length() > 0;
    }

    public static void ensureDir(File dir) {
        // A plain file at the directory's path is deleted first so mkdirs can create the folder;
        // these results are ignored here and checked by prepareDir.
        if (!dir.isDirectory()) {
            dir.delete();
            dir.mkdirs();
        }
    }

    public static void prepareDir(File dir) throws IOException {
        ensureDir(dir);
        if (!dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
    }

    public static void prepareFile(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            prepareDir(parent);
        }
        // An existing file is deleted and recreated, so the destination always starts empty.
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot replace " + file);
        }
        if (!file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
    }

    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles returns null for plain files and unreadable folders, so those go straight to
        // delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // Children are removed first because a non-empty directory cannot be deleted; a failed
        // delete is ignored.
        file.delete();
    }

    public static void delete(String path) {
        if (path != null) {
            deleteFile(new File(path));
        }
    }

    public static void deleteQuietly(File file) {
        try {
            deleteFile(file);
        } catch (Throwable ignored) {
        }
    }

    public static void copyFile(File src, File dst) throws IOException {
        // The source stream opens before copy runs, so a missing source throws before the
        // destination is touched.
        copy(new FileInputStream(src), dst);
    }

    public static void copyAssets(Context context, String assetName, File dst) throws IOException {
        copy(context.getAssets().open(assetName), dst);
    }

    private static void copy(InputStream in, File dst) throws IOException {
        OutputStream out = null;
        try {
            prepareFile(dst);
            out = new FileOutputStream(dst);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            ThrowableUtils.closeQuietly(in);
            ThrowableUtils.closeQuietly(out);
        }
    }
}
