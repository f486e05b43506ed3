/*
 * Static helpers for the download engine: locale-fixed formatting, task ids hashed from url, path
 * and folder flag, and the folder and target file name of a task derived from its path.
 */
package app.widget.core;

import java.io.File;
import java.util.Locale;

/**
 * Formats the download engine's messages and names, independent of the device's locale.
 */
public final class Formatter2 {

    public static String format(String format, Object... args) {
        // Locale.ENGLISH keeps digits and decimal separators in ASCII whatever the device locale
        // is.
        return String.format(Locale.ENGLISH, format, args);
    }

    /** One id per (url, path, path-is-a-folder). */
    public static int buildTaskId(String url, String path, boolean pathAsDirectory) {
        return (url + File.separator + path + File.separator + pathAsDirectory).hashCode();
    }

    /** The folder a file path lies in. */
    public static String normalizePath(String path) {
        // For example, "/a/b/c.zip" gives "/a/b"; a path with no separator gives null.
        return path == null ? null : new File(path).getParent();
    }

    /** The file a task writes: the path itself, or the file name inside the path when it is a folder. */
    public static String buildName(String path, boolean pathAsDirectory, String fileName) {
        if (path == null) {
            return null;
        }
        if (!pathAsDirectory) {
            return path;
        }
        // For example, "/dl", true and "x.zip" give "/dl/x.zip"; a folder path without a file name
        // returns null.
        return fileName == null ? null : new File(path, fileName).getPath();
    }
}
