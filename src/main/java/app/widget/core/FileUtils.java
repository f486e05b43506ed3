/*
 * Filesystem helpers. touch refreshes an existing file's modification time and, when setting the
 * time directly fails, rewrites the file's content instead. ensureDirectory makes sure a path is a
 * directory, creating missing parents. LastModifiedComparator orders files by modification time,
 * oldest first.
 */
package app.widget.core;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Comparator;
import java.util.Date;

import lombok.SneakyThrows;

public class FileUtils {
    public static final AppLogger LOG = LoggerFactory.lookup(StringDecoder.decode(""));

    @SneakyThrows
    public static void touch(File file) {
        // A file that does not exist is left alone; touch never creates one.
        if (file.exists()) {
            long currTime = System.currentTimeMillis();
            if (!file.setLastModified(currTime)) {
                long file_len = file.length();

                // An empty file has no byte to rewrite, so it is deleted and recreated; if either
                // step fails, an IOException is thrown, which SneakyThrows lets escape without a
                // throws clause.
                if (file_len == 0L) {
                    if (!file.delete() || !file.createNewFile()) {
                        String msg = StringDecoder.decode("") + file;
                        throw new IOException(msg);
                    }
                } else {
                    RandomAccessFile rand = new RandomAccessFile(file, StringDecoder.decode(""));
                    // Read the last byte of the file
                    long lastPos = file_len - 1;
                    // Writing the last byte back with its own value leaves the content the same
                    // but is still a write, which the filesystem records as a modification.
                    rand.seek(lastPos);
                    byte finalchar = rand.readByte();
                    // Replace the last byte of the file with itself
                    rand.seek(lastPos);
                    rand.write(finalchar);
                    rand.close();
                }

                // check file's modified time
                long modifiedTime = file.lastModified();
                // If the time still lags behind currTime, only an info line is logged and no
                // exception is thrown.
                if (modifiedTime < currTime) {
                    LOG.logInfoArgs(StringDecoder.decode(""), new Date(file.lastModified()), file.getAbsolutePath());
                }
            }
            // else File has updated lastmod.
        }
    }

    public static void ensureDirectory(File cacheDir) throws IOException {
        if (cacheDir.exists()) {
            if (!cacheDir.isDirectory()) {
                throw new IOException(StringDecoder.decode("") + cacheDir + StringDecoder.decode(""));
            }
        } else if (!cacheDir.mkdirs()) {
            String errStr = String.format(StringDecoder.decode(""), cacheDir.getAbsolutePath());
            throw new IOException(errStr);
        }
    }

    public static final class LastModifiedComparator implements Comparator {

        @Override
        public int compare(Object obj, Object obj1) {
            File file = (File) obj;
            File file1 = (File) obj1;
            long l = file.lastModified();
            long l1 = file1.lastModified();
            // Comparing explicitly, rather than subtracting and casting to int, avoids overflow
            // when the two times are far apart.
            return l < l1 ? -1 : l == l1 ? 0 : 1;
        }
    }

}
