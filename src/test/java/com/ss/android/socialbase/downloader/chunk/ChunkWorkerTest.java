/*
 * Checks that seekTo only narrows a worker's range end. Moving from 999 to 499 is accepted and
 * returns true, and a later 699 is refused because it would widen the range again.
 */
package com.ss.android.socialbase.downloader.chunk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A worker's range end as the allocator shrinks it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChunkWorkerTest {

    @Test
    public void shrunkRangeIsNotWidenedByALaterShrink() {
        // The scheduler and tracker are null, so this path of seekTo must work on the worker's own
        // range alone.
        ChunkWorker worker = new ChunkWorker(new DownloadInfo(), null, null, new DownloadChunkGroup("https://example.com/a", true), 0);
        worker.rangeEnd = 999L;

        assertTrue(worker.seekTo(499L));
        assertFalse(worker.seekTo(699L));
    }
}
