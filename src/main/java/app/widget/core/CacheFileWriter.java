/*
 * Copies a regular file into the application's cache directory, streaming it 8 KiB at a time, and
 * returns the copy's absolute path, or null when the copy cannot be made.
 */
package app.widget.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a file into the app's cache folder, so that an upload reads a copy that stays put.
 */
public final class CacheFileWriter {

    /** Returns the cached copy's path, or null when the file cannot be copied. */
    public static String writeToCache(String fileName, String filePath) {
        File source = new File(filePath);
        // A directory, a missing path or a null name each give null before anything is opened or
        // written.
        if (!source.isFile() || fileName == null) {
            return null;
        }
        // Only the last segment of fileName is kept, so "a/b/c.jpg" lands as "c.jpg" directly in
        // the cache folder, and an existing file of that name is overwritten.
        File target = new File(AppInitializer.Holder.INSTANCE.application.getCacheDir(), new File(fileName).getName());
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return target.getAbsolutePath();
    }
}
