package com.ss.android.socialbase.downloader.buffer;

import app.widget.core.StringDecoder;

import com.ss.android.socialbase.downloader.chunk.CancelException;
import com.ss.android.socialbase.downloader.chunk.Chunk;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.Closeable;
import java.io.InputStream;
import java.util.concurrent.Future;

/**
 * 流水线 Chunk 缓冲区 (Producer-Consumer)。
 *
 * <p>设计要点:
 * <ul>
 *   <li>Chunk 携带 data + size + next。</li>
 *   <li>采用 wait/notify 驱动的两条逻辑队列：ready（消费者回收给生产者）、
 *       done（生产者读完交给消费者）。</li>
 *   <li><b>lazy 分配</b>：constructor 不分配任何 Chunk，仅保存 segmentSize/maxSegments；
 *       {@link #takeSegment} 在没有可复用的 Chunk 时按需生成，直到 maxSegments。</li>
 *   <li>读端直接使用 InputStream.read(byte[])。</li>
 * </ul>
 *
 * <p>生命周期：
 * <ol>
 *   <li>构造函数调用 {@link #startReader}，把读任务提交到共享工作池。</li>
 *   <li>消费者循环：{@link #take}（阻塞等待已读完的 Chunk）→ 处理 → {@link #recycle} 归还。</li>
 *   <li>读线程结束且没有剩余数据时通过 {@link #throwIfFailed} 抛出异常。</li>
 *   <li>{@link #cancel} 唤醒等待空段的读线程并取消读任务。</li>
 * </ol>
 */
public class ReadAheadBuffer implements ChunkBuffer {

    // region 状态

    /** 读线程输入源（仅消费 {@code read(byte[])}）。 */
    public final InputStream input;
    /** 单个 Chunk 大小（字节），用于按需分配。 */
    public final int segmentSize;
    /** 最多分配的 Chunk 数，限制在 1..64。 */
    public final int maxSegments;
    /** 已分配总数 —— 用于限制累计分配量 ≤ maxSegments。 */
    public int allocatedCount;

    /**
     * ready 队列：消费者归还的 Chunk，供生产者取用；由消费者归还时唤醒生产者。
     */
    public Chunk readyHead;
    public Chunk readyTail;
    /** 生产者从 ready 队列整体摘下后尚未用完的部分。 */
    public Chunk recycledHead;
    public final Object readyLock = new Object();
    /**
     * done 队列：生产者读完后追加，由消费者取出。
     */
    public Chunk doneHead;
    /** 消费者从 done 队列整体摘下后尚未取完的部分。 */
    public Chunk recycledDoneHead;
    public Chunk doneTail;
    public final Object doneLock = new Object();
    /** 读任务，由 {@link #startReader} 设置。 */
    public volatile Future readTask;
    public volatile boolean cancelled;
    /**
     * 读线程已结束（读到 -1 或出错）。
     * 配合 {@link #error} 决定消费者侧抛什么异常。
     */
    public volatile boolean eof;
    /** 记录读线程异常，消费者通过 {@link #throwIfFailed} 感知。 */
    public volatile Throwable error;
    // endregion

    // region 构造与启动

    /**
     * @param input       读线程输入源（由调用方打开）
     * @param segmentSize 每个 Chunk 大小（字节）
     * @param maxSegments 最多分配的 Chunk 数
     */
    public ReadAheadBuffer(InputStream input, int segmentSize, int maxSegments) {
        this.input = input;
        this.segmentSize = segmentSize;
        this.maxSegments = maxSegments < 1 ? 1 : (maxSegments > 64 ? 64 : maxSegments);
        startReader();
    }
    // endregion

    // region 队列操作

    private void addReady(Chunk chunk) {
        synchronized (readyLock) {
            if (this.readyTail == null) {
                this.readyTail = chunk;
                this.readyHead = chunk;
                readyLock.notify();
            } else {
                this.readyTail.next = chunk;
                this.readyTail = chunk;
            }
        }
    }

    private void addDone(Chunk chunk) {
        synchronized (doneLock) {
            if (this.doneTail == null) {
                this.doneTail = chunk;
                this.doneHead = chunk;
                doneLock.notify();
            } else {
                this.doneTail.next = chunk;
                this.doneTail = chunk;
            }
        }
    }

