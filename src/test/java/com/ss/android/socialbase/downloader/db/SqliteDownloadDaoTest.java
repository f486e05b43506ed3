/*
 * Stores three downloads that each expect two chunks in an empty in-memory database. It loads them
 * with loadAllAsync, waits for onInitFinished, and checks that all three were dropped from the
 * passed array.
 */
package com.ss.android.socialbase.downloader.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Loading the stored downloads: those whose chunks cannot be resumed are dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SqliteDownloadDaoTest {

    @After
    public void tearDown() {
        // The database is a static field, so clearing it keeps this in-memory database out of
        // later tests.
        SqliteDownloadDao.database = null;
    }

    @Test(timeout = 10000)
    public void everyDownloadWithoutAChunkBreakpointIsDropped() throws Exception {
        // Passing null to SQLiteDatabase.create gives a fresh in-memory database with no rows, so
        // no download has a stored chunk.
        SqliteDownloadDao.database = SQLiteDatabase.create(null);
        SparseArray<DownloadInfo> infos = new SparseArray<>();
        for (int id = 1; id <= 3; id++) {
            DownloadInfo info = new DownloadInfo();
            info.id = id;
            // With two chunks expected and none stored, no download here has a breakpoint it can
            // resume from.
            info.chunkCount = 2;
            infos.put(id, info);
        }
        final CountDownLatch done = new CountDownLatch(1);

        // The chunk map starts empty, so no chunk can come from the caller either.
        new SqliteDownloadDao().loadAllAsync(infos, new SparseArray<List<DownloadChunk>>(), new InitCallback() {
            @Override
            public void onInitFinished() {
                done.countDown();
            }
        });

        // The load runs asynchronously, so the array is read only after onInitFinished has fired,
        // waiting at most 5 seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Size 0 means all three entries were removed from the caller's own array in place.
        assertEquals(0, infos.size());
    }
}
