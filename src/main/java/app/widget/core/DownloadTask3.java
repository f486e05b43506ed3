/*
 * Runs the download loop for one chunk of a task, or for the whole task when chunkId is negative.
 * Each attempt opens a connection from the request, accepts only HTTP 200 or 206, and hands the
 * connection to a ChunkDownloader. Errors go to the listener, which must be a DownloadDispatcher,
 * to choose between retry and failure. Before a retry, the offset saved in CacheDao is pushed into
 * the request so the next connection resumes. cancel() sets a volatile flag that the loop checks
 * and also forwards it to the active ChunkDownloader.
 */
package app.widget.core;

import android.os.Process;

import java.io.IOException;
import java.net.SocketException;
import java.util.Iterator;
import java.util.List;

public class DownloadTask3 implements Runnable {
    public final int index;
    public final int chunkId;
    public final DownloadListener listener;
    public final String url;
    public final boolean resume;
    /**
     * Volatile so that a cancel() made on another thread is seen by the running loop.
     */
    public volatile boolean cancelled;
    public final DownloadTask request;
    public ChunkDownloader task;

    public DownloadTask3(int index, int chunkId, DownloadTask request, DownloadListener listener, boolean resume, String url, Object accessTag) {
        this.index = index;
        this.chunkId = chunkId;
        this.cancelled = false;
        this.listener = listener;
        this.url = url;
        this.request = request;
        this.resume = resume;
    }

    /**
     * Reads saved progress from CacheDao. With chunkId >= 0 it returns the endOffset of this
     * chunk's block for the task index; otherwise it returns the task's offset. It returns 0 when
     * nothing is stored, which run() treats as no resume point.
     */
    public final long getDownloadSpeed() {
        CacheDao store = AppComponents.Holder.instance.getCacheDao();
        if (chunkId >= 0) {
            List<BlockInfo> blocks = store.getBlocks(index);
            Iterator<BlockInfo> iterator = blocks.iterator();

            while (iterator.hasNext()) {
                BlockInfo block = iterator.next();
                if (block.chunkId == this.chunkId) {
                    return block.endOffset;
                }
            }
        } else {
            TaskInfo taskInfo = store.getTask(index);
            if (taskInfo != null) {
                return taskInfo.getOffset();
            }
        }

        return 0L;
    }

    /**
     * Also flags the current ChunkDownloader, so a download already in progress sees the cancel.
     * One created later picks it up from the checks in run().
     */
    public void cancel() {
        this.cancelled = true;
        ChunkDownloader current = this.task;
        if (current != null) {
            current.cancelled = true;
        }

    }

    @Override
    public void run() {
        // 10 is Android's background thread priority.
        Process.setThreadPriority(10);
        long totalSize = this.request.info.totalSize;
        Connection connection = null;

        while (true) {
            Exception error = null;
            // set once the response code was accepted and the chunk download begins
            boolean downloading = false;
            boolean retry = false;
            try {
                try {
                    // If cancelled before any connection exists, return at once. Otherwise break,
                    // so the connection left from an earlier attempt is closed after the loop.
                    if (this.cancelled) {
                        if (connection == null) {
                            return;
                        }
                        break;
                    }

                    connection = this.request.openConnection();
                    HttpConnection httpConnection = (HttpConnection) connection;
                    int code = httpConnection.getResponseCode();
                    if (DownloadLogger.enabled) {
                        DownloadLogger.debug(this, StringDecoder.decode(""), this.chunkId, this.index, this.request.info, code);
                    }

                    // 200 means full content and 206 partial content. Any other code becomes a
                    // SocketException, an IOException, so it goes through the retry decision
                    // below.
                    if (code != 206 && code != 200) {
                        throw new SocketException(Formatter2.format(StringDecoder.decode(""), this.request.url, httpConnection.getResponseMessage(), code, this.index, this.chunkId));
                    }

                    // Marks that the response was accepted, which lets the error handling tell
                    // failures before a ChunkDownloader exists apart from later ones.
                    downloading = true;
                    if (!this.cancelled) {
                        if (this.request.info == null || this.listener == null || this.url == null) {
                            throw new IllegalArgumentException();
                        }

                        this.task = new ChunkDownloader(connection, this.request.info, this, this.index, this.chunkId, this.resume, this.listener, this.url, null);
                        this.task.download();
                        // Re-checks after download() returns, in case cancel() ran before
                        // this.task was assigned.
                        if (this.cancelled) {
                            this.task.cancelled = true;
                        }
                    }
                } catch (IllegalAccessException | IOException | DownloadException | IllegalArgumentException e) {
                    error = e;
                }

                if (error != null) {
                    DownloadDispatcher dispatcher = (DownloadDispatcher) this.listener;
                    if (dispatcher.shouldRetry(error)) {
                        // Even a retryable error is reported as failure when the response was
                        // accepted but no ChunkDownloader has ever been assigned, such as the
                        // null-argument check above.
                        if (downloading && this.task == null) {
                            DownloadLogger.error(this, StringDecoder.decode(""), error);
                            ((DownloadDispatcher) this.listener).onFailed(error);
                        } else {
                            if (this.task != null) {
                                // For example, if the stored block's endOffset is 5000, the next
                                // openConnection starts from 5000. A value of 0 leaves the request
                                // offset unchanged.
                                long offset = getDownloadSpeed();
                                if (offset > 0L) {
                                    this.request.setOffset(offset);
                                }
                            }

                            ((DownloadDispatcher) this.listener).onRetry(error);
                            retry = true;
                        }
                    } else {
                        ((DownloadDispatcher) this.listener).onFailed(error);
                    }
                }
            } catch (Throwable t) {
                // Closes the connection for anything outside the caught types, such as a runtime
                // error thrown by a listener callback, then rethrows it.
                if (connection != null) {
                    ((HttpConnection) connection).close();
                }

                throw t;
            }

            // Each attempt closes its own connection; a retry opens a new one at the top of the
            // loop.
            if (connection != null) {
                ((HttpConnection) connection).close();
            }

            if (!retry) {
                return;
            }
        }

        ((HttpConnection) connection).close();
    }
}
