/*
 * Runs one download thread that keeps asking a ChunkAllocator for a Segment, opens an HTTP range
 * request for it through the current DownloadChunkGroup, and streams the body into the ChunkOutput
 * the allocator returns, closing that output with a chunk of size -1. A failed pass is retried on
 * the same segment within a per-group budget, then, for SSL errors on URLs with a matching prefix,
 * with a rewritten URL. The allocator hears of every connect, bind, retry, failure and release.
 * Other threads steer the worker through interrupt, pause, cancel, seekTo and switchSource, which
 * set volatile flags the read loop checks, and they read progress under the allocator's lock.
 */
package com.ss.android.socialbase.downloader.chunk;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.text.TextUtils;
import android.util.Log;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.ContentLengthException;
import com.ss.android.socialbase.downloader.exception.RetryableException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorHelper;
import com.ss.android.socialbase.downloader.network.ResponseUrlConnection;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 分块下载的工作任务。
 *
 * <p>循环向分配器申请 Segment，建立 HTTP 连接，把读取到的数据块写入分配器给出的输出，
 * 失败时按重试次数重试，必要时切换到回退 URL。</p>
 */
public class ChunkWorker implements Runnable {

    /** 分块分配器（申请 Range、回调各阶段事件） */
    public final ChunkAllocator scheduler;
    /** 缓冲区池 */
    public final BufferPool bufferPool;
    /** 下载任务信息 */
    public final DownloadInfo downloadInfo;
    /** 下载配置 */
    public final com.ss.android.socialbase.downloader.settings.DownloadSettings statistics;
    /** 当前所属的请求源 */
    public DownloadChunkGroup requestSource;
    /** 运行本任务的线程 */
    public Thread workerThread;

    /** 速度追踪器 */
    public com.ss.android.socialbase.downloader.sql.ProgressTracker speedTracker;

    /**
     * Set through setFuture; cancel clears it before calling cancel(true), so the Future is
     * cancelled at most once through this field.
     */
    public Future future;
    /** 当前的 HTTP 连接 */
    public com.ss.android.socialbase.downloader.network.HttpConnection connection;
    /** HTTP 响应信息 */
    public com.ss.android.socialbase.downloader.model.ResponseInfo connectionHolder;

    /** 本次请求使用的 URL */
    public String currentUrl;
    /** 本次请求使用的 host */
    public String currentHost;
    /** 连接返回的响应 URL */
    public String responseUrl;

    /** 上次请求开始时间 */
    public long lastStartTime;
    /** 单条请求开始时间 */
    public volatile long startTime;
    /** 单条请求连接完成时间 */
    public volatile long connectTime;
    /** 单条请求开始读取时间 */
    public volatile long readStartTime;
    /** 单条请求读取完成时间 */
    public volatile long endTime;


    /** 当前正在下载的 Segment */
    public volatile Segment currentChunk;
    /** 已完成的 Segment 列表 */
    public final List<Segment> completedChunks = new ArrayList<>();

    /** 已累积的下载字节数 */
    public volatile long accumulatedBytes;

    /** 当前读到的字节偏移量（-1 表示未开始） */
    public volatile long currentOffset = -1L;
    /** Range 起始位置 */
    public long rangeStart;

    /** 待处理的新范围末尾（0 表示没有） */
    public volatile long pendingSeekOffset;
    /** 读循环需要检查状态 */
    public volatile boolean seekPending;

    /** Range 结束位置（含）。0 或负数表示读到响应结束。 */
    public volatile long rangeEnd;

    /** 强制停止标识 */
    public volatile boolean forceStop;
    /** 暂停/中断标识 */
    public volatile boolean isInterrupted;
    /** 取消标识 */
    public volatile boolean isCanceled;
    /** 是否允许重试 */
    public boolean allowRetry;
    /** 是否为替换 URL 分配 */
    public boolean isBackup;

    /** 最近一次异常 */
    public BaseException lastException;
    /** 当前已重试次数 */
    public int retryCount;
    /** 最大可重试次数 */
    public int maxRetryCount;
    /** 是否已回退到 HTTP */
    public boolean useHttpFallback;
    /** 切换请求源的次数 */
    public int redirectCount;

    /** 任务序号 */
    public final int taskIndex;

    /**
     * Settings are looked up once by the download id; the retry budget is not read here but by
     * resetRetryCount at the start of each segment and on each source switch.
     */
    public ChunkWorker(DownloadInfo downloadInfo, ChunkAllocator scheduler, BufferPool bufferPool, DownloadChunkGroup requestSource, int taskIndex) {
        this.downloadInfo = downloadInfo;
        this.scheduler = scheduler;
        this.bufferPool = bufferPool;
        this.statistics = com.ss.android.socialbase.downloader.settings.DownloadSettings.forId(downloadInfo.getId());
        this.requestSource = requestSource;
        this.taskIndex = taskIndex;
    }

