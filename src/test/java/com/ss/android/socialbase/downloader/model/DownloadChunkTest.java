/*
 * Checks DownloadChunk.split on a chunk with nothing downloaded yet. The parts tile the parent's
 * inclusive byte range with no gap, and the last part takes the remainder and points back to the
 * parent. The chunk's ChunkListener hears where the first part ends and where the rest begins.
 * Splitting the same chunk a second time gives null, not a list.
 */
package com.ss.android.socialbase.downloader.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ss.android.socialbase.downloader.thread.ChunkListener;

import java.util.List;

import org.junit.Test;

/** Splitting a new download chunk into sub-chunks that share its byte range. */
public class DownloadChunkTest {

    /**
     * Start, downloaded bytes and last progress all equal start, so no bytes count as done; the
     * end offset is inclusive, hence length end - start + 1, e.g. 0..999 gives 1000.
     */
    private static DownloadChunk newChunk(long start, long end) {
        return new DownloadChunk.ChunkBuilder(7).setStartOffset(start).setDownloadedBytes(start)
                .setLastProgress(start).setEndOffset(end).setTotalLength(end - start + 1).build();
    }

    @Test
    public void splitCoversTheRangeAndTheLastPartTakesTheRest() {
        DownloadChunk chunk = newChunk(0, 999);
        final long[] told = new long[2];
        chunk.setListener(new ChunkListener() {
            @Override
            public void onChunkSplit(long endOffset, long tailStart) {
                told[0] = endOffset;
                told[1] = tailStart;
            }
        });

        // 1000 bytes in 3 parts: 1000 / 3 = 333 each, so 0..332 and 333..665, and the last takes
        // 1000 - 666 = 334 bytes, 666..999.
        List<DownloadChunk> parts = chunk.split(3, 1000);

        assertEquals(3, parts.size());
        assertEquals(0, parts.get(0).getStartOffset());
        assertEquals(332, parts.get(0).getEndOffset());
        assertEquals(333, parts.get(0).getTotalLength());
        assertEquals(333, parts.get(1).getStartOffset());
        assertEquals(665, parts.get(1).getEndOffset());
        assertEquals(666, parts.get(2).getStartOffset());
        assertEquals(999, parts.get(2).getEndOffset());
        assertEquals(334, parts.get(2).getTotalLength());
        assertSame(chunk, parts.get(2).parent);
        assertEquals(332, told[0]);
        assertEquals(333, told[1]);
    }

    @Test
    public void chunkAlreadySplitIsNotSplitAgain() {
        DownloadChunk chunk = newChunk(0, 99);
        chunk.split(2, 100);

        assertNull(chunk.split(2, 100));
    }
}
