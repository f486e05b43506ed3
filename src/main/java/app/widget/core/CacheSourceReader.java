/*
 * Copies a Source into a ResumableStream on its own thread, resuming from however many bytes the
 * sink already holds. start launches a Runner thread unless the reader is cancelled, the sink is
 * complete, or an earlier thread is still alive. transfer reads 8 KiB blocks and writes each under
 * writeLock, so cancel can never close the sink in the middle of a write, and reports
 * whole-percent progress. Callers can block in waitForProgress, which every progress update wakes.
 * Failures are counted and logged, never thrown out of the thread.
 */
package app.widget.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * HTTP下载任务处理器
 * 负责HTTP下载的具体实现,支持断点续传和进度跟踪
 */
public class CacheSourceReader {
    public static final AppLogger LOG = LoggerFactory.lookup(StringDecoder.a(""));
    public final Source source;
    public final ResumableStream sink;
    /**
     * Counts transfers that ended in a throwable; it is never reset here.
     */
    public final AtomicInteger failureCount;
    /**
     * The monitor waitForProgress sleeps on; updateProgress notifies it after every block and once
     * more at the end.
     */
    public final Object progressLock = new Object();
    /**
     * Shared by the write loop, cancel and completeIfDone, so a write, a close and a completion
     * never overlap.
     */
    public final Object writeLock = new Object();
    public volatile boolean cancelled;
    /**
     * -1 means nothing computed yet, so the first computed value always differs from it and counts
     * as a change.
     */
    public volatile int lastProgress = -1;
    public volatile Thread thread;

    /**
     * 构造下载任务
     * @param source 下载源
     * @param sink 下载目标
     */
    public CacheSourceReader(Source source, ResumableStream sink) {
        if (source == null) {
            throw null;
        } else {
            this.source = source;
            if (sink == null) {
                throw null;
            } else {
                this.sink = sink;
                this.failureCount = new AtomicInteger();
            }
        }
    }

    /**
     * 更新下载进度
     * 计算并通知下载进度,仅在进度发生变化时触发回调
     * @param current 当前已下载字节数
     * @param total 总字节数
     */
    public final void updateProgress(long current, long total) {
        // A total of 0 counts as fully done (100); a negative total means the length is unknown,
        // and then onProgress is never called from here.
        boolean indeterminate = total == 0;
        // Example: 512 of 2048 bytes gives 0.25 * 100 = 25; 2047 of 2048 gives 99, because the
        // cast truncates.
        int progress = indeterminate ? 100 : (int) ((current / (float) total) * 100);
        boolean changed = progress != this.lastProgress;
        boolean known = total >= 0;
        if (known && changed) {
            this.onProgress(progress);
        }
        // Stored even when not reported, so the next call compares against the latest value.
        this.lastProgress = progress;
        // Every update wakes all waiters, whether or not the percentage changed.
        synchronized (this.progressLock) {
            this.progressLock.notifyAll();
        }
    }

    /**
     * 执行下载传输
     * 分块读取源数据并写入目标,同时处理取消和错误情况
     */
    public final void transfer() {
        long total = -1;
        long current = 0;
        try {
            // The resume point: a sink that already holds 4096 bytes makes the source start at
            // byte 4096, and current starts counting from there.
            current = this.sink.available();
            this.source.fetch(current);
            total = this.source.length();
            byte[] buffer = new byte[8 * 1024];
            int read;
            while ((read = this.source.read(buffer)) != -1) {
                synchronized (this.writeLock) {
                    // Checked under the lock cancel takes, so once cancel has closed the sink no
                    // further block is written; returning here still runs finally.
                    if (this.isCancelled()) {
                        return;
                    }
                    this.sink.write(buffer, read);
                }
                current += read;
                this.updateProgress(current, total);
            }
            // The sink is completed only when it holds exactly the source's length; a short read
            // leaves it incomplete for a later start to resume.
            this.completeIfDone();
            // 100 is reported whenever the read loop ends normally, whether or not completeIfDone
            // completed the sink; a cancel returns before this.
            this.lastProgress = 100;
            this.onProgress(this.lastProgress);
        } catch (Throwable throwable) {
            this.failureCount.incrementAndGet();
            this.logError(throwable);
        } finally {
            this.closeSource();
            // A final progress update on every exit, so waiters wake on success, cancel and
            // failure alike.
            this.updateProgress(current, total);
        }
    }

