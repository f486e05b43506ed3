/*
 * Backs a resumable stream with a file on disk. Data is appended to a temporary file whose name
 * ends in tempSuffix and can be read back at any offset. On completion the suffix is stripped by
 * renaming the file. Every data method is synchronized on the shared file and randomFile fields,
 * and complete replaces both after the rename. Closing or completing passes the file to the
 * listener, cast to FileTrimmer, for trimming.
 */
package app.widget.core;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileCache implements ResumableStream {
    public static final String tempSuffix = StringDecoder.decode("");

    @Override
    public synchronized boolean isCompleted() {
        // Completion is judged only from the file name: a name still ending in tempSuffix means
        // the data is partial.
        return !file.getName().endsWith(tempSuffix);
    }

    public final Marker5 listener;
    public File file;
    public RandomAccessFile randomFile;

    /**
     * An existing file is opened as it is, so a finished cache is reused; otherwise a new file
     * with the suffix appended is opened. IOException is wrapped in HttpException and rethrown
     * through sneakyThrow.
     */
    public FileCache(File file, Marker5 listener) {
        try {
            if (listener == null) throw new NullPointerException();

            this.listener = listener;
            FileUtils.ensureDirectory(file.getParentFile());
            if (file.exists()) {
                this.file = file;
                this.randomFile = new RandomAccessFile(this.file, StringDecoder.decode(""));
            } else {
                this.file = new File(file.getParentFile(), file.getName() + StringDecoder.decode(""));
                this.randomFile = new RandomAccessFile(this.file, StringDecoder.decode(""));
            }
        } catch (IOException e) {
            // the constructor does not declare the checked exception, so it is rethrown undeclared
            throw sneakyThrow(new HttpException(StringDecoder.decode("") + file + StringDecoder.decode(""), e));
        }
    }

    @Override
    public synchronized int readAt(byte[] buffer, long offset, int byteCount) throws HttpException {
        try {
            this.randomFile.seek(offset);
            int read = this.randomFile.read(buffer, 0, byteCount);
            return read;
        } catch (IOException e) {
            String decode = StringDecoder.decode("");
            throw new HttpException(String.format(decode, byteCount, offset, Long.valueOf(available()), Integer.valueOf(buffer.length)), e);
        }
    }

    @Override
    public synchronized void write(byte[] buffer, int byteCount) throws HttpException {
        try {
            if (isCompleted())
                throw new HttpException(StringDecoder.decode("") + file + StringDecoder.decode(""));
            randomFile.seek(available());
            randomFile.write(buffer, 0, byteCount);
        } catch (IOException e) {
            throw new HttpException(String.format(StringDecoder.decode(""), byteCount, randomFile, buffer.length), e);
        }
    }

    @Override
    public synchronized long available() throws HttpException {
        try {
            return (int) randomFile.length();
        } catch (IOException e) {
            throw new HttpException(StringDecoder.decode("") + file, e);
        }
    }

    @Override
    public void close() throws HttpException {
        synchronized (this) {
            try {
                randomFile.close();
                ((FileTrimmer) listener).scheduleTrim(file);
            } catch (IOException e) {
                throw new HttpException(StringDecoder.decode("") + file, e);
            }
        }
    }

    @Override
    public void complete() throws HttpException {
        synchronized (this) {
            if (!isCompleted()) {
                close();
                // For a name of "a.mp4" followed by tempSuffix, cutting tempSuffix.length()
                // characters off the end leaves "a.mp4".
                String completedFileName = file.getName().substring(0, file.getName().length() - tempSuffix.length());
                File completedFile = new File(file.getParentFile(), completedFileName);
                if (file.renameTo(completedFile)) {
                    this.file = completedFile;
                } else {
                    throw new HttpException(StringDecoder.decode("") + file + StringDecoder.decode("") + completedFile + StringDecoder.decode(""));
                }
                try {
                    this.randomFile = new RandomAccessFile(this.file, StringDecoder.decode(""));
                    ((FileTrimmer) listener).scheduleTrim(file);
                } catch (IOException e) {
                    throw new HttpException(StringDecoder.decode("") + file + StringDecoder.decode(""), e);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
