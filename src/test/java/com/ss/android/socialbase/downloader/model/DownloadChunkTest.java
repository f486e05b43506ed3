/*
 * Splits a fresh chunk and checks each part's offsets and lengths, the parent link and the split
 * listener's values. It also checks that a second split is refused, and that groupChunks puts a
 * stored sub-chunk back under its host.
 */
package com.ss.android.socialbase.downloader.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.thread.ChunkListener;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Splitting a new download chunk into sub-chunks that share its byte range, and grouping them back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DownloadChunkTest {

    /**
     * Builds a chunk for download id 7 with downloaded bytes and last progress equal to the start,
     * so nothing is downloaded yet. The total length is end minus start plus one, for example 1000
     * for 0 to 999.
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

        // Splitting 1000 bytes into 3 gives 333 bytes to each of the first two parts, 0 to 332 and
        // 333 to 665. The last part takes the remaining 334 bytes, 666 to 999.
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
        // The last part keeps a reference to the very chunk that was split, not to a copy.
        assertSame(chunk, parts.get(2).parent);
        // The listener was given the first part's end, 332, and the next part's start, 333.
        assertEquals(332, told[0]);
        assertEquals(333, told[1]);
    }

    @Test
    public void chunkAlreadySplitIsNotSplitAgain() {
        DownloadChunk chunk = newChunk(0, 99);
        // The first split marks the chunk as split. The second call on the same chunk then returns
        // null instead of a new list.
        chunk.split(2, 100);

        assertNull(chunk.split(2, 100));
    }

    @Test
    public void subChunkKeepsItsOwnIndexAndNamesItsHost() {
        List<DownloadChunk> parts = newChunk(0, 999).split(3, 1000);

        // The middle part carries index -2 as its own chunk index, while its host chunk index
        // still names the split chunk, index 0.
        assertEquals(-2, parts.get(1).getChunkIndex());
        assertEquals(0, parts.get(1).getHostChunkIndex());
    }

    @Test
    public void storedSubChunkIsGroupedUnderItsHost() {
        DownloadChunk host = newChunk(0, 999);
        // A sub-chunk is built with segment index -2, as the middle part of a split gets.
        DownloadChunk sub = new DownloadChunk.ChunkBuilder(7).setSegmentIndex(-2).build();
        sub.setStatus(0); // as read back from its row: the host's index

        // groupChunks returns only the host at the top level and attaches the sub-chunk to the
        // host's own sub-chunk list.
        List<DownloadChunk> grouped = DownloadUtils.groupChunks(Arrays.asList(host, sub));

        assertEquals(Arrays.asList(host), grouped);
        assertEquals(Arrays.asList(sub), host.getSubChunks());
    }
}
