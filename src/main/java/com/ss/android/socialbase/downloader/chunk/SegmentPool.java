package com.ss.android.socialbase.downloader.chunk;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

/**
 * Chunk 的 buffer + 上下游协调对象。
 *
 * <p>核心要点：
 * <ul>
 *   <li><b>buffer 自给</b>：内含 free / ready 两条单链队列 + spare 槽，兼任 {@link BufferPool} /
 *       {@link ChunkSource} / {@link ChunkQueue} 接口。通过 {@link #obtain} 取空 Chunk（按需 lazy 分配），
 *       通过 {@link #addReady} 提交已填充的 Chunk，{@link #take} 取出，{@link #recycle} 归还。</li>
 *   <li><b>容量</b>：segmentSize 至少 8192 字节，最多分配段数至少 64。</li>
 *   <li><b>生命周期</b>：{@link #close} 唤醒所有等待线程并使其抛出 {@link CancelException}。</li>
 * </ul>
 */
public class SegmentPool implements BufferPool, ChunkSource, ChunkQueue {

    // region 字段
    public final int segmentSize;
    public final int maxCount;
    /** 已分配总数 —— 用于限制累计分配量 ≤ maxCount。 */
    public int allocatedCount;
    public volatile boolean closed;
    // endregion

    // region 构造
    public SegmentPool(int maxSegments, int segmentSize) {
        this.segmentSize = segmentSize < 8192 ? 8192 : segmentSize;
        this.maxCount = maxSegments < 64 ? 64 : maxSegments;
    }
    // endregion

    // region ready 队列消费

    /**
     * 从 ready 摘下一个 Chunk，队列为空时阻塞等待。
     */
    @NonNull
    @Override
    public Chunk take() throws CancelException, InterruptedException {
        Chunk c = this.spareHead;
        if (c != null) {
            this.spareHead = c.next;
            c.next = null;
            return c;
        }
        synchronized (readyLock) {
            c = this.readyHead;
            while (c == null) {
                if (closed) throw new CancelException(StringDecoder.decode(""));
                readyLock.wait();
                c = this.readyHead;
            }
            this.spareHead = c.next;
            this.readyTail = null;
            this.readyHead = null;
            c.next = null;
            return c;
        }
    }
    // endregion

    // region free 队列归还

    /**
     * 归还 Chunk 到 free 尾部，并唤醒等待空段的线程。
     */
    @Override
    public void recycle(@NonNull Chunk chunk) {
        synchronized (freeLock) {
            if (this.freeTail == null) {
                this.freeTail = chunk;
                this.freeHead = chunk;
            } else {
                this.freeTail.next = chunk;
                this.freeTail = chunk;
            }
            freeLock.notify();
        }
    }
    // endregion

    // region free 队列取用

    /**
     * 取一段空 Chunk（必要时阻塞等待归还）。
     *
     * <p>分配策略：free 队列非空 → 直接返回；空且 allocatedCount &lt; maxCount →
     * 分配一段；空且已分配达上限 → 阻塞等归还。
     */
    @NonNull
    @Override
    public Chunk obtain() throws CancelException, InterruptedException {
        synchronized (freeLock) {
            if (closed) throw new CancelException(StringDecoder.decode(""));
            Chunk c = this.freeHead;
            if (c == null) {
                if (allocatedCount < maxCount) {
                    allocatedCount++;
                    return new Chunk(segmentSize);
                }
                do {
                    freeLock.wait();
                    if (closed) throw new CancelException(StringDecoder.decode(""));
                    c = this.freeHead;
                } while (c == null);
            }
            this.freeHead = c.next;
            if (c == this.freeTail) {
                this.freeTail = null;
            }
            c.next = null;
            return c;
        }
    }
    // endregion

    // region ready 队列提交

    /**
     * 提交 Chunk 到 ready 尾部，由 take 消费。
     */
    @Override
    public void addReady(@NonNull Chunk chunk) {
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
    // endregion

    // region 队列与锁（free 队列锁 + ready 队列锁）
    /** free 队列及其锁，与 ready 锁独立 */
    public Chunk freeHead;
    public Chunk freeTail;
    public final Object freeLock = new Object();
    /** ready 队列及其锁；spareHead 为从 ready 整体摘下后尚未取完的部分 */
    public Chunk readyHead;
    public Chunk readyTail;
    public Chunk spareHead;
    public final Object readyLock = new Object();
    // endregion

    // region 生命周期
    /**
     * 关闭池 —— 唤醒所有阻塞在 {@link #take} / {@link #obtain} 上的线程抛 {@link CancelException}。
     */
    public void close() {
        closed = true;
        synchronized (freeLock) {
            freeLock.notifyAll();
        }
        synchronized (readyLock) {
            readyLock.notifyAll();
        }
    }
    // endregion
}
