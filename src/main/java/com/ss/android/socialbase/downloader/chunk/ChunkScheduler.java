/*
 * Coordinates a ranged download split across several connections: it keeps a list of source URLs
 * (the primary URL, backup URLs, and per-address entries added after DNS lookup), a queue of
 * segments not yet given out, a start-sorted list of segments already given out, and a set of
 * ChunkWorker tasks run on a shared executor. start() seeds the URLs and segments, starts the
 * first worker, schedules the connect-retry and speed timers, starts host lookup, then blocks on
 * lock until the first response info arrives before running the SegmentDownloader over the shared
 * SegmentPool. Workers call back through the ChunkAllocator methods to request, bind, release and
 * report segments. Those callbacks and the timer tasks synchronize on this instance, which guards
 * the worker, URL and segment lists. The download ends when every byte is finished, when every
 * worker has failed, or when stop() or cancel() cancels the workers and closes the pool.
 */
package com.ss.android.socialbase.downloader.chunk;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.RetryableException;
import com.ss.android.socialbase.downloader.exception.StatusException;
import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.ResponseInfo;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorHelper;
import com.ss.android.socialbase.downloader.network.DnsResolver;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.sql.ProgressTracker;
import com.ss.android.socialbase.downloader.thread.ProgressListener;
import com.ss.android.socialbase.downloader.thread.TaskScheduler;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public class ChunkScheduler implements ChunkAllocator, DnsResolver.Callback {
    public final DownloadConfig config;
    public final DownloadInfo downloadInfo;
    public final ProgressListener listener;
    public final SegmentDownloader executor;
    public final TaskScheduler scheduler;
    public final ProgressTracker speedMonitor;
    /**
     * Buffer pool shared by the downloader, every SegmentOutput and every worker; onFatalError,
     * notifyWaiters, cancel and stop all close it.
     */
    public final SegmentPool tracker;
    public final List<ChunkWorker> workers = new ArrayList<>();
    /**
     * Ordered download sources; nextUrl rotates through them for new workers and pickNextUrl scans
     * them for a replacement source.
     */
    public final List<DownloadChunkGroup> urlEntries = new ArrayList<>();
    /**
     * Segments not yet handed to a worker, kept in start-offset order by insertRange; takeRange
     * and runDownload move them into sortedRanges.
     */
    public final LinkedList<Segment> pendingRanges = new LinkedList<>();
    /**
     * Segments already handed out, in start-offset order; bindRange, allocateRange,
     * removeRedundantRanges and indexOfOffset all rely on that order.
     */
    public final List<Segment> sortedRanges = new ArrayList<>();
    /**
     * Monitor used only to wake start() in waitForInfo; it is separate from this instance's
     * monitor, which guards the lists.
     */
    public final Object lock = new Object();
    public final boolean debug;
    /**
     * Connect-retry callback for TaskScheduler: its return value is the next delay in ms, and -1
     * ends it. It runs only until the first response info arrives, moving one stalled, unconnected
     * worker to another source on each run.
     */
    public final TaskScheduler.Callback retryTask = new TaskScheduler.Callback() {
        public int retryCount;

        @Override
        public long execute() {
            if (cancelled || stopped) {
                return -1L;
            }
            synchronized (ChunkScheduler.this) {
                // Once any server response has been accepted, connection retries are no longer
                // needed, so the task ends.
                if (primaryInfo != null || backupInfo != null) {
                    return -1L;
                }

                long delay = retryDelay;
                if (delay <= 0) {
                    return -1L;
                }

                retryCount++;
                // Passing false leaves worker 0 out; only workers that started more than delay ms
                // ago without connecting are chosen.
                ChunkWorker task = findWorkerFor(false, System.currentTimeMillis(), delay);
                if (task != null) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    assignUrl(task);
                    task.pause();
                    // The next delay grows by one step per full round of retries: with 3 URLs and
                    // a delay of 2000, retries 1 and 2 give 2000 and retry 3 gives (3/3+1)*2000 =
                    // 4000.
                    return ((retryCount / urlEntries.size()) + 1) * delay;
                }
                // No worker is stalled yet, so the check runs again after the same delay.
                return delay;
            }
        }
    };
    /**
     * Speed-check callback; onSpeedTick returns 2000 to rerun it or -1 to end it.
     */
    public final TaskScheduler.Callback timerTask = new TaskScheduler.Callback() {
        @Override
        public long execute() {
            return onSpeedTick();
        }
    };
    /**
     * Read without the lock by callbacks and timers; cancel() sets it before taking the lock so
     * new requests are refused at once.
     */
    public volatile boolean cancelled = false;
    public volatile boolean stopped = false;
    /**
     * Expected file size in bytes; zero or less means unknown. It comes from the download info,
     * then from the first server response.
     */
    public long totalLength;
    /**
     * First accepted response from a source whose singleChunk flag is set; once set, later
     * responses from such sources are ignored.
     */
    public ResponseInfo primaryInfo;
    /**
     * First accepted response from any other source; later ones are only checked against it.
     */
    public ResponseInfo backupInfo;
    /**
     * Connect timeout from the config; it is both the retry task's first delay and the stall
     * limit.
     */
    public long retryDelay;
    /**
     * Read timeout from the config; zero or less leaves the speed timer off.
     */
    public long timerInterval;
    public float speedFactor;
    public BaseException lastException;
    public int rotateIndex;
    /**
     * Counts successful rebalances made by onSpeedTick.
     */
    public int timeoutCount;
    /**
     * Time of the last successful rebalance (or of timer start); onSpeedTick waits one read
     * timeout after it before rebalancing again.
     */
    public long lastTickTime;
    public volatile boolean bytesComplete;
    /**
     * While true, spawnWorkers starts only one connection; it is cleared once host lookup is done
     * or skipped.
     */
    public volatile boolean resolvingHosts = true;
    /**
     * Set when every worker has failed, so runDownload rethrows lastException instead of finishing
     * normally.
     */
    public volatile boolean hasError = false;

    /**
     * Builds the buffer pool with the configured initial and maximum buffer sizes and the
     * downloader that drains it; a per-download setting equal to 1 turns on the extra debug
     * logging.
     */
    public ChunkScheduler(@NonNull DownloadInfo downloadInfo, @NonNull DownloadConfig config, ProgressListener listener) {
        this.downloadInfo = downloadInfo;
        this.config = config;
        this.tracker = new SegmentPool(config.getInitialBufferSize(), config.getMaxBufferSize());
        this.listener = listener;
        this.executor = new SegmentDownloader(downloadInfo, listener, this.tracker);
        this.scheduler = new TaskScheduler();
        this.speedMonitor = new ProgressTracker();
        this.debug = DownloadSettings.forId(downloadInfo.getId()).getIntDefault(StringDecoder.decode("")) == 1;
    }

    /**
     * Among workers that started (startTime > 0) but have not connected (connectTime <= 0) and
     * have waited more than idleTimeout ms, returns the one that started earliest, or null. Worker
     * 0 is a candidate only when oldest is true. Example: now 10000, timeout 3000, unconnected
     * workers started at 5000 and 6000 gives the one started at 5000.
     */
    private ChunkWorker findWorkerFor(boolean oldest, long now, long idleTimeout) {
        ChunkWorker best = null;

        for (ChunkWorker w : this.workers) {
            if ((w.taskIndex != 0 || oldest) && w.startTime > 0L && w.connectTime <= 0L && now - w.startTime > idleTimeout) {
                if (best == null || w.startTime < best.startTime) {
                    best = w;
                }
            }
        }

        return best;
    }

    /**
     * Records the error for runDownload and waitForInfo, closes the pool so writing stops, then
     * cancels every worker under the lock.
     */
    private void onFatalError(BaseException e) {
        Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + e);
        this.lastException = e;
        this.tracker.close();
        synchronized (this) {
            for (ChunkWorker w : this.workers) {
                w.cancel();
            }

        }
    }

    /**
     * The worker's index is the list size before it is added, so the first worker gets index 0,
     * which other methods treat specially. Callers hold this lock. The Future is kept on the
     * worker so it can be cancelled.
     */
    private void startWorker(DownloadChunkGroup urlEntry) {
        ChunkWorker task = new ChunkWorker(this.downloadInfo, this, this.tracker, urlEntry, this.workers.size());
        this.workers.add(task);
        Future<?> f = AppContextHolder.getChunkExecutor().submit(task);
        task.setFuture(f);
    }

    /**
     * Compares a new response against the first one accepted, preferring primaryInfo. A size
     * mismatch fails with 1074 only when both sizes are positive; a content-type mismatch fails
     * only when both types are non-empty and differ ignoring case; other mismatches are just
     * logged. With no earlier response there is nothing to compare, and it returns.
     */
    private void checkInfoConsistency(ResponseInfo info) throws BaseException {
        ResponseInfo ref = this.primaryInfo;
        if (ref == null) {
            ref = this.backupInfo;
            if (ref == null) {
                return;
            }
        }

        long len = info.getRemoteFileSize();
        long refLen = ref.getRemoteFileSize();
        if (len != refLen) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(len);
            sb.append(StringDecoder.decode(""));
            sb.append(refLen);
            sb.append(StringDecoder.decode(""));
            StringBuilderUtil.appendInt(sb, info.responseCode, "");
            sb.append(ref.responseCode);
            sb.append(StringDecoder.decode(""));
            sb.append(info.getFinalUrl());
            sb.append(StringDecoder.decode(""));
            sb.append(ref.getFinalUrl());
            sb.append(StringDecoder.decode(""));
            StringBuilderUtil.appendString(sb, info.url, "");
            sb.append(ref.url);
            String detail = sb.toString();
            Logger.errorMessage(StringDecoder.decode(""), detail);

            if (len > 0L && refLen > 0L) {
                throw new BaseException(1074, detail);
            }
        }

        String mime = info.getContentType();
        String refMime = ref.getContentType();
        if (!TextUtils.equals(mime, refMime)) {
            String detail = StringDecoder.decode("") + mime + StringDecoder.decode("") + refMime;
            Logger.errorMessage(StringDecoder.decode(""), detail);
            if (!TextUtils.isEmpty(mime) && !TextUtils.isEmpty(refMime) && !mime.equalsIgnoreCase(refMime)) {
                throw new BaseException(1074, detail);
            }
        }

    }

    /**
     * Linear scan to the slot after every entry whose start is not greater, so equal starts keep
     * insertion order. Example: starts [0,100,200], inserting 100 lands at index 2. When
     * updateIndex is set, the segment's thread index becomes the list size before insertion.
     */
    private void insertRange(List<Segment> list, Segment range, boolean updateIndex) {
        long startOffset = range.getStartOffset();
        int count = list.size();
        int i = 0;

        while (i < count && startOffset >= list.get(i).getStartOffset()) {
            ++i;
        }

        list.add(i, range);
        if (updateIndex) {
            range.setThreadIndex(count);
        }
    }

    /**
     * Computes the average per-worker rate over the last windowSize ms, scales it by speedFactor
     * and floors it at 10. A worker below that rate is moved to another source and paused,
     * provided at least half the workers are reading. Otherwise the earliest stalled unconnected
     * worker is chosen, worker 0 included. Example: total rate 800 over 4 workers is 200, and with
     * a factor of 0.5 the limit is 100.
     */
    private boolean rebalanceWorkers(long now, long windowSize) {
        long rate = this.speedMonitor.getSpeed(now - windowSize, now);
        int connCount = this.workers.size();
        if (connCount > 0) {
            rate /= connCount;
        }

        rate = (long) Math.max(10.0F, (float) rate * this.speedFactor);
        ChunkWorker slow = this.pickFastestWorker(now - windowSize, now, rate, connCount / 2);
        if (slow != null) {
            this.assignUrl(slow);
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + slow.taskIndex);
            slow.pause();
            return true;
        } else {
            slow = this.findWorkerFor(true, now, windowSize);
            if (slow != null) {
                this.assignUrl(slow);
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + slow.taskIndex);
                slow.pause();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * True when the worker has begun reading and its rate over [start, end] is below minRate or
     * below the per-worker average times tolerance; a worker that has not begun reading is never
     * chosen.
     */
    private boolean shouldStealFrom(ChunkWorker task, long start, long end, long minRate, double tolerance) {
        if (task.readStartTime > 0L) {
            long totalRate = this.speedMonitor.getSpeed(start, end);
            int connCount = this.workers.size();
            long avgRate;
            if (connCount > 0) {
                avgRate = totalRate / connCount;
            } else {
                avgRate = totalRate;
            }

            long taskRate = task.computeSpeed(start, end);
            if (taskRate < minRate || (double) taskRate < (double) avgRate * tolerance) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + totalRate + StringDecoder.decode("") + avgRate + StringDecoder.decode("") + minRate + StringDecoder.decode("") + taskRate + StringDecoder.decode("") + task.taskIndex);
                return true;
            }
        }

        return false;
    }

    /**
     * Adds a sample of the overall downloaded bytes and lets each worker record its own progress
     * at the same time; the speed readings in the other methods depend on this running first.
     */
    private void updateProgress(long now) {
        this.speedMonitor.addSample(this.downloadInfo.getCurBytes(), now);

        for (ChunkWorker w : this.workers) {
            w.recordProgress(now);
        }

    }

    /**
     * Returns the worker with the lowest non-negative rate over the window, counting only workers
     * that began reading before oldEnough. It returns that worker only if at least minSamples
     * workers are reading at all and that rate is below threshold; otherwise it returns null.
     */
    private ChunkWorker pickFastestWorker(long oldEnough, long recentEnough, long threshold, int minSamples) {
        ChunkWorker fastest = null;
        long slowestSpeed = Long.MAX_VALUE;
        int sampleCount = 0;

        for (ChunkWorker w : this.workers) {
            if (w.readStartTime > 0L) {
                ++sampleCount;
                if (w.readStartTime < oldEnough) {
                    long speed = w.computeSpeed(oldEnough, recentEnough);
                    if (this.debug) {
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + speed + StringDecoder.decode("") + w.taskIndex);
                    }

                    if (speed >= 0L && speed < slowestSpeed) {
                        slowestSpeed = speed;
                        fastest = w;
                    }
                }
            }
        }

        if (fastest != null && sampleCount >= minSamples && slowestSpeed < threshold) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + slowestSpeed + StringDecoder.decode("") + fastest.taskIndex);
            return fastest;
        } else {
            return null;
        }
    }

    /**
     * Checks that the response belongs to the worker bound to this segment (code 1) and that the
     * worker starts at the segment's low watermark (code 5). A response that ignores the range
     * request fails with 1004 when the segment starts past 0, and also at offset 0 unless the
     * response reports partial content.
     */
    private void onRangeResponse(ChunkWorker task, Segment range, DownloadChunkGroup served, ResponseInfo info) throws BaseException, RetryableException {
        if (range.ownerTask != null && range.ownerTask != task) {
            throw new SegmentException(1, StringDecoder.decode(""));
        }
        if (task.getRangeStart() != range.getLowWatermark()) {
            throw new SegmentException(5, StringDecoder.decode(""));
        } else {
            if (!info.isRangeSupported()) {
                if (range.getLowWatermark() > 0L) {
                    throw new StatusException(1004, info.responseCode, StringDecoder.decode("") + info.responseCode + StringDecoder.decode("") + range);
                }

                Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + range.getLowWatermark());
                if (!info.isPartialContent()) {
                    throw new StatusException(1004, info.responseCode, StringDecoder.decode("") + info.responseCode + StringDecoder.decode("") + range);
                }
            }

            // The first response from a singleChunk source becomes primaryInfo, wakes start(),
            // reports the connection to the listener and clamps segment ends to the reported size.
            if (served.singleChunk) {
                if (this.primaryInfo != null) {
                    return;
                }

                this.primaryInfo = info;
                synchronized (this.lock) {
                    this.lock.notify();
                }

                if (this.listener != null) {
                    this.listener.onConnected(served.url, info.connection, range.getLowWatermark());
                }

                long expectedLen = info.getRemoteFileSize();
                if (expectedLen > 0L) {
                    for (Segment r : this.sortedRanges) {
                        // Open or oversized ends are clamped to the last byte: with a size of
                        // 1000, ends of -1 or 1500 become 999.
                        if (r.getEndOffset() <= 0L || r.getEndOffset() > expectedLen - 1L) {
                            r.setEndOffset(expectedLen - 1L);
                        }
                    }
                }

            } else {
                // Other sources must agree with the earlier response first; the first that does
                // becomes backupInfo, fills in the total size if still unknown, and wakes start().
                this.checkInfoConsistency(info);
                if (this.backupInfo != null) {
                    return;
                }

                this.backupInfo = info;
                if (this.downloadInfo.getTotalBytes() <= 0L) {
                    long len = info.getRemoteFileSize();
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + len + StringDecoder.decode("") + served.url);
                    this.downloadInfo.setTotalBytes(len);
                }

                synchronized (this.lock) {
                    this.lock.notify();
                }
            }
        }
    }

    /**
     * In retry modes 1 and 3 the per-address entries go right after the URL they were resolved
     * from, so they are tried next; otherwise, or when that URL is not found, they are appended.
     * Example: [A, B] with A resolving to [A1, A2] becomes [A, A1, A2, B].
     */
    private void addUrls(String originalUrl, List<DownloadChunkGroup> hostUrls) {
        if (this.debug) {
            for (DownloadChunkGroup u : hostUrls) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + u);
            }
        }

        int retryMode = this.config.getRetryCount();
        if (retryMode == 1 || retryMode == 3) {
            int idx = this.indexOfUrl(originalUrl);
            if (idx >= 0 && idx < this.urlEntries.size()) {
                this.urlEntries.addAll(idx + 1, hostUrls);
                return;
            }
        }

        this.urlEntries.addAll(hostUrls);
    }

    /**
     * Takes the size from the total bytes, or else from the expected length. It copies each saved
     * segment into the pending queue in start order, fills gaps and resyncs the byte count. With
     * no saved segments it queues one segment from 0 with an open end (-1).
     */
    private void resetRanges(List<Segment> initial) {
        this.totalLength = this.downloadInfo.getTotalBytes();
        if (this.totalLength <= 0L) {
            this.totalLength = this.downloadInfo.getExpectFileLength();
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + this.totalLength);
        }

        synchronized (this) {
            this.pendingRanges.clear();
            if (initial != null && !initial.isEmpty()) {
                for (Segment s : initial) {
                    Segment newR = new Segment(s);
                    insertRange(this.pendingRanges, newR, false);
                }

                fixRangeGaps(this.pendingRanges);
                updateCurrentBytes(this.pendingRanges);
            } else {
                insertRange(this.pendingRanges, new Segment(0L, -1L), false);
            }

            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + this.totalLength);
        }
    }

    /**
     * Starts only one connection until the size is known and host lookup is done. After that, the
     * configured concurrency is capped by how many whole chunks fit, with at least one worker.
     */
    private void spawnWorkers() {
        int connections = 1;
        if (this.totalLength > 0L && !this.resolvingHosts) {
            connections = this.config.getConcurrency();
            // Integer division: 10 MB with 4 MB chunks allows 2 connections even if concurrency is
            // 5; a file smaller than one chunk gives 0, raised to 1 below.
            int maxChunks = (int) (this.totalLength / this.config.getChunkSizeBytes());
            if (connections > maxChunks) {
                connections = maxChunks;
            }
        }

        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + this.totalLength + StringDecoder.decode("") + connections);
        if (connections <= 0) {
            connections = 1;
        }

        synchronized (this) {
            // Only the missing workers are added, so repeated calls from start, onHostsResolved
            // and onRangeSuccess don't duplicate them; in no-retry mode each call adds at most
            // one.
            while (this.workers.size() < connections) {
                if (this.stopped || this.cancelled) {
                    break;
                }
                DownloadChunkGroup url = this.nextUrl();
                this.startWorker(url);
                if (this.config.isNoRetry()) {
                    break;
                }
            }
        }
    }

    /**
     * Chooses the entry at rotateIndex modulo the list size. The index advances only with
     * multi-connection enabled, so otherwise every new worker gets the same entry. The list is
     * never empty because addUrlsFromInfo adds the primary URL first.
     */
    private DownloadChunkGroup nextUrl() {
        synchronized (this) {
            int idx = this.rotateIndex % this.urlEntries.size();
            if (this.config.isMultiConnectionEnabled()) {
                ++this.rotateIndex;
            }

            return this.urlEntries.get(idx);
        }
    }

    /**
     * Returns false when no other source qualifies, leaving the worker on its current one.
     */
    private boolean assignUrl(ChunkWorker task) {
        synchronized (this) {
            DownloadChunkGroup entry = this.pickNextUrl(task);
            return entry == null ? false : task.switchSource(entry);
        }
    }

    /**
     * Scans for entries other than the worker's current source that are not active. It remembers
     * the first such entry and stops at the first one with no chunks. With multi-connection
     * enabled, that chunk-free entry wins, and in single mode nothing is returned without one.
     * Otherwise the first inactive entry, or null, is returned.
     */
    private DownloadChunkGroup pickNextUrl(ChunkWorker task) {
        DownloadChunkGroup inactive = null;
        DownloadChunkGroup balanced = null;

        for (DownloadChunkGroup e : this.urlEntries) {
            if (e != task.requestSource && !e.isActive()) {
                if (inactive == null) {
                    inactive = e;
                }

                if (e.getChunkCount() <= 0) {
                    balanced = e;
                    break;
                }
            }
        }

        if (this.config.isMultiConnectionEnabled()) {
            if (balanced != null) {
                return balanced;
            }

            if (this.config.isSingleMode()) {
                return null;
            }
        }

        return inactive;
    }

    /**
     * Runs under this lock from onRangeBind. A segment already owned by this worker is left as is.
     * It fails with code 1 if another worker owns it, code 5 if the worker's start differs from
     * the low watermark, and code 2 if no segment in sortedRanges starts at the same offset.
     */
    private void bindRange(ChunkWorker task, Segment range) throws SegmentException {
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + range);

        if (range.ownerTask == task) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + task + StringDecoder.decode("") + range);
        } else if (range.ownerTask != null) {
            Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + range + StringDecoder.decode("") + range.ownerTask);
            throw new SegmentException(1, StringDecoder.decode(""));
        } else if (task.getRangeStart() != range.getLowWatermark()) {
            throw new SegmentException(5, StringDecoder.decode(""));
        } else {
            long rangeStart = range.getStartOffset();
            int idx = this.indexOfOffset(rangeStart);
            if (idx == -1) {
                Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + range + StringDecoder.decode("") + idx);
                throw new SegmentException(2, StringDecoder.decode(""));
            } else {
                Segment existing = this.sortedRanges.get(idx);
                if (existing == null) {
                    Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + range + StringDecoder.decode("") + idx);
                    throw new SegmentException(2, StringDecoder.decode(""));
                } else {
                    // A different object at the same start is a copy given to a second holder by
                    // requestRange; it may replace the original only under the takeover rules
                    // below, otherwise binding fails with code 2.
                    if (existing != range) {
                        boolean replaced = false;
                        if (existing.getStartOffset() == range.getStartOffset()) {
                            long existingRemaining = this.getRangeRemaining(existing);
                            if (existingRemaining > 0L) {
                                ChunkWorker oldOwner = existing.ownerTask;
                                // The copy takes over if the original has no owner, or if all of
                                // these hold: fewer than 512 KiB remain, this worker began reading
                                // more than 1 s after the owner, and the owner is less than half
                                // the remainder ahead. Example: 400000 left and the owner 100000
                                // ahead (less than 200000) means the owner is interrupted.
                                if (oldOwner == null || existingRemaining < 524288L && (task.readStartTime - oldOwner.readStartTime > 1000L && existing.getLowWatermark() - range.getLowWatermark() < existingRemaining / 2L)) {
                                    if (oldOwner != null) {
                                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + existing);
                                        oldOwner.interrupt(true);
                                    } else {
                                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + existing);
                                    }

                                    // The copy inherits the original's end and hold count so the
                                    // segment's bounds and hold bookkeeping stay the same after
                                    // the swap.
                                    range.setEndOffset(existing.getEndOffset());
                                    range.setHoldCount(existing.getHoldCount());
                                    this.sortedRanges.set(idx, range);
                                    replaced = true;
                                } else {
                                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + existing);
                                }
                            }
                        }

                        if (!replaced) {
                            Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + range + StringDecoder.decode("") + existing);
                            throw new SegmentException(2, StringDecoder.decode(""));
                        }
                    }

                    // Trim the preceding range so it ends right before this one.
                    for (int i = idx - 1; i >= 0; --i) {
                        Segment prev = this.sortedRanges.get(i);
                        long prevEnd = prev.getEndOffset();
                        // An earlier segment overlaps when its end is open (<= 0) or reaches this
                        // start. If this segment has no data yet and the earlier one has already
                        // written past its start, this one is dropped (code 3).
                        if (prevEnd <= 0L || prevEnd >= rangeStart) {
                            if (range.getDownloadedBytes() <= 0L && prev.getLowWatermark() > rangeStart) {
                                Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + prev + StringDecoder.decode("") + range);
                                this.sortedRanges.remove(range);
                                throw new SegmentException(3, StringDecoder.decode(""));
                            }

                            // An owned earlier segment is shortened only if its worker accepts the
                            // new end through seekTo (code 4 otherwise); the scan stops there
                            // since that worker now bounds the region.
                            if (prev.ownerTask != null) {
                                if (!prev.ownerTask.seekTo(rangeStart - 1L)) {
                                    Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + prev);
                                    throw new SegmentException(4, StringDecoder.decode(""));
                                }

                                prev.setEndOffset(rangeStart - 1L);
                                Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + prev);
                                break;
                            }

                            // An unowned earlier segment is simply shortened, and the scan goes
                            // further back unless it already holds data.
                            prev.setEndOffset(rangeStart - 1L);
                            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + prev);
                            if (prev.getDownloadedBytes() > 0L) {
                                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                                break;
                            }
                        }
                    }

                    // Trim this range so it ends right before the next active one.
                    int ix = idx + 1; for (int cnt = this.sortedRanges.size(); ix < cnt; ++ix) {
                        Segment next = this.sortedRanges.get(ix);
                        // Only a later segment that holds data or has an owner limits this one;
                        // empty unowned ones in between are skipped.
                        if (next.getDownloadedBytes() > 0L || next.ownerTask != null) {
                            long range2End = range.getEndOffset();
                            long nextStart = next.getStartOffset();
                            if (range2End <= 0L || range2End >= nextStart) {
                                range.setEndOffset(nextStart - 1L);
                                Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + (nextStart - 1L) + StringDecoder.decode("") + next);
                            }
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                            break;
                        }
                    }

                    // A closed end must not lie before the start or the low watermark (code 6); an
                    // open end (<= 0) always passes. Only then does the worker become the owner.
                    long e = range.getEndOffset();
                    if (e > 0L && (rangeStart > e || range.getLowWatermark() > e)) {
                        throw new SegmentException(6, StringDecoder.decode("") + range);
                    } else {
                        range.ownerTask = task;
                        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + range);
                    }
                }
            }
        }
    }

    /**
     * First drains the pending queue into sortedRanges, returning the first segment with bytes
     * left, or any segment when the size is unknown; spent segments stay in sortedRanges. Then it
     * prunes redundant segments and tries to split off a new one. Failing that, it waits to share
     * an existing one.
     */
    private Segment takeRange(ChunkWorker task, DownloadChunkGroup source) {
        while (!this.pendingRanges.isEmpty()) {
            Segment r = this.pendingRanges.poll();
            if (r != null) {
                this.insertRange(this.sortedRanges, r, true);
                long left = this.getRangeRemaining(r);
                if (left > 0L || this.totalLength <= 0L) {
                    return r;
                }
            }
        }

        this.removeRedundantRanges();
        Segment reused = this.allocateRange(task, source);
        if (reused != null && this.getRangeRemaining(reused) > 0L) {
            this.insertRange(this.sortedRanges, reused, true);
            return reused;
        } else {
            // May return null, in which case requestRange hands the worker nothing.
            reused = this.waitForRange();
            return reused != null ? reused : null;
        }
    }

    /**
     * Picks the segment with bytes left that has the fewest holders. It is returned at once if it
     * has no owner, and null is returned if two workers already hold it. Otherwise it is shared
     * when its owner has been reading for over 2 s yet runs below 500 or below the average over
     * the last 2 s. Failing both, it waits up to three times for 500 ms (about 1.5 s) and then
     * shares it anyway.
     */
    private Segment waitForRange() {
        int retries = 0;

        while (true) {
            Segment r = this.findLeastAttemptedRange();
            if (r == null) {
                return null;
            }

            ChunkWorker owner = r.ownerTask;
            if (owner == null) {
                return r;
            }

            if (r.getHoldCount() >= 2) {
                return null;
            }

            long now = System.currentTimeMillis();
            this.updateProgress(now);
            if (now - owner.readStartTime > 2000L && this.shouldStealFrom(owner, now - 2000L, now, 500L, 1.0D)) {
                if (this.debug) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + r + StringDecoder.decode("") + owner.taskIndex);
                }

                return r;
            }

            if (retries > 2) {
                if (this.debug) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + r);
                }

                return r;
            }

            try {
                synchronized (this) {
                    // Callers hold this monitor through requestRange, so wait releases it and lets
                    // other callbacks run meanwhile; an interrupt makes the method return null.
                    this.wait(500L);
                }
            } catch (InterruptedException e) {
                return null;
            }
            ++retries;
        }
    }

    /**
     * Ties keep the earliest segment by start offset, because the scan only replaces on a strictly
     * lower hold count.
     */
    private Segment findLeastAttemptedRange() {
        Segment best = null;
        int minHolds = Integer.MAX_VALUE;

        for (Segment r : this.sortedRanges) {
            if (this.getRangeRemaining(r) > 0L) {
                int holds = r.getHoldCount();
                if (holds < minHolds) {
                    minHolds = holds;
                    best = r;
                }
            }
        }

        return best;
    }

    /**
     * Works only when the size is known. It walks the sorted list against a reference segment: a
     * later segment that starts below the reference's low watermark and has no data and no owner
     * is already covered, so it is removed. The reference moves forward by one only when the
     * current segment's watermark is further. Workers still pointing at a removed segment are
     * interrupted. Example: a reference with watermark 5000 makes an empty, unowned segment
     * starting at 3000 redundant.
     */
    private void removeRedundantRanges() {
        if (this.totalLength > 0L) {
            int sz = this.sortedRanges.size();
            if (sz > 1) {
                ArrayList<Segment> toRemove = null;
                int prevIdx = 0;

                for (int i = 1; i < sz; ++i) {
                    Segment prev = this.sortedRanges.get(prevIdx);
                    Segment r = this.sortedRanges.get(i);
                    if (prev.getLowWatermark() > r.getStartOffset() && r.getDownloadedBytes() <= 0L && r.ownerTask == null) {
                        if (toRemove == null) {
                            toRemove = new ArrayList<Segment>(1);
                        }

                        toRemove.add(r);
                        if (this.debug) {
                            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + r + StringDecoder.decode("") + prev);
                        }
                    } else if (r.getLowWatermark() > prev.getLowWatermark()) {
                        ++prevIdx;
                    }
                }

                if (toRemove != null) {
                    for (Segment r : toRemove) {
                        this.sortedRanges.remove(r);

                        for (ChunkWorker w : this.workers) {
                            if (w.currentChunk == r) {
                                if (this.debug) {
                                    Log.w(StringDecoder.decode(""), StringDecoder.decode("") + r + StringDecoder.decode("") + w.taskIndex);
                                }

                                w.interrupt(true);
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * An open-ended segment reports -1; with a known size the remainder is computed from the low
     * watermark, e.g. size 1000 and watermark 600 gives 400. With an unknown size it stays -1.
     */
    private long getRangeRemaining(Segment range) {
        long rem = range.getRemainingLength();
        if (rem == -1L && this.totalLength > 0L) {
            rem = this.totalLength - range.getLowWatermark();
        }

        return rem;
    }

    /**
     * The bytes left in a segment, bounded by the gap to the next segment's start. Example:
     * watermark 600 with 400 left and the next segment at 800 gives 200; an open remainder (-1)
     * uses the gap alone.
     */
    private long remainingBytesAt(int rangeIndex, int totalSize) {
        Segment r = this.sortedRanges.get(rangeIndex);
        long minLeft = this.getRangeRemaining(r);
        Segment next = rangeIndex + 1 < totalSize ? this.sortedRanges.get(rangeIndex + 1) : null;
        if (next == null) {
            return minLeft;
        } else {
            long toNext = next.getStartOffset() - r.getLowWatermark();
            return minLeft == -1L ? toNext : Math.min(minLeft, toNext);
        }
    }

    /**
     * Chooses the segment with the largest bounded remainder, which must exceed the minimum chunk,
     * and splits off its tail for the requesting worker. Mode 2 is forced while there are fewer
     * segments than workers; otherwise the configured mode applies. Mode 1 splits by relative
     * speed, mode 2 by weight, and anything else, or mode 1 without usable data, halves the
     * remainder.
     */
    private Segment allocateRange(ChunkWorker task, DownloadChunkGroup source) {
        int sz = this.sortedRanges.size();
        int candidateIdx = -1;
        long maxToNext = -1L;

        for (int i = 0; i < sz; ++i) {
            long toNext = this.remainingBytesAt(i, sz);
            if (toNext > maxToNext) {
                maxToNext = toNext;
                candidateIdx = i;
            }
        }

        long minChunk = this.config.getMinChunkBytes();
        long sliceThreshold = this.config.getSliceThresholdBytes();

        long slice;
        long newStart;
        Segment r;
        if (candidateIdx >= 0 && maxToNext > minChunk) {
            long remaining = maxToNext;
            r = this.sortedRanges.get(candidateIdx);
            int priority;
            if (this.sortedRanges.size() < this.workers.size()) {
                priority = 2;
            } else {
                priority = this.config.getPriority();
            }

            if (priority == 1) {
                ChunkWorker slow = r.ownerTask;
                if (slow != null) {
                    long now = System.currentTimeMillis();
                    long windowStart = now - 4000L;
                    long speed1 = slow.computeSpeed(windowStart, now);
                    long speed2 = task.computeSpeed(windowStart, now);
                    float factor;
                    // The new worker's share of the combined speed over the last 4 s; if either
                    // speed is unknown, the share of total bytes downloaded is used instead, and
                    // if that is also unavailable, control falls through to halving.
                    if (speed1 > 0L && speed2 > 0L) {
                        factor = (float) speed2 / (float) (speed1 + speed2);
                    } else {
                        factor = -1.0F;
                    }

                    if (factor == -1.0F) {
                        long dl1 = slow.getTotalBytes();
                        long dl2 = task.getTotalBytes();
                        if (dl1 > 0L && dl2 > 0L) {
                            factor = (float) dl2 / (float) (dl1 + dl2);
                        }
                    }

                    if (factor > 0.0F) {
                        // Example: 10000000 left, owner speed 300 and new worker 100 gives 0.25 *
                        // 0.9, a slice of 2250000. With a 1000000 minimum it stays inside [500000,
                        // 9500000], and the new segment starts 7750000 past the watermark.
                        factor *= 0.9F;
                        slice = (long) ((float) remaining * factor);
                        if (slice < minChunk) {
                            slice = minChunk;
                        }

                        if (sliceThreshold > 0L && slice > sliceThreshold) {
                            slice = sliceThreshold;
                        }

                        if (slice > remaining - minChunk / 2L) {
                            slice = remaining - minChunk / 2L;
                        } else if (slice < minChunk / 2L) {
                            slice = minChunk / 2L;
                        }

                        newStart = remaining - slice + r.getLowWatermark();
                        long rangeEnd = r.getEndOffset();
                        // The original segment keeps its end for now; bindRange trims it to end
                        // just before newStart when the new segment is bound.
                        Segment newR = new Segment(newStart, rangeEnd);
                        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + r + StringDecoder.decode("") + newR + StringDecoder.decode("") + remaining + StringDecoder.decode("") + slice + StringDecoder.decode("") + factor + StringDecoder.decode("") + task.taskIndex);
                        return newR;
                    }
                }
            } else if (priority == 2) {
                long left = this.totalLength - this.downloadInfo.getCurBytes();
                float weight = this.computeWeight(task, source);
                // The slice is this worker's weighted share of all bytes not yet downloaded, then
                // clamped the same way as in mode 1.
                slice = (long) ((float) left * weight);
                if (slice < minChunk) {
                    slice = minChunk;
                }

                if (sliceThreshold > 0L && slice > sliceThreshold) {
                    slice = sliceThreshold;
                }

                if (slice > remaining - minChunk / 2L) {
                    slice = remaining - minChunk / 2L;
                } else if (slice < minChunk / 2L) {
                    slice = minChunk / 2L;
                }

                newStart = remaining - slice + r.getLowWatermark();
                long rangeEnd = r.getEndOffset();
                Segment newR = new Segment(newStart, rangeEnd);
                Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + r + StringDecoder.decode("") + newR + StringDecoder.decode("") + remaining + StringDecoder.decode("") + slice + StringDecoder.decode("") + weight + StringDecoder.decode("") + task.taskIndex);
                return newR;
            }

            // Splits in half: watermark 600 with 400 left makes the new segment start at 800 and
            // run to the original end.
            newStart = remaining / 2L + r.getLowWatermark();
            long rangeEnd = r.getEndOffset();
            Segment newR = new Segment(newStart, rangeEnd);
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + r + StringDecoder.decode("") + newR);
            return newR;
        } else {
            return null;
        }
    }

    /**
     * Before the worker has downloaded anything, worker 0 gets the configured ratio (used only
     * when inside (0,1), else 1/owners) and the others split the rest evenly. Example: ratio 0.4
     * with 3 owners gives worker 0 0.4 and each other worker 0.3. Once it has data, its weight is
     * its share of all workers' bytes, or 1/owners when no other worker has added any.
     */
    private float computeWeight(ChunkWorker task, DownloadChunkGroup source) {
        long totalDownloaded = task.getTotalBytes();
        int ownerCount = this.workers.size();
        // With one worker or none, the configured concurrency stands in for the owner count.
        if (ownerCount <= 1) {
            ownerCount = this.config.getConcurrency();
        }

        if (totalDownloaded <= 0L) {
            float speedRatio = this.config.getRateLimitRatio();
            if (speedRatio <= 0.0F || speedRatio >= 1.0F) {
                speedRatio = 1.0F / (float) ownerCount;
            }

            if (task.taskIndex == 0) {
                return speedRatio;
            } else if (ownerCount > 1) {
                return (1.0F - speedRatio) / (float) (ownerCount - 1);
            } else {
                return 1.0F / (float) ownerCount;
            }
        } else {
            long grandTotal = this.sumWorkerBytes();
            return grandTotal > totalDownloaded ? (float) totalDownloaded / (float) grandTotal : 1.0F / (float) ownerCount;
        }
    }

    private long sumWorkerBytes() {
        long sum = 0L;

        for (ChunkWorker w : this.workers) {
            sum += w.getTotalBytes();
        }

        return sum;
    }

    /**
     * Sums the bytes downloaded across the segments, caps the sum at the total size when known,
     * and writes it to the download info unless the count already equals the total or the sum.
     */
    private void updateCurrentBytes(List<Segment> ranges) {
        long downloaded = SegmentUtils.getDownloadedBytes(ranges);
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + this.downloadInfo.getCurBytes() + StringDecoder.decode("") + this.downloadInfo.getTotalBytes() + StringDecoder.decode("") + downloaded);
        if (downloaded > this.downloadInfo.getTotalBytes() && this.downloadInfo.getTotalBytes() > 0L) {
            downloaded = this.downloadInfo.getTotalBytes();
        }

        if (this.downloadInfo.getCurBytes() != this.downloadInfo.getTotalBytes() && this.downloadInfo.getCurBytes() != downloaded) {
            this.downloadInfo.setCurBytes(downloaded);
        }

    }

    /**
     * Runs the downloader over the pool on the calling thread. A cancellation is swallowed; any
     * other BaseException fails all workers and is rethrown.
     */
    private void runDownload() throws BaseException {
        try {
            this.executor.run(this.tracker);
        } catch (CancelException e) {
        } catch (BaseException e) {
            Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + e);
            this.onFatalError(e);
            throw e;
        }

        // After a normal run, leftover pending segments join sortedRanges so the final byte count
        // and chunk report cover every segment; failures in this bookkeeping are only printed.
        if (!this.stopped && !this.cancelled) {
            try {
                synchronized (this) {
                    while (!this.pendingRanges.isEmpty()) {
                        Segment r = this.pendingRanges.poll();
                        if (r != null) {
                            this.insertRange(this.sortedRanges, r, true);
                        }
                    }
                    this.updateCurrentBytes(this.sortedRanges);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // hasError is set only when every worker failed, so that failure wins over a normal
            // finish; an incomplete download is reported to the monitor with its segment layout.
            if (this.hasError && this.lastException != null) {
                Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + this.lastException);
                throw this.lastException;
            } else {
                if (this.downloadInfo.getCurBytes() != this.downloadInfo.getTotalBytes()) {
                    DownloadMonitorHelper.sendChunkInfo(this.downloadInfo, this.sortedRanges);
                }

                Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    /**
     * Expects a non-empty list sorted by start. Example: [100-199, 300-399] with a total of 1000
     * gains 0-99, then 100-199 stretches to 299, and 300-399 gets an open end because it stops
     * short of 999. An unknown total always opens the last end.
     */
    private void fixRangeGaps(List<Segment> ranges) {
        Segment r = ranges.get(0);
        long mark = r.getStartOffset();
        if (mark > 0L) {
            Segment newR = new Segment(0L, mark - 1L);
            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + r + StringDecoder.decode("") + newR);
            this.insertRange(ranges, newR, true);
        }

        Segment prev = null;

        Segment next;
        for (Iterator itr = ranges.iterator(); itr.hasNext(); prev = next) {
            next = (Segment) itr.next();
            if (prev != null && prev.getEndOffset() < next.getStartOffset() - 1L) {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + prev + StringDecoder.decode("") + (next.getStartOffset() - 1L));
                prev.setEndOffset(next.getStartOffset() - 1L);
            }
        }

        r = ranges.get(ranges.size() - 1);
        long totalBytes = this.downloadInfo.getTotalBytes();
        if (totalBytes <= 0L || r.getEndOffset() != -1L && r.getEndOffset() < totalBytes - 1L) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + r + StringDecoder.decode(""));
            r.setEndOffset(-1L);
        }

    }

    /**
     * Closes the pool and wakes a thread waiting on lock in waitForInfo, so start() does not block
     * once the download has ended.
     */
    private void notifyWaiters() {
        Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        this.tracker.close();
        synchronized (this.lock) {
            this.lock.notify();
        }
    }

    /**
     * True when every worker has its retry flag set, which onRangeFailed sets and onRangeSuccess
     * clears; an empty worker list also gives true.
     */
    private boolean allWorkersDone() {
        for (ChunkWorker w : this.workers) {
            if (!w.getAllowRetry()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Compares the bytes finished across sortedRanges with the expected size and records the
     * result in bytesComplete; an unknown size always gives false.
     */
    private boolean checkSpeedReached() {
        if (this.totalLength <= 0L) {
            this.bytesComplete = false;
            return false;
        } else {
            synchronized (this) {
                long downloadSize = SegmentUtils.getFinishedLength(this.sortedRanges);
                Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + downloadSize);
                if (downloadSize >= this.totalLength) {
                    this.bytesComplete = true;
                    return true;
                } else {
                    this.bytesComplete = false;
                    return false;
                }
            }
        }
    }

    /**
     * Samples progress on every tick. Once more than one read timeout has passed since
     * lastTickTime, it tries a rebalance, and only a successful one resets lastTickTime. It reruns
     * every 2000 ms until stop or cancel.
     */
    private long onSpeedTick() {
        if (!this.cancelled && !this.stopped) {
            long ts = System.currentTimeMillis();
            synchronized (this) {
                this.updateProgress(ts);
                long timeout = this.config.getReadTimeout();
                if (timeout > 0L && this.lastTickTime > 0L && ts - this.lastTickTime > timeout && this.rebalanceWorkers(ts, timeout)) {
                    this.lastTickTime = ts;
                    ++this.timeoutCount;
                }

                return 2000L;
            }
        } else {
            return -1L;
        }
    }

    /**
     * Copies the timeouts and ratio from the config, then starts the connect-retry task after one
     * connect timeout; start() calls it after the first worker is running.
     */
    private void loadConfig() {
        DownloadConfig cfg = this.config;
        this.retryDelay = cfg.getConnectTimeout();
        this.timerInterval = cfg.getReadTimeout();
        this.speedFactor = cfg.getSampleRatio();
        if (this.retryDelay > 0L) {
            this.scheduler.schedule(this.retryTask, this.retryDelay);
        }

    }

    /**
     * Runs only once a response has arrived; the first tick fires at once and lastTickTime starts
     * the read-timeout clock.
     */
    private void startTimer() {
        if (this.timerInterval > 0L) {
            this.lastTickTime = System.currentTimeMillis();
            this.scheduler.schedule(this.timerTask, 0L);
        }

    }

    /**
     * Retry mode 0 or less skips host lookup, marks lookup done and spawns the full worker set.
     * Otherwise the primary URL is resolved with a 2000 ms limit, and modes above 2 also resolve
     * each non-empty backup URL; results arrive in onHostsResolved.
     */
    private void connectHosts() {
        int retryMode = this.config.getRetryCount();
        if (retryMode <= 0) {
            this.resolvingHosts = false;
            this.spawnWorkers();
        } else {
            DnsResolver resolver = DnsResolver.getInstance();
            resolver.resolve(this.downloadInfo.getUrl(), this, 2000L);
            if (retryMode > 2) {
                List<String> backupUrls = this.downloadInfo.getBackUpUrls();
                if (backupUrls != null) {
                    Iterator itr = backupUrls.iterator();

                    while (itr.hasNext()) {
                        String bu = (String) itr.next();
                        if (!TextUtils.isEmpty(bu)) {
                            resolver.resolve(bu, this, 2000L);
                        }
                    }
                }
            }

        }
    }

    /**
     * Checking the fields inside the lock before waiting keeps a notify that came earlier from
     * being missed. The lock is notified by onRangeResponse and notifyWaiters. Waking without any
     * response rethrows lastException if set; checked exceptions pass through rethrowUnchecked so
     * they leave start() unchanged.
     */
    private void waitForInfo() {
        try {
            synchronized (this.lock) {
                if (this.primaryInfo == null && this.backupInfo == null) {
                    this.lock.wait();
                }
            }

            if (this.primaryInfo == null && this.backupInfo == null) {
                if (this.lastException != null) {
                    throw this.lastException;
                }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Steps run in a fixed order: sources, segments, first worker, retry timer, host lookup, then
     * a wait for the first response. The wait time, even if it fails, counts as connect time.
     * Whatever happens, a download not already stopped or cancelled is stopped, and the scheduler
     * is always shut down.
     */
    public boolean start(List<Segment> initRanges) throws BaseException {
        try {
            this.addUrlsFromInfo();
            this.resetRanges(initRanges);
            this.spawnWorkers();
            this.loadConfig();
            this.connectHosts();
            long ts = System.currentTimeMillis();

            try {
                this.waitForInfo();
            } finally {
                ts = System.currentTimeMillis() - ts;
                this.downloadInfo.increaseAllConnectTime(ts);
                this.downloadInfo.setFirstSpeedTime(ts);
            }

            // A stop or cancel during the wait ends the call before the downloader runs.
            if (this.stopped || this.cancelled) {
                return true;
            }

            this.listener.onTotalLength(this.totalLength);
            this.startTimer();
            this.runDownload();
        } finally {
            if (!this.stopped && !this.cancelled) {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                this.stop();
            }

            this.scheduler.shutdown();
        }

        return true;
    }

    private void addUrlsFromInfo() {
        // The primary URL goes first, which nextUrl relies on, and is marked with true; backups
        // are marked false, and empty ones are skipped.
        this.urlEntries.add(new DownloadChunkGroup(this.downloadInfo.getUrl(), true));
        List<String> backUpUrls = this.downloadInfo.getBackUpUrls();
        if (backUpUrls != null) {
            Iterator itr = backUpUrls.iterator();

            while (itr.hasNext()) {
                String u = (String) itr.next();
                if (!TextUtils.isEmpty(u)) {
                    this.urlEntries.add(new DownloadChunkGroup(u, false));
                }
            }
        }

        // Concurrency starts as the number of URLs and is reset in onHostsResolved once
        // per-address entries are added.
        this.config.setConcurrency(this.urlEntries.size());
    }

    /**
     * Returns the index of the segment that starts exactly at offset, stopping early once starts
     * pass it because the list is sorted; -1 if none.
     */
    private int indexOfOffset(long offset) {
        int ix = 0;

        for (int cnt = this.sortedRanges.size(); ix < cnt; ++ix) {
            Segment r = this.sortedRanges.get(ix);
            if (r.getStartOffset() == offset) {
                return ix;
            }

            if (r.getStartOffset() > offset) {
                break;
            }
        }

        return -1;
    }

    private int indexOfUrl(String url) {
        int ix = 0;

        for (int cnt = this.urlEntries.size(); ix < cnt; ++ix) {
            DownloadChunkGroup entry = this.urlEntries.get(ix);
            if (TextUtils.equals(entry.url, url)) {
                return ix;
            }
        }

        return -1;
    }

    // Groups the resolved addresses and interleaves the groups round-robin.
    private List<DownloadChunkGroup> buildUrlEntries(String url, List<InetAddress> addrs) {
        if (addrs != null && !addrs.isEmpty()) {
            LinkedHashMap<String, LinkedList<DownloadChunkGroup>> buckets = new LinkedHashMap<>();
            int count = 0;

            for (InetAddress addr : addrs) {
                if (addr != null) {
                    String ip = addr.getHostAddress();
                    if (!TextUtils.isEmpty(ip)) {
                        if (this.debug) {
                            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + ip);
                        }

                        DownloadChunkGroup entry = new DownloadChunkGroup(url, ip);
                        // Entries are grouped by their directory value in first-seen order, so
                        // addresses sharing it land in one bucket.
                        LinkedList<DownloadChunkGroup> bucket = buckets.get(entry.directory);
                        if (bucket == null) {
                            bucket = new LinkedList<>();
                            buckets.put(entry.directory, bucket);
                        }

                        bucket.add(entry);
                        ++count;
                    }
                }
            }

            if (count > 0) {
                ArrayList<DownloadChunkGroup> result = new ArrayList<>();
                boolean found;

                // Takes one entry from each bucket per round: buckets X [a1, a2] and Y [b1] give
                // a1, b1, a2. The result is null when no usable address was found.
                do {
                    found = false;

                    for (Map.Entry<String, LinkedList<DownloadChunkGroup>> pair : buckets.entrySet()) {
                        LinkedList<DownloadChunkGroup> list = pair.getValue();
                        if (list != null && !list.isEmpty()) {
                            result.add(list.pollFirst());
                            --count;
                            found = true;
                        }
                    }
                } while (count > 0 && found);

                return result;
            }
        }

        return null;
    }

    @Override
    public void onWorkerConnected(ChunkWorker task) {
        if (this.debug) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + task.taskIndex);
        }

    }

    /**
     * Drops one hold under the lock, balancing the hold taken in requestRange.
     */
    @Override
    public void onWorkerReleased(ChunkWorker task, Segment range) {
        synchronized (this) {
            range.release();
        }
    }

    /**
     * Moves the worker to another source for error codes 1047, 1074 (the mismatch raised by
     * checkInfoConsistency) and 1055, for a range-not-satisfiable error, or once its error count
     * reaches the limit; otherwise it retries on the same source.
     */
    @Override
    public void onRangeRetry(ChunkWorker task, DownloadChunkGroup url, Segment range, BaseException error, int errCount, int maxErrCount) {
        boolean r = DownloadUtils.isRangeNotSatisfiable(error);
        int code = error.getErrorCode();
        if (code == 1047 || code == 1074 || code == 1055 || r || errCount >= maxErrCount) {
            this.assignUrl(task);
        }

    }

    /**
     * Ignored after stop or cancel. If building the entries throws, the error is printed and
     * lookup is still marked done, so spawnWorkers goes ahead with the existing sources.
     */
    @Override
    public void onHostsResolved(String originalUrl, List<InetAddress> addrs) {
        if (!this.stopped && !this.cancelled) {
            List<DownloadChunkGroup> hostUrls = null;

            try {
                hostUrls = this.buildUrlEntries(originalUrl, addrs);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            synchronized (this) {
                if (hostUrls != null) {
                    this.addUrls(originalUrl, hostUrls);
                }

                this.resolvingHosts = false;
                this.config.setConcurrency(this.urlEntries.size());
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                this.spawnWorkers();
            }
        }
    }

    @Override
    public void onRangeBind(ChunkWorker task, Segment range) throws SegmentException {
        synchronized (this) {
            this.bindRange(task, range);
        }
    }

    /**
     * Registers a new output for the segment with the downloader, which drains it from the shared
     * pool, and gives the worker its writer.
     */
    @Override
    public ChunkOutput createChunkRequest(ChunkWorker task, Segment range) throws BaseException {
        synchronized (this) {
            SegmentOutput c = new SegmentOutput(this.downloadInfo, this.tracker, range);
            this.executor.addOutput(c);
            return c.getWriter();
        }
    }

    /**
     * Validates the response, then clears the worker's retry flag so allWorkersDone stops counting
     * it as failed. The first success that fixes the size spawns the remaining workers; with the
     * size already known, only no-retry mode spawns another one. After stop or cancel it throws
     * CancelException.
     */
    @Override
    public void onRangeSuccess(ChunkWorker task, Segment range, DownloadChunkGroup url, ResponseInfo info) throws BaseException, RetryableException {
        synchronized (this) {
            if (!this.cancelled && !this.stopped) {
                this.onRangeResponse(task, range, url, info);
                task.setAllowRetry(false);
                if (this.totalLength <= 0L) {
                    this.totalLength = this.downloadInfo.getTotalBytes();
                    if (this.totalLength <= 0L) {
                        this.totalLength = info.getRemoteFileSize();
                    }
                } else if (!this.config.isNoRetry()) {
                    return;
                }

                this.spawnWorkers();
            } else {
                throw new CancelException(StringDecoder.decode(""));
            }
        }
    }

    /**
     * Removes the worker and prunes segments. If others remain, the download ends early only when
     * all bytes are finished, and the rest are cancelled. When the last worker leaves, waiters are
     * woken regardless.
     */
    @Override
    public void onWorkerFinished(ChunkWorker task) {
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + task.taskIndex);
        synchronized (this) {
            task.setBackup(true);
            this.workers.remove(task);
            this.removeRedundantRanges();
            if (!this.workers.isEmpty()) {
                if (!this.checkSpeedReached()) {
                    return;
                }

                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));

                for (ChunkWorker w : this.workers) {
                    w.cancel();
                }
            }

            this.notifyWaiters();
        }
    }

    /**
     * An error from worker 0 is kept in preference to others. Once every worker has failed, the
     * kept error, or this one if none was kept, fails the whole download.
     */
    @Override
    public void onRangeFailed(ChunkWorker task, DownloadChunkGroup url, Segment range, BaseException error) {
        synchronized (this) {
            Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + range + StringDecoder.decode("") + error);
            task.setAllowRetry(true);
            if (task.taskIndex == 0) {
                this.lastException = error;
            }

            if (this.allWorkersDone()) {
                if (this.lastException == null) {
                    this.lastException = error;
                }

                this.hasError = true;
                this.onFatalError(this.lastException);
            }

        }
    }

    /**
     * Acts only for the segment's owner. The worker's current offset becomes the new low
     * watermark, so a later bind resumes there, and the segment becomes free for another worker.
     */
    @Override
    public void onRangeReleased(ChunkWorker task, Segment range) {
        synchronized (this) {
            if (range.ownerTask == task) {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + range);
                range.setLowWatermark(task.getCurrentOffset());
                range.ownerTask = null;
                task.accumulateProgress();
            }

        }
    }

    /**
     * The flag is set before taking the lock so callbacks refuse new work while workers are
     * cancelled; the downloader and pool are shut outside the lock.
     */
    public void cancel() {
        Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        this.cancelled = true;
        synchronized (this) {
            for (ChunkWorker w : this.workers) {
                w.cancel();
            }

        }

        this.executor.cancel();
        this.tracker.close();
    }

    /**
     * Counts each worker that receives a segment. The second and later holders get a copy, so two
     * workers can fetch the same bytes, and bindRange decides whether the copy replaces the
     * original.
     */
    @Override
    public Segment requestRange(ChunkWorker task, DownloadChunkGroup source) {
        if (!this.cancelled && !this.stopped) {
            synchronized (this) {
                Segment range = this.takeRange(task, source);
                if (range != null) {
                    range.hold();
                    if (range.getHoldCount() > 1) {
                        return new Segment(range);
                    }
                }

                return range;
            }
        } else {
            return null;
        }
    }

    /**
     * Like cancel, but sets the stopped flag and pauses the downloader instead of cancelling it.
     */
    public void stop() {
        Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        this.stopped = true;
        synchronized (this) {
            for (ChunkWorker w : this.workers) {
                w.cancel();
            }

        }

        this.executor.pause();
        this.tracker.close();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
        throw (T) ex;
    }
}