    @Override
    public void run() {
        // Priority 10 is Android's background thread priority, so this worker runs below
        // foreground threads.
        android.os.Process.setThreadPriority(10);
        try {
            this.workerThread = Thread.currentThread();
            // The allocator learns of the worker before it joins its group; the matching
            // removeChunk and onWorkerFinished run in the outer finally whatever happens in the
            // loop.
            scheduler.onWorkerConnected(this);
            requestSource.addChunk(this);
            while (true) {
                // 申请下一个 Segment，为 null 时结束
                Segment segment = scheduler.requestRange(this, requestSource);
                if (segment == null) {
                    com.ss.android.socialbase.downloader.logging.Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + taskIndex);
                    break;
                }
                currentChunk = segment;
                boolean completed;
                try {
                    // true means the whole range was read; false means it was cancelled or its
                    // retries ran out, and in both cases the worker stops instead of asking for
                    // more work.
                    completed = tryDownloadChunk(segment);
                    if (completed) {
                        completedChunks.add(segment);
                    } else {
                        if (!isCanceled) {
                            com.ss.android.socialbase.downloader.logging.Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + segment + StringDecoder.decode("") + taskIndex + StringDecoder.decode("") + lastException);
                        }
                        break;
                    }
                } catch (SegmentException e) {
                    com.ss.android.socialbase.downloader.logging.Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + e);
                    // The counter is never reset, so the cap covers the whole run: after 50 such
                    // exceptions the 51st ends the worker.
                    if (reconnectCount >= MAX_RECONNECT_COUNT) {
                        com.ss.android.socialbase.downloader.logging.Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + reconnectCount + StringDecoder.decode("") + taskIndex);
                        break;
                    }
                    reconnectCount += 1;
                } finally {
                    // Runs on every exit from the pass, so the allocator gets the segment back
                    // whether it finished, failed or threw.
                    currentChunk = null;
                    this.scheduler.onWorkerReleased(this, segment);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
             // Leaves the group that is current at exit, which after switchSource may differ from
             // the one joined at start; failures here are swallowed so workerThread is still
             // cleared.
             try {
                 requestSource.removeChunk(this);
                 this.scheduler.onWorkerFinished(this);

             } catch (Throwable ignored) {

             }
            workerThread = null;
        }
    }

     /**
      * Counts SegmentExceptions caught in run across all segments of this worker.
      */
     public int reconnectCount = 0;

    // ════════════════════════════════════════════════════════════
    // Segment 下载逻辑
    // ════════════════════════════════════════════════════════════
    /** 最多切换源的次数 */
    private static final int MAX_REDIRECT_COUNT = 30;
    /** 最多重连次数 */
    private static final int MAX_RECONNECT_COUNT = 50;

    /**
     * 对单个 Segment 执行完整的下载流程（含重试与回退）。
     *
     * @return true=下载完成，false=被取消或彻底失败
     */
    private boolean tryDownloadChunk(Segment segment) throws SegmentException {
        // Each new segment starts with the fallback flag off and a fresh retry budget; passes
        // within the same segment keep them.
        resetRetryState();
        while (true) {
            try {
                // A pass that both connects and reads to the end of its range is the only way to
                // return true.
                connectAndRead(segment);
                readChunkData(segment);
                return true;
            }catch (SegmentException se) {
                // Kept as the last failure, then passed up to run, which gives up on this segment.
                lastException = se;
                throw se;
            } catch (Throwable e) {
                com.ss.android.socialbase.downloader.logging.Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + e + StringDecoder.decode("") + taskIndex + StringDecoder.decode("") + isInterrupted + StringDecoder.decode("") + isCanceled);
                if (!isCanceled) {
                    // An interrupted pass does not use the retry budget; the flag and the thread's
                    // interrupt status are both cleared so the next blocking connect or read is
                    // not cut short at once.
                    if (isInterrupted) {
                        // 清除中断标记后重试
                        isInterrupted = false;
                        try {
                            Thread.interrupted();
                        } catch (Throwable te) {
                            te.printStackTrace();
                        }
                        // forceStop comes from interrupt(true) and is consumed here, so each such
                        // call turns at most one pass into SegmentException code 5.
                        if (forceStop) {
                            forceStop = false;
                            throw new SegmentException(5, StringDecoder.decode(""));
                        } else {
                            // Without forceStop, as after pause, the same segment is fetched
                            // again: connect reads its low watermark anew.
                            continue;
                        }
                    } else {
                        e.printStackTrace();
                        BaseException be = null;
                        if (e instanceof BaseException) {
                            be = (BaseException) e;
                        } else {
                            try {
                                // Failures that are not a BaseException are converted by
                                // throwAsDownloadException; if it returns without throwing, be
                                // stays null and the pass ends as a failure.
                                com.ss.android.socialbase.downloader.sql.DownloadUtils.throwAsDownloadException(e, StringDecoder.decode(""));
                            } catch (BaseException e2) {
                                be = e2;
                            }
                        }
                        // handleChunkError decides between another pass and giving up on the
                        // segment.
                        if (be != null && handleChunkError(segment, be)) {
                            continue;
                        }
                        return false;
                    }
                } else {
                    // 已取消
                    return false;
                }
            } finally {
                // Runs after every pass, the successful one and cancels included, so the
                // connection is closed and lastStartTime rolled forward before any next attempt.
                resetState();
            }

        }
    }

    /**
     * 分块下载失败后的重试决策。
     *
     * <p>通知分块分配器本次重试；未达到最大重试次数时重试，否则尝试 HTTP 回退，
     * 都不行时通知分配器失败。</p>
     * @return true=下次重试，false=彻底失败
     */
    private boolean handleChunkError(Segment segment, BaseException be) {
        String tag = StringDecoder.decode("");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("")).append(be);
        sb.append(StringDecoder.decode(""));
        StringBuilderUtil.appendRetry(sb, retryCount, "");
        com.ss.android.socialbase.downloader.logging.Logger.errorMessage(tag, sb.append(maxRetryCount).toString());
        // Stored so the failure is still known after tryDownloadChunk returns false.
        lastException = be;
        // beginAttempt on the group pairs with the endAttempt that connectAndRead calls after a
        // later successful connect.
        this.requestSource.beginAttempt();
        // The allocator is told of every failure, the last one included, before the budget is
        // checked.
        scheduler.onRangeRetry(this, requestSource, segment, be, retryCount, maxRetryCount);
        // Example: with maxRetryCount 3, failures at retryCount 0, 1 and 2 each allow another
        // pass, so a segment gets up to four passes before the fallback check.
        if (retryCount < maxRetryCount) {
            retryCount += 1;
            return true;
        } else {
            // 重试次数超限，检查是否可以回退到 HTTP
            if (canRetryWithHttp(be)) {
                return true;
            }
        }
        // Called only when the worker gives up on the segment; tryDownloadChunk then returns false
        // and run stops.
        scheduler.onRangeFailed(this, requestSource, segment, be);
        return false;
    }

    private void connectAndRead(Segment segment) throws BaseException, RetryableException {
        // onRangeSuccess and endAttempt follow a successful connect before any body byte is read;
        // a failing connect skips both.
        connect(segment);
        scheduler.onRangeSuccess(this, segment, requestSource, connectionHolder);
        this.requestSource.endAttempt();
    }

    /**
     * 建立 HTTP 连接并设置 Range 信息。
     */
    private void connect(Segment segment) throws BaseException {
        try {
            // 1.1 记录开始时间
            startTime = System.currentTimeMillis();
            connectTime = 0;
            rangeStart = segment.getLowWatermark();
            rangeEnd = segment.getEndOffset();

            // 校验 Range 有效性
            if (rangeEnd > 0 && rangeStart > rangeEnd) {
                throw new SegmentException(6, StringDecoder.decode("") + segment);
            }
            // A fresh tracker per connection means computeSpeed and recordProgress only see
            // samples from the current pass.
            speedTracker = new com.ss.android.socialbase.downloader.sql.ProgressTracker();
            // 1.2 构建请求头
            List<com.ss.android.socialbase.downloader.model.KeyValuePair> extraHeaders =
                    com.ss.android.socialbase.downloader.sql.DownloadUtils.addRangeHeaders(
                            downloadInfo.getExtraHeaders(),
                            downloadInfo.geteTag(),
                            rangeStart,
                            rangeEnd);
            // Besides the range headers built from the saved ETag and both bounds, two headers
            // carry the segment's thread index and this worker's taskIndex.
            extraHeaders.add(new com.ss.android.socialbase.downloader.model.KeyValuePair(StringDecoder.decode(""), String.valueOf(segment.getThreadIndex())));
            extraHeaders.add(new com.ss.android.socialbase.downloader.model.KeyValuePair(StringDecoder.decode(""), String.valueOf(taskIndex)));
            com.ss.android.socialbase.downloader.sql.DownloadUtils.addSpeedLimitHeader(extraHeaders, downloadInfo);
            com.ss.android.socialbase.downloader.sql.DownloadUtils.addTtnetTimeoutHeader(extraHeaders, downloadInfo);
            String url = requestSource.url;
            // With the fallback flag set, the first match of the decoded prefix is replaced for
            // this pass only; requestSource.url itself stays unchanged.
            if (this.useHttpFallback && !TextUtils.isEmpty(url) && url.startsWith(StringDecoder.decode(""))) {
                url = url.replaceFirst(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            // The group's path is passed as the host for the connection and kept in currentHost
            // for the monitor event.
            String host = requestSource.path;
            com.ss.android.socialbase.downloader.logging.Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + url + StringDecoder.decode("") + host + StringDecoder.decode("") + segment  + StringDecoder.decode("") + taskIndex);
            // currentUrl holds the possibly rewritten URL, which readChunkData reports with the
            // transfer.
            currentUrl = url;
            currentHost = host;
            // 1.3 创建连接
            com.ss.android.socialbase.downloader.network.HttpConnection httpConnection =
                    com.ss.android.socialbase.downloader.downloader.HttpConnectionFactory.createConnection(
                            downloadInfo.isNeedDefaultHttpServiceBackUp(),
                            downloadInfo.getMaxBytes(),
                            url,
                            host,
                            extraHeaders,
                            0,
                            startTime - lastStartTime > 3000 && statistics.getIntDefault(StringDecoder.decode("")) > 0,
                            downloadInfo);
            // The flag passed above is true only when more than 3000 ms passed since the previous
            // pass began and a decoded setting is positive; lastStartTime starts at 0, so a
            // worker's first pass always meets the time part, while passes starting at 10000 and
            // 12500 ms do not. A null connection becomes code 1022.
            if (httpConnection == null) {
                throw new BaseException(1022, new IOException(StringDecoder.decode("")));
            }
            // 1.4 保存连接
            connection = httpConnection;
            com.ss.android.socialbase.downloader.model.ResponseInfo responseInfo = new com.ss.android.socialbase.downloader.model.ResponseInfo(url, httpConnection);
            connectionHolder = responseInfo;
            // A cancel that arrived while connecting stops the pass here instead of after the
            // first read.
            if(isCanceled) {
                throw new  CancelException(StringDecoder.decode(""));
             }
            // responseUrl is only updated for connections that report one; it goes into the
            // monitor event.
            if (httpConnection instanceof ResponseUrlConnection) {
                this.responseUrl = ((ResponseUrlConnection) httpConnection).getResponseUrl();
            }
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + url + StringDecoder.decode("") + host + StringDecoder.decode("") + this.responseUrl + StringDecoder.decode("") + this.taskIndex );
        } catch (BaseException e) {
            throw e;
        } catch (Throwable e) {
             // Any other failure is converted to a BaseException, as in tryDownloadChunk.
             com.ss.android.socialbase.downloader.sql.DownloadUtils.throwAsDownloadException(e, StringDecoder.decode(""));
        }finally {
            connectTime = System.currentTimeMillis();
        }

    }
    private void readChunkData(Segment segment) throws BaseException {
        // Holds the buffer this method currently owns; it is set to null as soon as a buffer is
        // handed to target.write, so the finally only recycles a buffer that was never written.
        Chunk BUF_CONTINUE = null;
        BufferPool bufferPool = this.bufferPool;

        readStartTime = System.currentTimeMillis();
        // 接收数据块的输出
        ChunkOutput target = null;

        // bytesRead is an absolute offset one past the last byte received, starting at the
        // segment's low watermark; currentOffset mirrors it for progress readers.
        long dataStart = segment.getLowWatermark();
        long bytesRead = dataStart;

        InputStream croInput = null;
        try {
            croInput = connection.getInputStream();
            if (croInput != null) {
                // A zero length fails with 1004; a negative length is allowed and leaves the end
                // open below.
                long contentLength = connectionHolder.getContentLength();
                if (contentLength == 0) {
                    throw new ContentLengthException(1004, StringDecoder.decode("") + contentLength);
                }else{
                    // The first block is read before the range is bound, so a stream empty from
                    // the start fails in readBlock with 1073 and never reaches onRangeBind or a
                    // ChunkOutput.
                    BUF_CONTINUE = readBlock(bufferPool, croInput);
                    if (isInterrupted || isCanceled) {
                        throw new CancelException(StringDecoder.decode(""));
                    }
                    // From here on target is non-null, so the finally owes it an end marker unless
                    // one has been written.
                    this.scheduler.onRangeBind(this, segment);
                    target = this.scheduler.createChunkRequest(this, segment);
                    long rangeEnd = segment.getEndOffset();
                    // This local end shadows the rangeEnd field that seekTo compares against; an
                    // open segment takes its end from the response length, else no limit: start
                    // 1000 with length 500 gives 1499.
                    if (rangeEnd <= 0) {
                        rangeEnd = contentLength > 0 ? contentLength + dataStart - 1 : Long.MAX_VALUE;
                    }
                    int rwSize = BUF_CONTINUE.size;
                    bytesRead += rwSize;
                    // 超出范围末尾时截断数据块
                    if (bytesRead > rangeEnd) {
                        long over = bytesRead - rangeEnd - 1;
                        int result = (int) (rwSize - over);
                        if (result > 0 && result < rwSize){
                            BUF_CONTINUE.size = result;
                            bytesRead = rangeEnd + 1;
                        }
                    }
                    currentOffset = bytesRead;
                    target.write(BUF_CONTINUE);
                    BUF_CONTINUE = null;
                    // 首块已越过范围末尾时不再继续读取
                    if (bytesRead <= rangeEnd) {
                        // 主读循环
                        while (true) {
                            // seekPending is raised by seekTo, interrupt and cancel; it is cleared
                            // under this object's lock, the lock interrupt and cancel hold while
                            // setting their flags, so a stop request made after the clear raises
                            // it again for the next iteration.
                            if (seekPending) {
                                synchronized (this) {
                                    seekPending = false;
                                    if (isInterrupted || isCanceled) {
                                        throw new CancelException(StringDecoder.decode(""));
                                    }
                                }
                                 // New ends are taken under the allocator's lock, which also
                                 // guards the byte counters read by getCurrentBytes and
                                 // accumulateProgress.
                                 synchronized (scheduler) {
                                    if (pendingSeekOffset != 0) {
                                        com.ss.android.socialbase.downloader.logging.Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + rangeEnd + StringDecoder.decode("") + pendingSeekOffset + StringDecoder.decode("") + segment);
                                        // A negative pending value, as from seekTo(-1) on an open
                                        // range, arrives as Long.MAX_VALUE, meaning read to the
                                        // end of the stream.
                                        long newEnd = takePendingSeek();
                                        rangeEnd = newEnd;
                                        // 已读位置越过新的范围末尾：截止到新末尾并结束读取
                                        if (bytesRead > newEnd) {
                                            // delay counts bytes already written past the new end;
                                            // they are only logged while the offsets are clamped:
                                            // bytesRead 5000 with new end 4095 gives delay 904 and
                                            // bytesRead 4096.
                                            long delay = bytesRead - newEnd - 1;
                                            if (delay > 0) {
                                                com.ss.android.socialbase.downloader.logging.Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + delay);
                                            }
                                            bytesRead = newEnd + 1;
                                            currentOffset = bytesRead;
                                            break;
                                        }
                                    }
                                }
                            }
                            // Each iteration takes a fresh buffer from the pool; ownership passes
                            // to target on write.
                            BUF_CONTINUE = bufferPool.obtain();
                            // 读下一块数据
                            int rwSize2 = croInput.read(BUF_CONTINUE.data);
                            // The read size is stored as is, so at end of stream the buffer
                            // already has size -1 and serves as the end marker written below.
                            BUF_CONTINUE.size = rwSize2;
                            if (rwSize2 != -1) {
                                bytesRead += rwSize2;
                                // Same cut as for the first block; passing the end always finishes
                                // the range, and the break leaves target set so the finally writes
                                // the end marker.
                                if (bytesRead > rangeEnd) {
                                    long over = bytesRead - rangeEnd - 1;
                                    int result = (int) (rwSize2 - over);
                                    if (result > 0 && result < rwSize2) {
                                        BUF_CONTINUE.size = result;
                                        bytesRead = rangeEnd + 1;
                                    }
                                    currentOffset = bytesRead;
                                    target.write(BUF_CONTINUE);
                                    BUF_CONTINUE = null;

                                    com.ss.android.socialbase.downloader.logging.Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + (bytesRead - dataStart) + StringDecoder.decode("") + requestSource.url);
                                    break;
                                }
                                currentOffset = bytesRead;
                                target.write(BUF_CONTINUE);
                                BUF_CONTINUE = null;
                                continue;
                            } else {
                                // 流已结束：长度为 -1 的块作为结束标记写出
                                target.write(BUF_CONTINUE);
                                BUF_CONTINUE = null;
                                // Nulling target tells the finally that the marker has already
                                // been written.
                                target = null;
                                // 检查是否读到了目标范围结束位置
                                if (rangeEnd > 0 && rangeEnd != Long.MAX_VALUE && bytesRead <= rangeEnd) {
                                    throw new BaseException(
                                            1051,
                                            String.format(
                                                    StringDecoder.decode(""),
                                                    dataStart, rangeEnd, bytesRead, dataStart));
                                }
                                break;
                            }
                        }
                    }
                }
           }else {
                // A connection with no input stream fails with 1042.
                throw new BaseException(1042, new IOException(StringDecoder.decode("")));
            }
        }
        catch (BaseException e) {
            // Recorded before the finally runs, so the monitor event sent there carries the cause.
            lastException = e;
            throw e;
        } catch (Throwable e) {
            com.ss.android.socialbase.downloader.logging.Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + e + StringDecoder.decode("") + android.util.Log.getStackTraceString(e));
            e.printStackTrace();
            BaseException baseException;
            try {
                com.ss.android.socialbase.downloader.sql.DownloadUtils.throwAsDownloadException(e, StringDecoder.decode(""));
                return ;
            } catch (BaseException e2) {
                baseException = e2;
            }
            lastException = baseException;
            throw baseException;
        }
        finally {
             // Only the body stream is closed here; the connection itself is closed by resetState
             // in tryDownloadChunk.
             DownloadUtils.closeQuietly(croInput);
            // 写出结束标记（长度为 -1），写出失败时回收缓冲区
            if (target != null) {
                // If a read failed after a buffer was obtained, that unwritten buffer is reused as
                // the marker; otherwise a new one is taken. A failing write leaves BUF_CONTINUE
                // set so it is recycled below.
                try {
                    if(BUF_CONTINUE == null){
                        BUF_CONTINUE = bufferPool.obtain();
                    }
                    BUF_CONTINUE.size = -1;
                    target.write(BUF_CONTINUE);
                    BUF_CONTINUE = null;
                } catch (Throwable ignored) {
                }
            }
            if (BUF_CONTINUE != null) {
                bufferPool.recycle(BUF_CONTINUE);
            }
            endTime = System.currentTimeMillis();
            // Only a pass that received at least one byte is reported, with the byte count and the
            // read time in nanoseconds measured from readStartTime.
            if (bytesRead > dataStart) {
                DownloadMonitorHelper.sendLogEventWithUrls(statistics, downloadInfo, currentUrl, currentHost, responseUrl,
                        isCanceled || isInterrupted, connection, lastException,
                        bytesRead - dataStart, TimeUnit.MILLISECONDS.toNanos(endTime - readStartTime));
            }
            // Runs on every exit, also when the pass failed before onRangeBind.
            this.scheduler.onRangeReleased(this, segment);
         }
    }




    /**
     * 从池中获取缓冲区并从流中读取第一块数据。
     *
     * <p>读到流末尾时回收缓冲区并抛出异常。</p>
     */
    private Chunk readBlock(BufferPool bufferPool1, InputStream inputStream) throws BaseException, IOException, InterruptedException {
        Chunk cb = bufferPool1.obtain();
        // Starting at -1 makes the finally recycle the buffer both when the stream is already at
        // its end and when read throws; only a successful read hands the buffer to the caller.
        int rwSize = -1;
        try {
            rwSize = inputStream.read(cb.data);
            if (rwSize != -1) {
                cb.size = rwSize;
                return cb;
            } else {
                throw new BaseException(1073, StringDecoder.decode(""));
            }
        } finally {
            if (rwSize == -1) {
                bufferPool1.recycle(cb);
            }
        }
    }

    /**
     * 判断当前失败是否可以使用 HTTP 回退方式重试。
     *
     * <p>条件：全部满足才走回退策略</p>
     * <li>1. 异常是 SSL 相关错误</li>
     * <li>2. URL 前缀匹配</li>
     * <li>3. 配置允许 HTTPS→HTTP 回退</li>
     * <li>4. 尚未回退过</li>
     *
     * @param be 当前异常
     * @return true=回退并重置重试计数，false=不能回退
     */
    private boolean canRetryWithHttp(BaseException be) {
        // useHttpFallback is cleared only by resetRetryState at a new segment, so the rewrite is
        // tried at most once per segment; switchSource refills the count but keeps the flag.
        if (DownloadUtils.isSslError(be)) {
            String url = requestSource.url;
            if (!TextUtils.isEmpty(url) && url.startsWith(StringDecoder.decode(""))) {
                if (downloadInfo.isNeedHttpsToHttpRetry()) {
                    if (!useHttpFallback) {
                        useHttpFallback = true;
                        // 重置重试计数
                        resetRetryCount();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 记录上次开始时间，清空各阶段时间并关闭连接。
     */
    private void resetState() {
        // lastStartTime keeps this pass's start for the 3000 ms gap check in the next connect; -1
        // marks the times as unset between passes.
        lastStartTime = startTime;
        startTime = -1;
        connectTime = -1;
        readStartTime = -1;
        endTime = -1;
        closeConnection();
    }

    private void closeConnection() {
        // The field is read once because interrupt and cancel call this from other threads while
        // the worker calls it through resetState; the field is not cleared, and any error from end
        // or cancel is swallowed.
        com.ss.android.socialbase.downloader.network.HttpConnection connection2 = this.connection;
        if (connection2 != null) {
            try {
                com.ss.android.socialbase.downloader.logging.Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + taskIndex);
                connection2.end();
                connection2.cancel();
            } catch (Throwable ignored) {
            }
        }
    }


    /**
     * 重置 HTTP 回退状态与对应重试计数。
     */
    private void resetRetryState() {
        useHttpFallback = false;
        resetRetryCount();
    }
    private void resetRetryCount() {
        // Groups flagged singleChunk use the download's main retry count; others use the
        // backup-URL retry count.
        maxRetryCount = requestSource.singleChunk ? downloadInfo.getRetryCount() : downloadInfo.getBackUpUrlRetryCount();
        retryCount = 0;
    }

    /**
     * 获取并清除待处理的新范围末尾，没有时返回 Long.MAX_VALUE。
     */
    private long takePendingSeek() {
        // Clearing to 0 keeps the same end from being applied twice; the read loop only calls this
        // when the value is non-zero.
        long offset = pendingSeekOffset;
        pendingSeekOffset = 0;
        return offset > 0 ? offset : Long.MAX_VALUE;
    }




    // ── 速率采样 ───────────────────────────────────────────────────────
    /**
     * 获取下载速率，未开始时返回 -1。
     */
    public long computeSpeed(long checkpoint, long currentOffset) {
        // speedTracker is replaced on each connect, so it is read once into a local before use.
        com.ss.android.socialbase.downloader.sql.ProgressTracker speedSnapshot = speedTracker;
        if (speedSnapshot == null) {
            return -1;
        }
        return speedSnapshot.getSpeed(checkpoint, currentOffset);
    }

    /**
     * 将当前 Segment 已下载的字节数累加到总数和请求源中，并重置当前偏移。
     */
    public void accumulateProgress() {
        DownloadChunkGroup runningFile = this.requestSource;
        try {
            // The current segment's bytes move into accumulatedBytes and the group under the
            // allocator's lock, and currentOffset -1 makes getCurrentBytes return 0, so
            // getTotalBytes never counts them twice; rangeStart 1000 with currentOffset 1500 moves
            // 500.
            synchronized (this.scheduler) {
                long written = getCurrentBytes();
                if (written > 0) {
                    accumulatedBytes += written;
                    runningFile.addDownloadedBytes(written);
                }
                currentOffset = -1;
            }
        } catch (Throwable ignored) {
        }
    }

    // ── 线程引用 ────────────────────────────────────────────────────
    /**
     * 设置任务的 Future 引用。
     */
    public void setFuture(Future future) {
        this.future = future;
    }


    // ── 控制API ──────────────────────────────────────────────
    /**
     * 中断任务：设置中断标识，关闭连接并中断工作线程。
     * @param gcAlloc true 时读循环中断后抛出异常，false 时清除中断后重试
     */
    public void interrupt(boolean gcAlloc) {
         com.ss.android.socialbase.downloader.logging.Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + taskIndex);
        // The flags are set under this object's lock, which the read loop takes when clearing
        // seekPending, so it sees isInterrupted at its next check; the connection close and thread
        // interrupt follow for a thread that is not at that check.
        synchronized (this) {
            this.forceStop = gcAlloc;
            this.isInterrupted = true;
            // 让读循环检查中断状态
            this.seekPending = true;
        }
        closeConnection();
        // 中断正在运行的线程（若有）
        Thread thread = workerThread;
        // workerThread is null before run starts and after it ends, so then only the flags are
        // set.
        if (thread != null) {
            try {
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + taskIndex);
                thread.interrupt();
            } catch (Throwable ignored) {}
        }
    }
    /**
     * 设置新的范围末尾，由读循环在下次检查时生效。
     *
     * @param newLimit 新的范围末尾
     * @return true 表示已设置，false 表示与当前范围不符
     */
    public boolean seekTo(long newLimit) {
        long currentLimit = this.rangeEnd;
        // Checked against the field set by connect: an open range (end ≤ 0) accepts any value, a
        // finite end only values from 1 up to itself. With end 4095, 2047 is accepted while 8191
        // and 0 are rejected; with end 0, 4095 is accepted.
        if (newLimit <= 0 && currentLimit > 0) {
            return false;
        }
        if(newLimit > currentLimit && currentLimit > 0) {
            return false;
        }
        this.rangeEnd = newLimit;
        this.pendingSeekOffset = newLimit;
        // Written last; both fields are volatile, so a reader that sees seekPending true also sees
        // the new pendingSeekOffset.
        this.seekPending = true;
        return true;
    }

    /**
     * 切换到新的请求源。
     * @param newSource 新的请求源
     * @return true=切换成功，false=已达到最大切换次数
     */
    public boolean switchSource(DownloadChunkGroup newSource) {
        // redirectCount is never reset, so MAX_REDIRECT_COUNT caps switches at 30 over the
        // worker's whole life.
        if (redirectCount >= MAX_REDIRECT_COUNT) {
            return false;
        }
        redirectCount += 1;
        // 更新请求源引用
        DownloadChunkGroup oldSource = this.requestSource;
        // The worker leaves the old group before joining the new one; run's final removeChunk then
        // targets the new group.
        if (oldSource != null) {
            oldSource.removeChunk(this);
        }
        final DownloadChunkGroup newSource2 = newSource;
        newSource2.addChunk(this);
        this.requestSource = newSource2;
        // 重置重试状态
        resetRetryCount();
        return true;
    }

    /**
     * 获取总下载字节数。
     */
    public long getTotalBytes() {
        // The same lock as accumulateProgress, so a transfer between the two counters is never
        // seen half done.
        synchronized (this.scheduler) {
            return accumulatedBytes + getCurrentBytes();
        }
    }

    /**
     * 把当前偏移记录到速度追踪器。
     */
    public void recordProgress(long nanos) {
        // Samples the absolute offset, not bytes since rangeStart; nothing is recorded while
        // currentOffset is -1, before the first write or after accumulateProgress.
        long segmentIOOffset = this.currentOffset;
        com.ss.android.socialbase.downloader.sql.ProgressTracker speedSnapshot = speedTracker;
        if (segmentIOOffset >= 0 && speedSnapshot != null) {
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + segmentIOOffset + StringDecoder.decode("") + taskIndex);
            speedSnapshot.addSample(segmentIOOffset, nanos);
        }
    }

    public void setAllowRetry(boolean allowRetry) {
        this.allowRetry = allowRetry;
    }

    /**
     * 获取当前 Segment 已接收的字节数。
     */
    public long getCurrentBytes() {
        synchronized (this.scheduler) {
            // Example: rangeStart 1000 and currentOffset 1500 give 500; an offset of -1 or one not
            // past the start gives 0.
            long bytes = currentOffset;
            long start = rangeStart;
            if (start >= 0 && bytes > start) {
                return bytes - start;
            }
            return 0;
        }
    }

    public void setBackup(boolean isBackup) {
        this.isBackup = isBackup;
    }

    /** 当前读到的字节偏移量 */
    public long getCurrentOffset() {
        return currentOffset;
    }


    /**
     * 取消任务：设置取消标识，关闭连接并取消 Future。
     */
    public void cancel() {
        com.ss.android.socialbase.downloader.logging.Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + taskIndex);
        // tryDownloadChunk returns false once isCanceled is set, so run stops without retrying or
        // logging the failure.
        synchronized (this) {
            this.isCanceled = true;
            // 让读循环检查取消状态
            this.seekPending = true;
        }
        closeConnection();
        // 取消任务
        Future future1 = this.future;
        // Unlike interrupt, the thread is not interrupted directly: the Future is cancelled with
        // mayInterruptIfRunning true, and the field is cleared first so a second cancel does not
        // repeat it.
        if (future1 != null) {
            this.future = null;
            try {
                future1.cancel(true);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * 暂停，等同于非强制中断。
     */
    public void pause() {
        // With forceStop false, the worker retries the same segment after the interrupt instead of
        // dropping it.
        interrupt(false);
    }


    public boolean getAllowRetry() {
        return allowRetry;
    }
    /**
     * The low watermark taken by the latest connect; it is not cleared between passes.
     */
    public long getRangeStart() {
        return rangeStart;
    }

}
