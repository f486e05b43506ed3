/*
 * Resolves the plugin framework's directories on internal and external storage: a base directory,
 * a download directory and an internal directory, each cached in a public static field once
 * resolved. Most getters join a type, a version-based segment and fixed segments onto the base
 * directory through getPathForSegments, which skips empty segments and creates the final
 * directory. ensureBaseDir must run before baseDir is read; every segment-building method calls it
 * first. All of them take the context from Zeus.getAppApplication(), so the application must be
 * available before any call.
 */
package com.bytedance.pangle.environment;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bytedance.pangle.GlobalParam;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.PluginConstants;
import com.bytedance.pangle.dexopt.DexOptUtils;
import com.bytedance.pangle.util.DeviceUtils;

import java.io.File;

/**
 * 框架所有路径有关的全部建立在此
 */
public final class PathManager {
    /**
     * Root for every segment-built path; null until ensureBaseDir first runs, then never
     * reassigned by this class.
     */
    public static File baseDir;

    /**
     * Filled on the first getDownloadDirPath call, from GlobalParam when it supplies a directory,
     * otherwise under the app's files dir.
     */
    public static File downloadDir;

    public static File internalDir;

    /**
     * The configured download directory, or one under the app's files dir.
     */
    public static String getDownloadDirPath() {
        Context context = Zeus.getAppApplication();
        // Resolution happens only while the field is null, so a download dir set in GlobalParam
        // after the first call is not picked up.
        if (downloadDir == null) {
            downloadDir = GlobalParam.getInstance().getDownloadDir();
            if (downloadDir == null) {
                downloadDir = new File(context.getFilesDir(), StringDecoder.decode("") + PluginConstants.downloadDirSuffix);
            }
        }
        // The directory is re-created on every call if it was deleted since the first resolution.
        return ensureDirAndGetPath(downloadDir);
    }

    /**
     * Creates the directory and any missing parents, then returns its path; a null argument gives
     * null. The result of mkdirs is not checked, so the path is returned even if creation failed.
     */
    public static String ensureDirAndGetPath(File dir) {
        if (dir != null) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir.getPath();
        }
        return null;
    }

    /**
     * Returns the base directory path; the argument is not used.
     */
    public static String getDirPath(String type) {
        // With no segments the result is baseDir itself, created if missing.
        return getPathForSegments();
    }

    /**
     * Builds the same base/type/version path as the other getters but never creates it on disk; an
     * empty or null type is skipped, leaving just base plus the version segment.
     */
    public static String getVersionedPath(String type, int version) {
        ensureBaseDir();
        File file = baseDir;
        final String[] segments = new String[]{type, StringDecoder.decode("") + String.valueOf(version)};
        // Always 2, the length of the array built on the line above.
        final int segmentCount = Math.max(segments.length, 0);

        for (int i = 0; i < segmentCount; ++i) {
            final String segment = segments[i];
            if (!TextUtils.isEmpty(segment)) {
                file = new File(file, segment);
            }
        }
        if (file != null) {
            return file.getPath();
        }
        return null;
    }

    /**
     * Each non-empty segment adds one directory level; null or empty ones are skipped, so ("a",
     * "", "b") yields base/a/b.
     */
    public static String getPathForSegments(String... segments) {
        ensureBaseDir();

        File file = baseDir;
        if (segments.length > 0) {
            for (final String segment : segments) {
                if (!TextUtils.isEmpty(segment)) {
                    file = new File(file, segment);
                }
            }
        }
        // The deepest directory is created here, so callers can write into it without further
        // checks.
        return ensureDirAndGetPath(file);
    }

    /**
     * Directory under the app's files dir.
     */
    public static String getInternalDirPath() {
        Context context = Zeus.getAppApplication();
        if (internalDir == null) {
            internalDir = new File(context.getFilesDir(), StringDecoder.decode("") + PluginConstants.internalDirSuffix);
        }
        return ensureDirAndGetPath(internalDir);
    }

    public static String getVersionedPluginPath(String type, int version) {
        // The directory from getPathForSegments exists, but the last name appended here is not
        // created.
        String path = getPathForSegments(type, StringDecoder.decode("") + String.valueOf(version), StringDecoder.decode(""));
        return new File(path, StringDecoder.decode("")).getPath();
    }

    /**
     * Directory in the app's external files area, or null if it is unavailable.
     */
    public static String getExternalDirPath() {
        Context context = Zeus.getAppApplication();
        try {
            // External files are consulted only when the storage state equals the decoded value;
            // getExternalFilesDir may still return null, which ends in null.
            if (StringDecoder.decode("").equals(Environment.getExternalStorageState())) {
                File file = context.getExternalFilesDir(StringDecoder.decode("") + PluginConstants.downloadDirSuffix);
                if (file != null) {
                    return ensureDirAndGetPath(file);
                }
            }
        } catch (Exception e) {
            // Any failure is printed and the method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    public static String getComponentPath(String type, int version) {
        // When the dex-opt path is enabled, extra levels and the system property value are
        // appended; otherwise the result equals getSimplePath's three segments.
        if (DeviceUtils.isDexOptPathEnabled()) {
            return getPathForSegments(type, StringDecoder.decode("") + String.valueOf(version), StringDecoder.decode(""), StringDecoder.decode(""), DexOptUtils.getSystemProperty());
        }
        return getPathForSegments(type, StringDecoder.decode("") + String.valueOf(version), StringDecoder.decode(""));
    }

    public static String getSimplePath(String type, int version) {
        return getPathForSegments(type, StringDecoder.decode("") + String.valueOf(version), StringDecoder.decode(""));
    }

    /**
     * Creates the base directory under the app's files dir on first use.
     */
    public static void ensureBaseDir() {
        if (baseDir == null) {
            // Built only on the first call; later deletion is covered because getPathForSegments
            // re-creates the full path.
            baseDir = new File(Zeus.getAppApplication().getFilesDir(), StringDecoder.decode("") + PluginConstants.baseDirSuffix);
            ensureDirAndGetPath(baseDir);
        }
    }

    public static String getNestedPath(String type, int version) {
        String path = getPathForSegments(type, StringDecoder.decode("") + String.valueOf(version), StringDecoder.decode(""), StringDecoder.decode(""));
        // As in getVersionedPluginPath, the final name is appended without being created.
        return new File(path, StringDecoder.decode("")).getPath();
    }

    public static String getFilePath(String type, int version) {
        String path = getPathForSegments(type, StringDecoder.decode("") + String.valueOf(version), StringDecoder.decode(""));
        return new File(path).getPath();
    }

    public static String getSuffixedPath(String type, int version) {
        String path = getPathForSegments(type, StringDecoder.decode("") + String.valueOf(version), StringDecoder.decode(""), StringDecoder.decode(""));
        return new File(path).getPath();
    }

    public static String getArchPath(String type, int version) {
        // Same switch as getComponentPath, with one more fixed level before the system property
        // segment.
        if (DeviceUtils.isDexOptPathEnabled()) {
            String path = getPathForSegments(type, StringDecoder.decode("") + String.valueOf(version), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), DexOptUtils.getSystemProperty());
            return path;
        }
        return getPathForSegments(type, StringDecoder.decode("") + String.valueOf(version), StringDecoder.decode(""));
    }

    public static String getVersionPath(String type, int version) {
        return getPathForSegments(type, StringDecoder.decode("") + String.valueOf(version), StringDecoder.decode(""));
    }
}