    /**
     * 启动读线程：提交到
     * {@link com.ss.android.socialbase.downloader.downloader.AppContextHolder#controller()} 共享工作池。
     */
    private void startReader() {
        readTask = AppContextHolder.controller().submit(readerRunnable);
    }

    /**
     * 从 recycled / ready 取 Chunk；无可用则按需分配（直到 maxSegments），否则阻塞等待归还。
     * 由读线程调用。
     */
    private Chunk takeSegment() throws CancelException, InterruptedException {
        Chunk recycled = this.recycledHead;
        if (recycled != null) {
            if (cancelled) throw new CancelException("");
            this.recycledHead = recycled.next;
            recycled.next = null;
            return recycled;
        }
        synchronized (readyLock) {
            if (cancelled) throw new CancelException("");
            recycled = this.readyHead;
            if (recycled == null && allocatedCount < maxSegments) {
                allocatedCount++;
                return new Chunk(segmentSize);
            }
            while (recycled == null) {
                readyLock.wait();
                if (cancelled) throw new CancelException("");
                recycled = this.readyHead;
            }
            this.recycledHead = recycled.next;
            this.readyTail = null;
            this.readyHead = null;
            recycled.next = null;
            return recycled;
        }
    }

    private Chunk takeDoneSegment() throws BaseException, InterruptedException {
        Chunk done = this.recycledDoneHead;
        if (done != null) {
            this.recycledDoneHead = done.next;
            done.next = null;
            return done;
        }
        synchronized (doneLock) {
            done = this.doneHead;
            while (done == null) {
                if (eof) {
                    throwIfFailed();
                }
                doneLock.wait();
                done = this.doneHead;
            }
            this.recycledDoneHead = done.next;
            this.doneTail = null;
            this.doneHead = null;
            done.next = null;
            return done;
        }
    }

    // endregion

    // region 消费者侧

    /**
     * 异常判定：CancelException → BaseException(1068)；其他 Throwable 交给 DownloadUtils 转换抛出；
     * 无异常时 → BaseException(1069)。
     */
    private void throwIfFailed() throws BaseException {
        Throwable t = error;
        if (t != null) {
            if (t instanceof CancelException) {
                throw new BaseException(1068, StringDecoder.decode(""));
            } else {
                DownloadUtils.throwAsDownloadException(t, StringDecoder.decode(""));
            }
        }
        throw new BaseException(1069, StringDecoder.decode(""));
    }

    /**
     * 读线程主体：循环「取空段 → read(input, buffer) → 入 done」，直到读到 -1 或出错。
     * 结束时通过 doneLock 设置 {@code eof} 并 notify 消费者，然后关闭输入流；
     * 出错时先把异常记入 {@code error}。
     * 读线程优先级设为 {@link android.os.Process#THREAD_PRIORITY_BACKGROUND}。
     */
    private final Runnable readerRunnable = new Runnable() {
        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            while (true) {
                try {
                    Chunk chunk = takeSegment();
                    chunk.size = input.read(chunk.data);  // byte[] API：直接读入 chunk.data
                    addDone(chunk);
                    int processedLen = chunk.size;
                    if (processedLen == -1) {
                        break;
                    }
                } catch (Throwable t) {
                    try {
                        error = t;
                        t.printStackTrace();
                    } finally {
                        synchronized (doneLock) {
                            eof = true;
                            doneLock.notify();
                        }
                        DownloadUtils.closeQuietly(new Closeable[]{input});
                    }
                    return;
                }
            }
            synchronized (doneLock) {
                eof = true;
                doneLock.notify();
            }
            DownloadUtils.closeQuietly(new Closeable[]{input});
        }
    };

    /**
     * 消费者主路径：等待下一段已读数据（FIFO 顺序）。
     *
     * @return done 队列里最老的 Chunk；读线程结束且无剩余数据时抛出对应异常
     */
    @Override
    public Chunk take() throws BaseException, InterruptedException {
        return takeDoneSegment();
    }

    /**
     * 消费者归还已处理完的 Chunk。
     */
    @Override
    public void recycle(Chunk chunk) {
        addReady(chunk);
    }

    @Override
    public void cancel() {
        synchronized (readyLock) {
            cancelled = true;
            readyLock.notify();
        }
        Future task = this.readTask;
        if (task != null) {
            try {
                task.cancel(true);
            } catch (Throwable ignored) {
            }
            this.readTask = null;
        }
    }
    // endregion
}
