/*
 * Writes a file through a buffered stream and a RandomAccessFile that share one file descriptor,
 * so seek and truncate on the random file move or cut the same file that the buffered stream
 * writes to. Because the stream buffers, callers flush before seek, truncate or close, or the
 * buffered bytes land at the new position. flushAndSync first hands the buffer to the descriptor
 * and then forces it to the device.
 */
package com.ss.android.socialbase.downloader.model;

import app.widget.core.StringDecoder;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.SyncFailedException;

public class BufferedFileWriter implements Closeable {
    public FileDescriptor fileDescriptor;
    public BufferedOutputStream outputStream;
    public RandomAccessFile randomFile;

    /**
     * Positive sizes are clamped into 8192..131072 bytes, so 4096 becomes 8192 and 262144 becomes
     * 131072; zero or a negative size uses the BufferedOutputStream default. Any IOException while
     * opening is rethrown as BaseException with code 1039.
     */
    public BufferedFileWriter(File file, int bufferSizeInBytes) throws BaseException {
        try {
            this.randomFile = new RandomAccessFile(file, StringDecoder.decode(""));
            this.fileDescriptor = this.randomFile.getFD();
            if (bufferSizeInBytes > 0) {
                if (bufferSizeInBytes < 8192) {
                    bufferSizeInBytes = 8192;
                } else if (bufferSizeInBytes > 131072) {
                    bufferSizeInBytes = 131072;
                }
                this.outputStream = new BufferedOutputStream(new FileOutputStream(this.randomFile.getFD()), bufferSizeInBytes);
                return;
            }
            this.outputStream = new BufferedOutputStream(new FileOutputStream(this.randomFile.getFD()));
        } catch (IOException e) {
            throw new BaseException(1039, e);
        }
    }

    /**
     * flush must come before sync, since sync only forces bytes already handed to the descriptor.
     */
    public void flushAndSync() throws IOException {
        if (this.outputStream != null) {
            this.outputStream.flush();
        }
        if (this.fileDescriptor != null) {
            this.fileDescriptor.sync();
        }
    }

    public void seek(long length) throws IOException {
        this.randomFile.seek(length);
    }

    public void write(byte[] buffer, int offset, int count) throws IOException {
        this.outputStream.write(buffer, offset, count);
    }

    public void flush() throws IOException {
        if (this.outputStream != null) {
            this.outputStream.flush();
        }
    }

    public void truncate(long length) throws IOException {
        this.randomFile.setLength(length);
    }

    public void sync() throws SyncFailedException {
        if (this.fileDescriptor != null) {
            this.fileDescriptor.sync();
        }
    }

    @Override
    public void close() {
        DownloadUtils.closeQuietly(new Closeable[]{this.randomFile, this.outputStream});
    }
}
