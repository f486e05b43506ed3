/*
 * run() calls download() up to retryTimes + 1 times, stopping early on success or cancellation. It
 * then sets the task's final status, saves it through the manager's cacheStore and calls onFinish.
 * download() streams into the derived (temporary) path and asks for the remaining bytes with a
 * Range header when resuming. It keeps the task's length, progress and status current, throttles
 * onProgress by minInterval, and renames the file to the target path. cancel() may come from
 * another thread; the volatile flag is checked between attempts and between buffer reads.
 */
package app.widget.core;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download as the pool runs it: fetches the task's url into its temporary file (going on from
 * what is there when resuming is allowed), then moves it to the target path.
 */
public final class PendingCallback implements Runnable {
    public final TaskInfo taskInfo;
    public final DownloadListener listener;
    public final DownloadManager manager;
    public final int callbackTimes;
    /**
     * Milliseconds between onProgress calls; 0 reports every buffer.
     */
    public final int minInterval;
    public final boolean allowResume;
    public final boolean forceReDownload;
    /**
     * Counts retries after the first try, so 2 allows up to three downloads.
     */
    public final int retryTimes;
    private volatile boolean cancelled;

    /**
     * The boxed arguments are unboxed into the fields, so passing null for any of them throws
     * NullPointerException.
     */
    public PendingCallback(TaskInfo taskInfo, DownloadListener listener, DownloadManager manager, Integer callbackTimes,
                           Integer minInterval, Boolean allowResume, Boolean forceReDownload, Integer retryTimes) {
        this.taskInfo = taskInfo;
        this.listener = listener;
        this.manager = manager;
        this.callbackTimes = callbackTimes;
        this.minInterval = minInterval;
        this.allowResume = allowResume;
        this.forceReDownload = forceReDownload;
        this.retryTimes = retryTimes;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        Throwable error = null;
        // Only IOException is caught and retried.
        for (int attempt = 0; attempt <= retryTimes && !cancelled; attempt++) {
            try {
                download();
                // Cleared so that a success after earlier failed tries reports no error.
                error = null;
                break;
            } catch (IOException e) {
                error = e;
            }
        }
        // Cancellation wins: a task cancelled after a failed try still ends as -2.
        if (cancelled) {
            taskInfo.status.set(-2);
        } else if (error != null) {
            taskInfo.status.set(-1);
        } else {
            taskInfo.status.set(-3);
        }
        manager.cacheStore.saveTask(taskInfo);
        if (listener != null) {
            listener.onFinish(taskInfo, error);
        }
    }

    private void download() throws IOException {
        File temp = new File(taskInfo.getDerivedPath());
        File target = new File(taskInfo.getTargetPath());
        // Resuming needs allowResume true, forceReDownload false and an existing temp file. For
        // example, 4096 bytes already on disk give offset 4096 and the header bytes=4096-.
        long offset = allowResume && !forceReDownload && temp.exists() ? temp.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(taskInfo.url).openConnection();
        try {
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            // A 200 means the full file came back, so writing restarts at byte 0. A 206 keeps the
            // offset. Any other code throws, and the download may be retried.
            if (code == HttpURLConnection.HTTP_OK) {
                offset = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code);
            }
            long length = connection.getContentLengthLong();
            // For example, offset 4096 plus 10000 remaining bytes gives a length of 14096. An
            // unknown length is stored as -1.
            taskInfo.setLength(length < 0 ? -1 : offset + length);
            taskInfo.progress.set(offset);
            taskInfo.status.set(3);
            File parent = temp.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long lastCallback = 0;
            try (InputStream in = connection.getInputStream(); RandomAccessFile out = new RandomAccessFile(temp, "rw")) {
                // Truncates the file to the offset, which drops old bytes when a 200 has reset the
                // offset to 0.
                out.setLength(offset);
                out.seek(offset);
                byte[] buffer = new byte[8192];
                int read;
                while (!cancelled && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    taskInfo.progress.addAndGet(read);
                    long now = System.currentTimeMillis();
                    // Because lastCallback starts at 0, the first buffer reports at once.
                    if (listener != null && now - lastCallback >= minInterval) {
                        lastCallback = now;
                        listener.onProgress(taskInfo);
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
        // A cancelled download keeps its partial temp file. A failed rename throws IOException, so
        // run() counts it as a failed try.
        if (!cancelled && !temp.renameTo(target)) {
            throw new IOException(target.getPath());
        }
    }
}
