/*
 * Resolves the directories where crash data is written. init must run first, since getCrashDir
 * reads both static fields it stores. getLogDir, getDumpDir and getTempDir return children of the
 * crash dir without creating them; ensureExists returns true when a directory exists or mkdirs
 * succeeds. getDataDir picks the base by API level: the app's external files dir from 29,
 * Context.getDataDir from 24, otherwise a path built from the package name.
 */
package com.kwad.sdk.crash.storage;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public final class CrashDirs {
    public static Context appContext;
    public static String customDirPath;

    public static boolean ensureExists(File file) {
        return file != null && (file.exists() || file.mkdirs());
    }

    // Uses the custom path when one was set, otherwise a folder under the app's data dir; created on demand.
    public static File getCrashDir() {
        // A non-empty custom path wins; otherwise a fixed child of getDataDir(appContext) is used.
        File file = !TextUtils.isEmpty(customDirPath) ? new File(customDirPath) : new File(getDataDir(appContext), StringDecoder.decode(""));
        if (!file.exists()) {
            // mkdir creates only the final path segment, so the returned File may still not exist
            // when its parent is missing.
            file.mkdir();
        }
        return file;
    }

    public static File getLogDir() {
        return new File(getCrashDir(), StringDecoder.decode(""));
    }

    public static File getDumpDir() {
        return new File(getCrashDir(), StringDecoder.decode(""));
    }

    public static File getTempDir() {
        return new File(getCrashDir(), StringDecoder.decode(""));
    }

    public static void init(@NonNull Context context, @Nullable String str) {
        appContext = context;
        customDirPath = str;
    }

    public static File getDataDir(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            return new File(context.getExternalFilesDir(null).getAbsolutePath());
        }
        File dataDir = Build.VERSION.SDK_INT >= 24 ? context.getDataDir() : null;
        // Reached below API 24 or when getDataDir returned null; the path is rebuilt from
        // Environment.getDataDirectory and the package name, and if that is absent a second prefix
        // plus package name is returned without an existence check.
        if (dataDir == null) {
            File file = new File(Environment.getDataDirectory().getPath() + StringDecoder.decode("") + context.getPackageName());
            if (!file.exists()) {
                return new File(StringDecoder.decode("") + context.getPackageName());
            }
            return file;
        }
        return dataDir;
    }
}
