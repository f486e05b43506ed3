/*
 * Manages files in an app-private plugin directory: fixed file paths inside it, text read and
 * write, emptying directories, and copy or move with optional read-only marking on newer Android.
 * updateSdkVersionMarker compares a stored text marker with the current SDK version. When they
 * differ, it rewrites the marker and calls cleanOldPlugins, which empties a temp directory and a
 * subdirectory unless a certain file exists. moveFile tries a rename first and falls back to
 * copyStream, and both paths can end in setReadOnlyIfNeeded. Most helpers log errors or return
 * false, but readTextFile, writeTextFile and copyStream throw.
 */
package com.qq.e.comm.managers.plugin;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class PluginFileUtils {
    /**
     * Passed to Context.getDir with mode 0 (MODE_PRIVATE), which creates the directory when
     * absent. These fields are public and not final, so later calls see whatever value they hold.
     */
    public static String PLUGIN_DIR_NAME = StringCipher.decrypt(StringDecoder.decode(""));
    public static String TEMP_DIR_NAME = StringCipher.decrypt(StringDecoder.decode(""));

    public static String getDefaultName() {
        return StringDecoder.decode("");
    }

    public static void updateSdkVersionMarker(Context context) {
        try {
            File pluginDataFile = new File(context.getDir(PLUGIN_DIR_NAME, 0), StringDecoder.decode(""));
            // readTextFile returns null for a missing file, so a first run never matches and takes
            // the rewrite path. The marker is written before cleanup, so the next start with the
            // same version skips cleanup even if this one did not finish.
            if (!TextUtils.equals(readTextFile(pluginDataFile), SDKStatus.getSDKVersion())) {
                writeTextFile(SDKStatus.getSDKVersion(), pluginDataFile);
                cleanOldPlugins(context);
            }
        } catch (Throwable th) {
            // Errors from reading, writing or cleanup are logged here and never reach the caller.
            GDTLogger.w(th.getMessage(), th);
        }
    }

    public static void cleanOldPlugins(Context context) {
        try {
            File dir = context.getDir(PLUGIN_DIR_NAME, 0);
            if (new File(dir, StringDecoder.decode("")).exists()) {
            } else {
                // Passing false empties these directories but keeps the directories themselves.
                deleteRecursively(context.getDir(TEMP_DIR_NAME, 0), false);
                deleteRecursively(new File(dir, StringDecoder.decode("")), false);
            }
        } catch (Throwable th) {
            GDTLogger.w(th.getMessage(), th);
        }
    }

    /**
     * With clear false only the contents are removed; with true the directory itself is deleted as
     * well, and nested directories always get true. A plain file passed in is left alone. If
     * listFiles returns null, nothing is deleted. Results of delete are ignored.
     */
    public static void deleteRecursively(File file, boolean clear) {
        if (file != null) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File file2 : files) {
                        if (file2.isDirectory()) {
                            deleteRecursively(file2, true);
                        } else {
                            file2.delete();
                        }
                    }
                    if (clear) {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * These getters build a path without creating or checking the file; only the directory is
     * created, by getDir.
     */
    public static File getPluginDataFile(Context context) {
        return new File(context.getDir(PLUGIN_DIR_NAME, 0), StringDecoder.decode(""));
    }

    public static File getPluginTempFile(Context context) {
        return new File(context.getDir(PLUGIN_DIR_NAME, 0), StringDecoder.decode(""));
    }

    public static File getPluginBackupFile(Context context) {
        return new File(context.getDir(PLUGIN_DIR_NAME, 0), StringDecoder.decode(""));
    }

    public static File getPluginLockFile(Context context) {
        return new File(context.getDir(PLUGIN_DIR_NAME, 0), StringDecoder.decode(""));
    }

    /**
     * Returns null for a null or missing file. Otherwise it returns the content with line breaks
     * dropped, because readLine strips them, so lines "a" and "b" give "ab". An empty file gives
     * "".
     */
    public static String readTextFile(File file) throws IOException {
        if (file == null || !file.exists()) {
            return null;
        }
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StringDecoder.decode("")));
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    stringBuilder.append(readLine);
                } else {
                    String stringBuilder2 = stringBuilder.toString();
                    try {
                        bufferedReader.close();
                    } catch (Exception e) {
                        GDTLogger.d(StringDecoder.decode(""));
                    }
                    return stringBuilder2;
                }
            }
        } catch (Throwable th) {
            // The reader is closed before the original error is rethrown; a failed close is only
            // logged.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e2) {
                    GDTLogger.d(StringDecoder.decode(""));
                }
            }
            throw th;
        }
    }

    /**
     * Overwrites the file, since FileOutputStream truncates it, after creating missing parent
     * directories. The result of mkdirs is not checked, so a missing parent shows up as the
     * stream's exception.
     */
    public static void writeTextFile(String str, File file) throws IOException {
        if (file == null) {
            throw new IOException(StringDecoder.decode(""));
        }
        File parentFile = file.getParentFile();
        if (!(parentFile == null || parentFile.exists())) {
            parentFile.mkdirs();
        }
        OutputStreamWriter outputStreamWriter = null;
        try {
            outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), StringDecoder.decode(""));
            outputStreamWriter.write(str);
        } finally {
            closeQuietly(outputStreamWriter);
        }
    }

    public static boolean setReadOnlyIfNeeded(File file, Context context) {
        // Marks the file read-only only when the device runs API 34 or higher and the app also
        // targets 34 or higher. Otherwise it reports true without touching the file.
        if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo() != null && context.getApplicationInfo().targetSdkVersion >= 34) {
            return file.setReadOnly();
        }
        return true;
    }

    /**
     * Returns false for a null or missing source. If renameTo fails, the content is copied and the
     * source stays in place. When z is true, success also needs setReadOnlyIfNeeded to succeed,
     * and any exception from opening or copying becomes false.
     */
    public static boolean moveFile(File file, File file2, Context context, boolean z) {
        if (file != null && file.exists()) {
            if (file.renameTo(file2)) {
                if (z) {
                    return setReadOnlyIfNeeded(file2, context);
                }
                return true;
            }
            boolean copyStream;
            try {
                copyStream = copyStream(new FileInputStream(file), file2);
                if (z) {
                    if (!copyStream || !setReadOnlyIfNeeded(file2, context)) {
                        return false;
                    }
                    return true;
                }
                return copyStream;
            } catch (Throwable th) {
                return false;
            }
        }
        return false;
    }

    /**
     * Copies the whole stream into the file in 16 KiB chunks and closes the input stream on
     * success, on a failed mkdirs, and on an exception, which is logged and rethrown. Null
     * arguments return false without closing anything.
     */
    public static boolean copyStream(InputStream inputStream, File file) throws IOException {
        if (inputStream == null || file == null) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                GDTLogger.e(StringDecoder.decode("") + parentFile.getAbsolutePath());
                closeQuietly(inputStream);
                closeQuietly(null);
                return false;
            }
            // A file left read-only by setReadOnlyIfNeeded would make FileOutputStream fail, so
            // writing is re-enabled first.
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            fileOutputStream = new FileOutputStream(file);
            byte[] bArr = new byte[16384];
            while (true) {
                int read = inputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
        } catch (Throwable th) {
            try {
                GDTLogger.e(StringDecoder.decode(""), th);
                throw th;
            } finally {
                closeQuietly(inputStream);
                closeQuietly(fileOutputStream);
            }
        }
        closeQuietly(inputStream);
        closeQuietly(fileOutputStream);
        return true;
    }

    /**
     * Ignores null and drops close exceptions, so it can be used in finally blocks without hiding
     * an earlier error.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception th) {
            }
        }
    }
}
