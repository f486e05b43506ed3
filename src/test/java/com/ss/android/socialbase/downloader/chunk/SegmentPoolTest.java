/*
 * Tests SegmentPool, where reader threads obtain chunks, fill them and pass them on through a
 * BufferedChunkOutput. A writer thread then takes each chunk and writes it to the output that the
 * chunk carries. The first test moves one chunk along that path on a single thread. The second
 * fills the pool, shows that obtain blocks until a chunk is recycled and then returns that same
 * chunk, and shows that close wakes a thread blocked in take with CancelException. Each test times
 * out after 5 seconds, so a call that never unblocks fails the test instead of hanging it.
 */
package com.ss.android.socialbase.downloader.chunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** The buffer queue between a segment's reader threads and the one writer thread. */
public class SegmentPoolTest {

    @Test(timeout = 5000)
    public void readerChunkReachesWriterWithItsOutput() throws Exception {
        final SegmentPool pool = new SegmentPool(1, 1);
        final List<Chunk> written = new ArrayList<>();
        ChunkOutput target = new ChunkOutput() {
            @Override
            public void write(Chunk chunk) {
                written.add(chunk);
            }
        };
        ChunkOutput readerSide = new BufferedChunkOutput(pool, target);

        Chunk filled = pool.obtain();
        // Each obtained chunk carries an 8192-byte buffer; size records how many bytes are used,
        // here 1.
        assertEquals(8192, filled.data.length);
        filled.data[0] = 42;
        filled.size = 1;
        // This queues the chunk for the writer; target is not called yet, as written stays empty
        // until the writer step below.
        readerSide.write(filled);

        Chunk taken = pool.take();
        // The writer step: take returns the queued chunk, and the output it carries writes it to
        // target, which adds it to written.
        taken.output.write(taken);
        assertSame(filled, taken);
        assertEquals(1, written.size());
        assertEquals(42, written.get(0).data[0]);
    }

    @Test(timeout = 5000)
    public void obtainWaitsAtTheLimitUntilRecycledAndCloseCancelsWaiters() throws Exception {
        final SegmentPool pool = new SegmentPool(1, 8192);
        List<Chunk> all = new ArrayList<>();
        // After 64 obtains with nothing recycled, the next obtain, made on the reader thread,
        // blocks.
        for (int i = 0; i < 64; i++) {
            all.add(pool.obtain());
        }
        final AtomicReference<Object> got = new AtomicReference<>();
        final CountDownLatch done = new CountDownLatch(1);
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    got.set(pool.obtain());
                } catch (Exception e) {
                    got.set(e);
                }
                done.countDown();
            }
        });
        reader.start();
        // Checked right after start: the reader has not returned yet.
        assertEquals(1L, done.getCount());
        // Recycling chunk 3 frees room, so the blocked obtain wakes and gets that same chunk back.
        pool.recycle(all.get(3));
        assertTrue(done.await(2, TimeUnit.SECONDS));
        assertSame(all.get(3), got.get());

        final AtomicReference<Object> waiting = new AtomicReference<>();
        final CountDownLatch cancelled = new CountDownLatch(1);
        Thread writer = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    waiting.set(pool.take());
                } catch (Exception e) {
                    waiting.set(e);
                }
                cancelled.countDown();
            }
        });
        writer.start();
        // close runs while the writer waits in take on an empty queue, and wakes it with
        // CancelException instead of a chunk.
        pool.close();
        assertTrue(cancelled.await(2, TimeUnit.SECONDS));
        assertTrue(waiting.get() instanceof CancelException);
    }
}
