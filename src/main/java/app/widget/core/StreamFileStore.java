/*
 * Caches downloaded animations on disk. A download is first written to a temp file whose name
 * comes from its key and file type, and renameTempFile later gives that file its final name. Both
 * steps build the same name from the same key, so the calls must use the same key and type.
 */
package app.widget.core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Disk cache of downloaded animations: a download is written to a temp file and renamed once it parsed.
 */
public class StreamFileStore {
    public final Context appContext;

    public StreamFileStore(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static String buildFileName(String key, FileType fileType, boolean isTemp) {
        // Drops every non-word character from the key. For example, "anim-01.json" becomes
        // "anim01json", followed by the temp or final extension.
        return key.replaceAll("\\W+", "") + (isTemp ? fileType.tempExtension() : fileType.extension);
    }

    public File getCacheDirectory() {
        File file = new File(appContext.getCacheDir(), "lottie_network_cache");
        // A plain file that takes the directory's name is deleted so the directory can be created.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public File writeTempCacheFile(String key, InputStream stream, FileType fileType) throws IOException {
        File file = new File(getCacheDirectory(), buildFileName(key, fileType, true));
        // Copies in 1 KB chunks; the input stream is closed in every case, and the output is
        // closed by try-with-resources.
        try (OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
        } finally {
            stream.close();
        }
        return file;
    }

    public void renameTempFile(String key, FileType fileType) {
        File file = new File(getCacheDirectory(), buildFileName(key, fileType, true));
        // The final name is the temp path with ".temp" removed.
        File newFile = new File(file.getAbsolutePath().replace(".temp", ""));
        if (!file.renameTo(newFile)) {
            // A failed rename is only logged; the temp file stays where it is.
            LottieLog.logInfo(newFile.getAbsolutePath());
        }
    }
}
