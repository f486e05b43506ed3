/*
 * Drains chunks from a ChunkSource, writes each into the output it names and returns its buffer to
 * the BufferPool. Written bytes are batched into progress reports to the ProgressListener.
 * flushSegments periodically flushes and syncs the outputs added with addOutput, merges their
 * segment offsets into the DownloadCache map and saves the DownloadInfo. A chunk of size -1 marks
 * its output finished, so that output is closed at the next flush. pause and cancel only set
 * flags, which the loop checks after its next write.
 */
package com.ss.android.socialbase.downloader.chunk;

import app.widget.core.StringDecoder;

import android.os.SystemClock;

import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadCache;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.UnsupportedChunkException;
import com.ss.android.socialbase.downloader.exception.UnsupportedRangeException;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorHelper;
import com.ss.android.socialbase.downloader.network.NetworkState;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.thread.ProgressListener;

import java.io.IOException;
import java.io.SyncFailedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SegmentDownloader {
    public final DownloadInfo downloadInfo;
    public final DownloadCache downloadStore;
    public final BufferPool callback;
    public final ProgressListener throttle;
    public final boolean throttleEnabled;
    public final ForegroundMonitor dispatcher;
    public final long wifiIntervalMs;
    public final long mobileIntervalMs;
    public final DownloadSettings config;
    public final boolean timingEnabled;
    public final List<SegmentOutput> outputs = new LinkedList<>();
    public final List<SegmentOutput> closingOutputs = new ArrayList<>();
    public volatile boolean flushRequested = false;
    public volatile boolean paused = false;
    public volatile boolean cancelled = false;
    public BaseException lastError;
    public volatile long lastFlushBytes = 0;
    public volatile long lastFlushTime = 0;
    public long flushNanos;

    public SegmentDownloader(DownloadInfo info, ProgressListener exec, BufferPool buf) {
        downloadInfo = info;
        downloadStore = AppContextHolder.getDownloadCache();
        throttle = exec;
        callback = buf;
        dispatcher = ForegroundMonitor.getInstance();
        config = DownloadSettings.forId(info.getId());
        // In throttled mode, fixed intervals replace the byte-and-time flush rule. The intervals
        // default to 5000 and 1000 ms and are raised to at least 500 ms, so a setting of 200
        // becomes 500.
        throttleEnabled = config.getInt(StringDecoder.decode(""), 0) == 1;
        if (throttleEnabled) {
            long wifi = config.getInt(StringDecoder.decode(""), 5000);
            long mobile = config.getInt(StringDecoder.decode(""), 1000);
            wifiIntervalMs = Math.max(wifi, 500L);
            mobileIntervalMs = Math.max(mobile, 500L);
        } else {
            wifiIntervalMs = 0;
            mobileIntervalMs = 0;
        }
        timingEnabled = config.getIntDefault(StringDecoder.decode("")) == 1;
    }

    public void cancel() {
        // Setting flushRequested makes the loop check the flags after the next written chunk.
        // Cancelling also skips the final flush in run.
        cancelled = true;
        flushRequested = true;
    }

    public void run(ChunkSource src) throws BaseException {
        if (paused || cancelled) {
            return;
        }
        NetworkState.refresh();
        lastError = null;
        final DownloadInfo info = downloadInfo;
        final ProgressListener exec = throttle;
        final BufferPool buf = callback;
        final long startBytes = info.getCurBytes();
        final long wallStart = System.nanoTime();
        final boolean timing = timingEnabled;

        long waitNanos = 0;
        int rateBudget = 0;
        long writeNanos = 0;
        long lastTick = 0;

        try {
            info.updateRealStartDownloadTime();

            while (true) {
                long waitStart = 0;
                if (timing) {
                    waitStart = System.nanoTime();
                }

                final Chunk chunk = src.take();

                if (timing) {
                    waitNanos = (System.nanoTime() - waitStart) + waitNanos;
                }

                final int len = chunk.size;
                // Size -1 is an end marker. The output is only queued here and is closed and
                // removed during the next flush, after its last bytes have been flushed and
                // synced.
                if (len == -1) {
                    queueForClose(chunk.output);
                    buf.recycle(chunk);
                    continue;
                }

                long writeStart = 0;
                if (timing) writeStart = System.nanoTime();

                chunk.output.write(chunk);

                if (timing) {
                    writeNanos = (System.nanoTime() - writeStart) + writeNanos;
                }
                buf.recycle(chunk);

                // flushRequested is cleared only when neither flag is set, so the loop stops right
                // after the first write that follows a pause or cancel.
                if (flushRequested) {
                    if (paused || cancelled) {
                        break;
                    }
                    flushRequested = false;
                }

                // Progress is reported once at least 64 KiB have piled up and more than 100 ms
                // have passed since the last report. With 8 KiB chunks that is every eighth chunk
                // at best; bytes keep accumulating until the time gate opens.
                rateBudget = rateBudget + len;
                if (rateBudget < 65536) continue;

                long nowMs = SystemClock.uptimeMillis();
                if (nowMs - lastTick <= 100) {
                    continue;
                }

                // The listener's answer lets maybeFlush flush early when not throttled.
                boolean allow = exec.reportBytes(rateBudget);
                rateBudget = 0;

                maybeFlush(nowMs, allow);

                // Network rules are checked only on report ticks. Off Wi-Fi, a Wi-Fi-only download
                // fails with UnsupportedRangeException, and a reserve-Wi-Fi download with its
                // pause flag set fails with UnsupportedChunkException.
                if (!NetworkState.isWifi) {
                    if (info.isOnlyWifi()) {
                        throw new UnsupportedRangeException();
                    }
                    if (info.isDownloadFromReserveWifi() && info.isPauseReserveOnWifi()) {
                        throw new UnsupportedChunkException();
                    }
                }
                lastTick = nowMs;
            }
        } catch (CancelException e) {
            lastError = e;
            throw e;
        } catch (BaseException e) {
            // With this setting on, an error raised while paused or cancelled is dropped and run
            // returns normally.
            if ((config.getBoolean(StringDecoder.decode(""))) && (paused || cancelled)) {
                return;
            }
            if (Logger.isDebugEnabled()) {
                e.printStackTrace();
            }
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e);
            lastError = e;
            throw e;
        } catch (Throwable t) {
            // Other failures after a pause or cancel are dropped. Otherwise they are turned into a
            // BaseException, which is recorded in lastError and rethrown.
            if (paused || cancelled) {
                return;
            }
            if (Logger.isDebugEnabled()) t.printStackTrace();
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + t);
            try {
                DownloadUtils.throwAsDownloadException(t, StringDecoder.decode(""));
            } catch (BaseException e) {
                lastError = e;
                throw e;
            }
        } finally {
            // Reports the bytes counted since the last tick so totals include the tail of the run;
            // a failure here is ignored so it cannot replace the real error.
            if (rateBudget > 0) {
                try {
                    exec.reportBytes(rateBudget);
                } catch (Throwable ignore) {
                }
            }

            Throwable flushErr = null;
            // A cancelled run skips the final flush and save. A flush failure is held back so that
            // outputs are still closed and the event is still sent.
            if (!cancelled) {
                try {
                    flushSegments();
                } catch (Throwable ft) {
                    flushErr = ft;
                    Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + flushErr);
                }
            }

            synchronized (SegmentDownloader.this) {
                closeOutputs(outputs);
                outputs.clear();
            }

            // The event carries the bytes gained in this run and its elapsed time. The wait and
            // write times stay 0 unless timing is enabled.
            final long deltaBytes = info.getCurBytes() - startBytes;
            final long totalNs = (System.nanoTime()) - wallStart;
            DownloadMonitorHelper.sendLogEvent(config, info, info.getUrl(), null,
                    paused, cancelled, lastError,
                    deltaBytes, totalNs, timing,
                    waitNanos, writeNanos, flushNanos, null);

            // A flush failure is raised only when the run otherwise ended cleanly, so it never
            // replaces an earlier error, a pause or a cancel.
            if (flushErr != null && !paused && !cancelled && lastError == null) {
                try {
                    DownloadUtils.throwAsDownloadException(flushErr, StringDecoder.decode(""));
                } catch (BaseException e) {
                    lastError = e;
                    throw e;
                }
            }
        }
    }

    public void addOutput(SegmentOutput out) {
        synchronized (this) {
            outputs.add(out);
        }
    }

    private void maybeFlush(long nowMs, boolean highPriority) throws IOException {
        // In throttled mode, a flush happens once the interval has passed: the foreground uses
        // wifiIntervalMs and the background uses mobileIntervalMs. Otherwise a flush happens when
        // the listener asked for it or when isFlushDue holds. lastFlushTime moves only when a
        // flush happens.
        long dt = nowMs - lastFlushTime;
        if (throttleEnabled) {
            if (dt <= (dispatcher.isForeground() ? wifiIntervalMs : mobileIntervalMs)) {
                return;
            }
        } else {
            long db = downloadInfo.getCurBytes() - lastFlushBytes;
            if (!(highPriority || isFlushDue(db, dt))) {
                return;
            }
        }

        flushSegments();
        lastFlushTime = nowMs;
    }

    public void pause() {
        paused = true;
        flushRequested = true;
    }

    private void queueForClose(ChunkOutput out) {
        synchronized (this) {
            closingOutputs.add((SegmentOutput) out);
        }
    }

    private void flushOutputs(List<SegmentOutput> outs) throws IOException {
        for (SegmentOutput o : outs) {
            o.flush();
        }
    }

    /**
     * Merges by start offset. A new start gets a copy of the live segment, so later writes do not
     * alter the saved map; a known start has its current offset and end updated in place.
     */
    private void collectSegments(List<SegmentOutput> outs, Map<Long, Segment> dst) {
        for (SegmentOutput o : outs) {
            Segment s = o.getSegment();
            Segment cur = dst.get(s.getStartOffset());
            if (cur == null) {
                Segment ns = new Segment(s);
                dst.put(s.getStartOffset(), ns);
                continue;
            }
            cur.setCurrentOffset(s.getEffectiveOffset());
            cur.setEndOffset(s.getEndOffset());
        }
    }

    private boolean isFlushDue(long db, long dt) {
        // Both limits must be passed: 70000 bytes after 600 ms flushes, while 70000 bytes after
        // 400 ms, or 60000 bytes after any time, does not.
        return db > 65536L && dt > 500;
    }

    private void syncOutputs(List<SegmentOutput> outs) throws SyncFailedException {
        for (SegmentOutput o : outs) {
            o.sync();
        }
    }

    private void flushSegments() throws IOException {
        final boolean timing = timingEnabled;
        long t0 = timing ? System.nanoTime() : 0L;

        final DownloadInfo info = this.downloadInfo;
        final DownloadCache store = this.downloadStore;
        final List<SegmentOutput> outs = this.outputs;
        final List<SegmentOutput> closing = this.closingOutputs;

        // Starting from the stored map keeps the saved progress of segments that no current output
        // covers.
        Map<Long, Segment> segs = store.getSegments(info.getId());
        if (segs == null) {
            segs = new HashMap<>(4);
        }

        boolean doSync = false;
        // The lock keeps addOutput and queueForClose from changing the lists while they are
        // flushed, merged and pruned.
        synchronized (this) {
            flushOutputs(outs);
            try {
                syncOutputs(outs);
                doSync = true;
            } catch (Throwable t) {
                t.printStackTrace(); // don't throw on sync
            }

            collectSegments(outs, segs);

            if (closing.size() > 0) {
                closeOutputs(closing);
                outs.removeAll(closing);
                closing.clear();
            }
        }

        // The cache is written outside the lock. lastFlushBytes, which the non-throttled byte rule
        // measures from, moves only after a successful sync.
        if (doSync) {
            info.updateRealDownloadTime(true);
            store.saveSegments(info.getId(), segs);
            store.saveDownloadInfo(info);
            lastFlushBytes = info.getCurBytes();
        }

        if (timing) {
            long dt = (System.nanoTime()) - t0;
            flushNanos = flushNanos + dt;
        }
    }

    private void closeOutputs(List<SegmentOutput> outs) {
        for (SegmentOutput o : outs) {
            o.close();
        }
    }
}