    /**
     * 关闭下载源,关闭失败时记录错误
     */
    public final void closeSource() {
        // A close failure is wrapped with the source's description and logged, not thrown, so
        // finally always reaches the last progress update.
        try {
            this.source.close();
        } catch (HttpException e) {
            this.logError(new HttpException(StringDecoder.a("") + this.source, e));
        }
    }

    /**
     * 进度回调方法
     * 子类需要实现此方法来处理进度更新
     * @param progress 当前进度(0-100)
     */
    public void onProgress(int progress) {
        throw null;
    }

    /**
     * 记录错误日志
     * 根据异常类型选择合适的日志级别
     * @param throwable 异常
     */
    public final void logError(Throwable throwable) {
        // Interruption is logged as a warning only; any other failure is logged as an error with
        // its throwable.
        if (throwable instanceof InterruptedDownloadException) {
            LOG.logWarn(StringDecoder.a(""));
        } else {
            LOG.logErrorWith(StringDecoder.a(""), throwable);
        }
    }

    /**
     * 检查下载是否已取消
     * @return 如果已取消或中断则返回true
     */
    public final boolean isCancelled() {
        // True after cancel or when the current thread is interrupted; the interrupt that cancel
        // sends is caught by either check.
        return Thread.currentThread().isInterrupted() || this.cancelled;
    }

    /**
     * 启动下载任务
     * 创建新线程执行下载,如果任务已完成或正在运行则忽略
     */
    public final synchronized void start() {
        // Synchronised so two concurrent calls cannot both create a thread; a thread that exists
        // but has terminated counts as not running, so start can relaunch after a failure.
        boolean running = this.thread != null && this.thread.getState() != Thread.State.TERMINATED;
        if (!this.cancelled && !this.sink.isCompleted() && !running) {
            this.thread = new Thread(new Runner(), StringDecoder.a("") + this.source);
            this.thread.start();
        }
    }

    /**
     * 取消下载任务
     * 标记为取消状态,中断下载线程并关闭sink
     */
    public void cancel() {
        // Holding writeLock means the sink is never closed while a block is being written to it.
        synchronized (this.writeLock) {
            LOG.logWarn(StringDecoder.a("") + this.source);
            try {
                // The flag is set before the interrupt, so the transfer thread sees the cancel
                // whichever of the two checks it reaches first.
                this.cancelled = true;
                if (this.thread != null) {
                    this.thread.interrupt();
                }
                this.sink.close();
            } catch (HttpException e) {
                this.logError(e);
            }
        }
    }

    /**
     * 完成下载任务
     * 当下载完成且未取消时调用sink的complete方法
     */
    public final void completeIfDone() throws HttpException {
        synchronized (this.writeLock) {
            // The cancel check and the length comparison both happen under writeLock, so cancel
            // cannot close the sink between them.
            if (!this.isCancelled() && this.sink.available() == this.source.length()) {
                this.sink.complete();
            }
        }
    }

    /**
     * 等待进度更新
     * 最多等待1秒,等待被中断时抛出异常
     */
    public final void waitForProgress() throws HttpException {
        synchronized (this.progressLock) {
            try {
                // Waits at most 1000 ms, so a polling caller wakes at least once a second even
                // with no updates; an interrupt here becomes an HttpException.
                this.progressLock.wait(1000);
            } catch (InterruptedException e) {
                throw new HttpException(StringDecoder.a(""), e);
            }
        }
    }

    /**
     * 下载任务执行器
     * 在独立线程中执行下载任务
     */
    public class Runner implements Runnable {
        @Override
        public void run() {
            CacheSourceReader.this.transfer();
        }
    }
}
