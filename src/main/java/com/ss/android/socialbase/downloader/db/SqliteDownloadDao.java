/*
 * Keeps download records, their chunk rows and JSON lists of segments in one SQLite database, and
 * serves them through a binder stub and a cache interface. Each public entry point first calls
 * openDatabase, which opens the static writable database once and builds three StatementHolder
 * sets for the info, chunk and extra tables. Most writes are posted with
 * AppContextHolder.runOnDbThread, so callers return before any row changes. Several get-named
 * methods only queue column updates through updateValuesAsync and return null. loadAllAsync runs
 * on the database executor: it reads every info row, repairs or drops it, rewrites changed ids in
 * one transaction through replaceAll, fills the caller's sparse arrays and hands them to the
 * registered RemoteMapCallback.
 */
package com.ss.android.socialbase.downloader.db;

import app.widget.core.MessageBuilder;
import app.widget.core.StringDecoder;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.chunk.Segment;
import com.ss.android.socialbase.downloader.constants.DownloaderStrings;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.KeyHasher;
import com.ss.android.socialbase.downloader.downloader.SqlDownloadCache;
import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.sql.FeatureFlags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All instances share the static database, but the StatementHolder fields are filled only by the
 * instance whose openDatabase call first finds the database null. An instance created after that
 * keeps null holders, so its methods that check a holder for null do nothing.
 */
public class SqliteDownloadDao extends IDownloadService.Stub implements SqlDownloadCache {
    /**
     * Set once by openDatabase under the class lock. It stays null if opening failed, and then the
     * methods return early with null, false or empty results.
     */
    public static volatile SQLiteDatabase database;
    public StatementHolder chunkStatements;
    public StatementHolder infoStatements;
    public StatementHolder extraStatements;
    /**
     * Gets the map forms of both caches at the end of each loadAllAsync run. While it is null,
     * saveCacheToMaps drops them.
     */
    public RemoteMapCallback listener = null;
    /**
     * Set true only when a loadAllAsync run that was given a callback finishes, and read by
     * hasRunningTasks.
     */
    public volatile boolean initialized;

    /**
     * Starts no load. The database opens lazily on the first call that needs it.
     */
    public SqliteDownloadDao() {
        this(false);
    }

    /**
     * With true, the flag is cleared and clearAllDownloadInfos starts a background load with no
     * callback, so the flag stays false after that load ends. With false, nothing runs.
     */
    public SqliteDownloadDao(boolean z) {
        if (z) {
            this.initialized = false;
            clearAllDownloadInfos();
            return;
        }
    }

    @Override
    public boolean hasRunningTasks() {
        // Reports whether a load with a callback has finished, not how many tasks are running.
        return this.initialized;
    }

    @Override
    public DownloadInfo getDownloadInfoByTaskIdAndTime(int i, long j) {
        // One long column, keyed by a name built with MessageBuilder.build, is queued for the row
        // of task i. Nothing is read, and null is returned at once.
        ContentValues contentValues = new ContentValues();
        contentValues.put(MessageBuilder.build(4, contentValues, StringDecoder.decode(""), ""), Long.valueOf(j));
        updateValuesAsync(i, contentValues);
        return null;
    }

    @Override
    public DownloadInfo getDownloadInfoByPosition(int i, long j) {
        // The long value and two columns reset to 0 go into one ContentValues, so all three change
        // in a single UPDATE on row i.
        ContentValues contentValues = new ContentValues();
        contentValues.put(MessageBuilder.build(-3, contentValues, StringDecoder.decode(""), ""), Long.valueOf(j));
        contentValues.put(StringDecoder.decode(""), Integer.valueOf(0));
        contentValues.put(StringDecoder.decode(""), Integer.valueOf(0));
        updateValuesAsync(i, contentValues);
        return null;
    }

    @Override
    public DownloadInfo getDownloadInfoByNotificationId(int i) {
        // Queues one integer column set to 0 for row i. The result is always null.
        ContentValues contentValues = new ContentValues();
        contentValues.put(MessageBuilder.build(5, contentValues, StringDecoder.decode(""), ""), Integer.valueOf(0));
        updateValuesAsync(i, contentValues);
        return null;
    }

    @Override
    public DownloadInfo getDownloadInfoByGroup(int i) {
        // A fixed integer is written into one column of row i through the same queued update path.
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(""), Integer.valueOf(1));
        updateValuesAsync(i, contentValues);
        return null;
    }

    @Override
    public DownloadInfo getDownloadInfoBySession(int i) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(""), Integer.valueOf(-7));
        updateValuesAsync(i, contentValues);
        return null;
    }

    @Override
    public DownloadInfo getDownloadInfoByExtra(int i, long j) {
        // Same pattern as above: one long column is queued for row i and no row is returned.
        ContentValues contentValues = new ContentValues();
        contentValues.put(MessageBuilder.build(-4, contentValues, StringDecoder.decode(""), ""), Long.valueOf(j));
        updateValuesAsync(i, contentValues);
        return null;
    }

    @Override
    public DownloadInfo getDownloadInfoByOffset(int i, long j) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MessageBuilder.build(-2, contentValues, StringDecoder.decode(""), ""), Long.valueOf(j));
        updateValuesAsync(i, contentValues);
        return null;
    }

    @Override
    public DownloadInfo updateBytesAndNames(int i, long j, String str, String str2) {
        // The first name column is always written, so a null str stores SQL NULL. The second is
        // written only when str2 is non-empty, so an empty or null str2 leaves the stored value as
        // it was.
        ContentValues contentValues = new ContentValues();
        contentValues.put(MessageBuilder.build(3, contentValues, StringDecoder.decode(""), ""), Long.valueOf(j));
        contentValues.put(StringDecoder.decode(""), str);
        if (!TextUtils.isEmpty(str2)) {
            contentValues.put(StringDecoder.decode(""), str2);
        }
        updateValuesAsync(i, contentValues);
        return null;
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByUrl(String str) {
        return null;
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByName(String str) {
        // The read runs on the caller's thread. Because only the first cursor row is read, the
        // list holds at most one record and is empty when no row matches, the database is missing
        // or the query fails.
        openDatabase();
        ArrayList<DownloadInfo> arrayList = new ArrayList<>();
        if (database != null) {
            Cursor cursor = null;
            try {
                // The format string is filled with two decoded pieces, and str is bound as the
                // only selection argument.
                cursor = database.rawQuery(String.format(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")), new String[]{str});
                if (cursor.moveToNext()) {
                    arrayList.add(new DownloadInfo(cursor));
                }
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                DownloadUtils.closeQuietly(cursor);
            }
        }
        return arrayList;
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByStatus(String str) {
        return null;
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByTag(String str) {
        return null;
    }

    @Override
    public DownloadInfo findDownloadInfo(int i, int i2) {
        // Unlike the queued updates, this writes integer i2 into row i at once on the caller's
        // thread, then returns null.
        openDatabase();
        SQLiteDatabase sQLiteDatabase = database;
        if (sQLiteDatabase == null) {
            return null;
        }
        try {
            // The counter allows at most ten 5 ms sleeps, about 50 ms. After that the update runs
            // even if the lock is still held.
            int i3 = 10;
            // wait briefly while this thread still holds the database lock
            while (sQLiteDatabase.isDbLockedByCurrentThread() && --i3 >= 0) {
                try {
                    Thread.sleep(5);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode(""), Integer.valueOf(i2));
            sQLiteDatabase.update(StringDecoder.decode(""), contentValues, StringDecoder.decode(""), new String[]{Integer.toString(i)});
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
        return null;
    }

    @Override
    public DownloadInfo getDownloadInfoByTaskIdAndRetryRecord(int i, long j) {
        // The extra column reset to 0 is added only for j > 0. For j of 0 or below, only the long
        // column changes.
        ContentValues contentValues = new ContentValues();
        contentValues.put(MessageBuilder.build(-1, contentValues, StringDecoder.decode(""), ""), Long.valueOf(j));
        if (j > 0) {
            contentValues.put(StringDecoder.decode(""), Integer.valueOf(0));
        }
        updateValuesAsync(i, contentValues);
        return null;
    }

    @Override
    public List<DownloadInfo> getAllDownloadInfos() {
        return null;
    }

    @Override
    public boolean hasDownloadInfo(int i) {
        try {
            // Runs a synchronous read by id. Any throwable counts as absent, so a failed read and
            // a missing row both give false.
            return getDownloadInfoById(i) != null;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    @Override
    public void addChunks(int i, List<DownloadChunk> list) {
    }

    @Override
    public Map<Long, Segment> queryExtras(int i) {
        // Reads the first row for task i and parses one text column as a JSON array of segment
        // objects. Null comes back when there is no database or no row, or when the query or the
        // parse throws.
        openDatabase();
        if (database != null) {
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(String.format(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")), new String[]{Integer.toString(i)});
                if (cursor.moveToNext()) {
                    int columnIndex = cursor.getColumnIndex(StringDecoder.decode(""));
                    String string = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                    HashMap<Long, Segment> hashMap = new HashMap<>();
                    JSONArray jSONArray = new JSONArray(string);
                    for (int index = 0; index < jSONArray.length(); index++) {
                        JSONObject jsonObject = jSONArray.getJSONObject(index);
                        Segment segment = new Segment(jsonObject);
                        // Segments are keyed by start offset, so two segments with the same start
                        // offset collapse into the later one in the array.
                        hashMap.put(segment.getStartOffset(), segment);
                    }
                    return hashMap;
                }
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                DownloadUtils.closeQuietly(cursor);
            }
        }
        return null;
    }

    @Override
    public void deleteExtras(int i) {
        openDatabase();
        if (database == null) {
            return;
        }
        try {
            deleteById(i, this.extraStatements.getDeleteStatement());
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Both sparse arrays are turned into HashMaps with DownloadUtils.sparseArrayToMap before
     * dispatch. Any throwable, including one from the listener, is swallowed.
     */
    public void saveCacheToMaps(SparseArray<DownloadInfo> sparseArray, SparseArray<List<DownloadChunk>> sparseArray2) {
        try {
            HashMap saveInfoListToArrayMap = DownloadUtils.sparseArrayToMap(sparseArray);
            HashMap beanListToArrayMap = DownloadUtils.sparseArrayToMap(sparseArray2);
            if (this.listener != null) {
                this.listener.dispatchMaps(saveInfoListToArrayMap, beanListToArrayMap);
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public void loadAllAsync(final SparseArray<DownloadInfo> sparseArray, final SparseArray<List<DownloadChunk>> sparseArray2, final InitCallback downloadCallback) {
        try {
            // The whole load runs inside this task. If no database executor is set, it never runs,
            // so neither the callback nor the listener is called.
            Runnable loadTask = new Runnable() {
                @Override
                public void run() {
                    SqliteDownloadDao.this.openDatabase();
                    if (SqliteDownloadDao.getDatabase() == null) {
                        return;
                    }
                    // When no generator is set, every kept record's new id becomes 0.
                    KeyHasher idGenerator = AppContextHolder.getIdGenerator();
                    // Keyed by each row's id as stored. It gets resumable records whose status was
                    // forced to -5, when the setting allows it, and records whose id is rehashed.
                    // replaceAll rewrites these rows.
                    SparseArray<DownloadInfo> changedInfos = new SparseArray<>();
                    // The two removal lists grow together, one entry for each dropped row.
                    ArrayList<Integer> removedIds = new ArrayList<>();
                    ArrayList<DownloadInfo> removedInfos = new ArrayList<>();
                    Cursor cursor = null;
                    try {
                        cursor = SqliteDownloadDao.getDatabase().rawQuery(StringDecoder.decode(""), null);
                        while (cursor.moveToNext()) {
                            DownloadInfo downloadInfo = new DownloadInfo(cursor);
                            // Keeps the status as read, before any change made here, so later code
                            // can still see the state at database init.
                            downloadInfo.setStatusAtDbInit(downloadInfo.getRealStatus());
                            // A resumable record is set to -5 in memory. It joins changedInfos, so
                            // the new status is written back, only when the setting is on, and the
                            // setting defaults to true.
                            if (downloadInfo.isCanResumeFromBreakPointStatus()) {
                                downloadInfo.setStatus(-5);
                                if (DownloadSettings.getDefault().resolveBoolean(StringDecoder.decode(""), true)) {
                                    changedInfos.put(downloadInfo.getId(), downloadInfo);
                                }
                            }
                            // z marks the current row for removal.
                            boolean z;
                            if (!TextUtils.isEmpty(downloadInfo.getSavePath()) && !TextUtils.isEmpty(downloadInfo.getName())) {
                                // A row in status 1 with no bytes downloaded is dropped.
                                if (downloadInfo.getStatus() == 1 && downloadInfo.getCurBytes() <= 0) {
                                    z = true;
                                } else {
                                    // Rows outside statuses -3 and 11 with no usable breakpoint
                                    // are reset in memory and kept. Because the 11 to -5 change
                                    // happens after this check, a row read as 11 is never reset
                                    // here.
                                    if (downloadInfo.getStatus() != -3 && downloadInfo.getStatus() != 11 && !downloadInfo.isBreakpointAvailable()) {
                                        downloadInfo.reset();
                                    }
                                    z = false;
                                }
                                if (downloadInfo.getStatus() == 11) {
                                    downloadInfo.setStatus(-5);
                                }
                                // When the saved file is judged invalid, the record is erased and
                                // kept while FeatureFlags bit 33554432 is off, and dropped while
                                // it is on.
                                if (DownloadUtils.isSavedFileInvalid(downloadInfo.getStatus(), downloadInfo.getSavePath(), downloadInfo.getName())) {
                                    if (!FeatureFlags.isEnabled(33554432)) {
                                        downloadInfo.erase();
                                    } else {
                                        z = true;
                                    }
                                }
                            } else {
                                // A row missing its save path or its name is always dropped.
                                z = true;
                            }
                            // Dropped rows skip the id remap and never reach sparseArray.
                            if (z) {
                                removedIds.add(Integer.valueOf(downloadInfo.getId()));
                                removedInfos.add(downloadInfo);
                                continue;
                            }
                            int realId = downloadInfo.getId();
                            int newId;
                            if (idGenerator != null) {
                                // The new id is hashed from the task key and the save path, with
                                // the url used when the key is empty.
                                String taskKey = downloadInfo.getTaskKey();
                                if (TextUtils.isEmpty(taskKey)) {
                                    taskKey = downloadInfo.getUrl();
                                }
                                newId = idGenerator.hash(taskKey, downloadInfo.getSavePath());
                            } else {
                                newId = 0;
                            }
                            // For example, a row stored as 17 that hashes to 42 gets id 42, is
                            // stored in changedInfos under 17 and in sparseArray under 42.
                            if (newId != realId) {
                                downloadInfo.setId(newId);
                                changedInfos.put(realId, downloadInfo);
                            }
                            sparseArray.put(downloadInfo.getId(), downloadInfo);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    } finally {
                        DownloadUtils.closeQuietly(cursor);
                        // Runs even after a read error: files of dropped records are handled
                        // first, then all row changes are written and the chunk lists are built
                        // into sparseArray2.
                        SqliteDownloadDao.this.moveRedirectedFiles(removedInfos);
                        SqliteDownloadDao.this.replaceAll(removedInfos, removedIds, changedInfos, sparseArray, sparseArray2);
                        try {
                            // Records whose chunk breakpoint is unusable are dropped from both
                            // arrays. With FeatureFlags bit 8192 on, records in status -3 are
                            // exempt.
                            ArrayList<Integer> invalidIds = new ArrayList<>();
                            if (sparseArray != null) {
                                for (int i = 0; i < sparseArray.size(); i++) {
                                    int keyAt = sparseArray.keyAt(i);
                                    // Key 0 is skipped, so a record stored under id 0 is kept
                                    // without this check.
                                    if (keyAt != 0) {
                                        DownloadInfo downloadInfo2 = sparseArray.get(keyAt);
                                        if (FeatureFlags.isEnabled(8192)) {
                                            if (downloadInfo2 != null && !downloadInfo2.isChunkBreakpointAvailable() && downloadInfo2.getStatus() != -3) {
                                                invalidIds.add(Integer.valueOf(downloadInfo2.getId()));
                                                sparseArray2.remove(downloadInfo2.getId());
                                            }
                                        } else if (downloadInfo2 != null && !downloadInfo2.isChunkBreakpointAvailable()) {
                                            invalidIds.add(Integer.valueOf(downloadInfo2.getId()));
                                            sparseArray2.remove(downloadInfo2.getId());
                                        }
                                    }
                                }
                                // Removal waits until the scan ends, because removing while
                                // indexing with keyAt would shift the positions still to be
                                // visited.
                                for (Integer integer : invalidIds) {
                                    sparseArray.remove(integer);
                                }
                            }
                        } catch (Throwable th3) {
                            th3.printStackTrace();
                        } finally {
                            // Only a run given a callback notifies it and sets initialized. The
                            // listener gets the arrays on every run, even after errors.
                            if (downloadCallback != null) {
                                downloadCallback.onInitFinished();
                                SqliteDownloadDao.this.initialized = true;
                            }
                            SqliteDownloadDao.this.saveCacheToMaps(sparseArray, sparseArray2);
                        }
                    }
                }
            };
            Executor executor = AppContextHolder.getDbExecutor();
            if (executor != null) {
                executor.execute(loadTask);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void setListener(RemoteMapCallback remoteMapCallback) {
        // Only one listener is held, and a new one replaces the old.
        this.listener = remoteMapCallback;
    }

    @Override
    public DownloadInfo getLastDownloadInfo(int i) {
        return null;
    }

    @Override
    public void addChunk(final DownloadChunk downloadChunk) {
        // The null checks run on the caller's thread, and the insert runs later on the database
        // thread. The method returns before the row exists.
        openDatabase();
        if (database != null && this.chunkStatements != null) {
            AppContextHolder.runOnDbThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SQLiteStatement statement = SqliteDownloadDao.this.chunkStatements.getInsertStatement();
                        // Binds the chunk's values to the holder's shared insert statement and
                        // runs it under the statement's lock.
                        SqliteDownloadDao.this.insertChunk(downloadChunk, statement);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public boolean saveExtras(int i, Map<Long, Segment> map) {
        // The start time is kept so the log below can report how long the save took.
        long currentTimeMillis = System.currentTimeMillis();
        openDatabase();
        if (database == null) {
            return false;
        }
        JSONArray jSONArray = new JSONArray();
        try {
            // Segments go into the array in the map's key-set order. If building one throws, the
            // segments added so far are still written.
            for (Long l : map.keySet()) {
                jSONArray.put(map.get(Long.valueOf(l.longValue())).toJson());
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + jSONArray);
        SQLiteStatement d = this.extraStatements.getReplaceStatement();
        // The holder's statement is shared between threads, so the lock covers the clear, bind and
        // execute steps. Clearing first stops a previous call's values from remaining bound.
        // Parameter 1 is the task id and parameter 2 is the JSON text.
        synchronized (d) {
            d.clearBindings();
            d.bindLong(1, (long) i);
            d.bindString(2, jSONArray.toString());
            d.execute();
        }
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + DownloadUtils.timeSince(currentTimeMillis));
        // The result is false whether or not the row was written. An exception from execute is not
        // caught here.
        return false;
    }

    @Override
    public boolean addDownloadInfo(final DownloadInfo downloadInfo) {
        openDatabase();
        // False only for a null record or a missing database. Otherwise true is returned as soon
        // as the save is queued, before saveInfo runs.
        if (downloadInfo == null || database == null) {
            return false;
        }
        AppContextHolder.runOnDbThread(new Runnable() {
            @Override
            public void run() {
                SqliteDownloadDao.this.saveInfo(downloadInfo);
            }
        });
        return true;
    }

    @Override
    public DownloadInfo getDownloadInfoById(int i) {
        // Synchronous read on the caller's thread. It returns the first matching row, or null when
        // there is none, there is no database or the query fails.
        openDatabase();
        if (database != null) {
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(String.format(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")), new String[]{Integer.toString(i)});
                if (cursor.moveToNext()) {
                    return new DownloadInfo(cursor);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                DownloadUtils.closeQuietly(cursor);
            }
        }
        return null;
    }

    @Override
    public List<DownloadChunk> getChunks(int i) {
        // Returns every row for task i in cursor order. The list is never null: it is empty when
        // there is no database, and it keeps the rows read so far if a read fails partway through.
        ArrayList<DownloadChunk> arrayList = new ArrayList<>();
        openDatabase();
        if (database != null) {
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(String.format(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")), new String[]{Integer.toString(i)});
                while (cursor.moveToNext()) {
                    arrayList.add(new DownloadChunk(cursor));
                }
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                DownloadUtils.closeQuietly(cursor);
            }
        }
        return arrayList;
    }

    @Override
    public void clearAllDownloadInfos() {
        // Reruns the full load into throwaway arrays with no callback. It deletes nothing itself,
        // and the database changes and the listener dispatch happen as in any load.
        loadAllAsync(new SparseArray<DownloadInfo>(), new SparseArray<List<DownloadChunk>>(), null);
    }

    @Override
    public void deleteAllData() {
        openDatabase();
        if (database == null) {
            return;
        }
        // clearAll empties two tables in one transaction on the database thread.
        AppContextHolder.runOnDbThread(new Runnable() {
            @Override
            public void run() {
                SqliteDownloadDao.this.clearAll();
            }
        });
    }

    @Override
    public void removeDownloadInfo(final int i) {
        openDatabase();
        // Queues a delete by task id with the chunk holder's delete statement. It needs both the
        // database and that holder.
        if (database != null && this.chunkStatements != null) {
            AppContextHolder.runOnDbThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SQLiteStatement statement = SqliteDownloadDao.this.chunkStatements.getDeleteStatement();
                        SqliteDownloadDao.this.deleteById(i, statement);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void updateDownloadInfo(DownloadInfo downloadInfo) {
    }

    @Override
    public void updateChunk(DownloadChunk downloadChunk) {
        // Goes through the same insert statement as addChunk. Whether an existing row is replaced
        // depends on the SQL the holder prepared.
        addChunk(downloadChunk);
    }

    @Override
    public void updateChunkStatus(final int i, final int i2, final int i3, final int i4) {
        openDatabase();
        // Requires a non-zero i, non-negative i3 and i4, and i4 different from i2. For example (5,
        // 2, 0, 2) is dropped because i4 equals i2. i, i2 and i3 become the WHERE arguments, and
        // i4 is the new value.
        if (i != 0 && i3 >= 0 && i4 != i2 && i4 >= 0 && database != null && this.chunkStatements != null) {
            AppContextHolder.runOnDbThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SQLiteStatement c = SqliteDownloadDao.this.chunkStatements.getUpdateStatement();
                        SqliteDownloadDao.this.updateIntFieldByIds(i, i2, i3, i4, c);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void updateChunkProgress(final int i, final int i2, final int i3, final long j) {
        openDatabase();
        // Requires a non-zero i and non-negative i2, i3 and j. Otherwise the update is silently
        // skipped.
        if (i != 0 && i2 >= 0 && i3 >= 0 && j >= 0 && database != null && this.chunkStatements != null) {
            AppContextHolder.runOnDbThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SQLiteStatement c = SqliteDownloadDao.this.chunkStatements.getUpdateStatement();
                        SqliteDownloadDao.this.updateLongFieldByIds(i, i2, i3, j, c);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void updateDownloadBytes(final int i, final int i2, final long j) {
        openDatabase();
        // Same guard with two ids: a non-zero i, non-negative i2 and non-negative j.
        if (i != 0 && i2 >= 0 && j >= 0 && database != null && this.chunkStatements != null) {
            AppContextHolder.runOnDbThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SQLiteStatement c = SqliteDownloadDao.this.chunkStatements.getUpdateStatement();
                        SqliteDownloadDao.this.updateLongFieldByTwoIds(i, i2, j, c);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void replaceChunks(int i, List<DownloadChunk> list) {
        try {
            // The delete and then one insert per chunk and per sub-chunk are posted in this order.
            // The delete lands before the inserts only if runOnDbThread keeps the order in which
            // tasks are submitted.
            removeDownloadInfo(i);
            if (list != null) {
                for (DownloadChunk downloadChunk : list) {
                    if (downloadChunk != null) {
                        addChunk(downloadChunk);
                        if (downloadChunk.hasSubChunks()) {
                            for (DownloadChunk downloadChunk2 : downloadChunk.getSubChunks()) {
                                addChunk(downloadChunk2);
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void registerRemoteMapCallback(RemoteMapCallback remoteMapCallback) {
        // Same effect as setListener.
        setListener(remoteMapCallback);
    }

    /** Loads the stored downloads again. */
    @Override
    public void resumeAll() {
        clearAllDownloadInfos();
    }

    // The binder's forms of the row updates above: the one with bytes and two names, and the two by id and a number.
    @Override
    public DownloadInfo findDownloadInfoByUrl(int i, long j, String str, String str2) {
        return updateBytesAndNames(i, j, str, str2);
    }

    @Override
    public DownloadInfo getDownloadInfo(int i, long j) {
        return getDownloadInfoByTaskIdAndRetryRecord(i, j);
    }

    @Override
    public DownloadInfo getLatestDownloadInfo(int i, long j) {
        return getDownloadInfoByOffset(i, j);
    }

    @Override
    public boolean isQueueEmpty() {
        return false;
    }

    public ArrayList<Segment> loadInfoList(int i) {
        Map<Long, Segment> queryExtras = queryExtras(i);
        // Null covers both a missing row and an empty map. Values come in HashMap iteration order,
        // not sorted by start offset.
        if (queryExtras == null || queryExtras.isEmpty()) {
            return null;
        }
        return new ArrayList<>(queryExtras.values());
    }

    @Override
    public List getSegments(int i) {
        // Raw list of Segment objects, or null when none are stored.
        return loadInfoList(i);
    }

    @Override
    public boolean isDownloading(int i) {
        // Deletes the info row for task i at once through the info holder's delete statement.
        openDatabase();
        if (database == null) {
            return false;
        }
        StatementHolder statementHolder = this.infoStatements;
        if (statementHolder == null) {
            return false;
        }
        try {
            deleteById(i, statementHolder.getDeleteStatement());
            // deleteById catches its own errors, so true comes back whenever the delete statement
            // could be obtained, even if the delete itself failed.
            return true;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean isCompleted(final int i) {
        // Returns true before any removal runs. Inside the task, the info row and the extras are
        // deleted directly, while removeDownloadInfo posts a further task, so the chunk rows go
        // last.
        AppContextHolder.runOnDbThread(new Runnable() {
            @Override
            public void run() {
                SqliteDownloadDao.this.isDownloading(i);
                SqliteDownloadDao.this.removeDownloadInfo(i);
                SqliteDownloadDao.this.deleteExtras(i);
            }
        });
        return true;
    }

    /**
     * Shared path for the column updates above. The ContentValues object is read later on the
     * database thread, so callers must not change it after this call.
     */
    private void updateValuesAsync(final int i, final ContentValues contentValues) {
        openDatabase();
        if (database != null) {
            AppContextHolder.runOnDbThread(new Runnable() {
                @Override
                public void run() {
                    SqliteDownloadDao.this.updateValues(i, contentValues);
                }
            });
        }
    }

    public static SQLiteDatabase getDatabase() {
        // Null before the first openDatabase call and after a failed open.
        return database;
    }

    private void openDatabase() {
        // Double-checked under the class lock. If getWritableDatabase throws, the database stays
        // null and the next call tries again. If building a holder throws, the database stays set,
        // the remaining holders stay null, and nothing retries.
        if (database == null) {
            synchronized (SqliteDownloadDao.class) {
                if (database == null) {
                    try {
                        database = DownloadDatabaseHelper.getInstance().getWritableDatabase();
                        this.infoStatements = new StatementHolder(database, StringDecoder.decode(""), DownloaderStrings.primaryTable, DownloaderStrings.singleTable);
                        this.chunkStatements = new StatementHolder(database, StringDecoder.decode(""), DownloaderStrings.secondaryTable, DownloaderStrings.tertiaryTable);
                        this.extraStatements = new StatementHolder(database, StringDecoder.decode(""), DownloaderStrings.pairTable, DownloaderStrings.extraTable);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }
        }
    }

    private void beginTransaction() {
        // No null check here. Callers must have confirmed the database exists.
        database.beginTransaction();
    }

    private void endTransaction() {
        try {
            // Ends the transaction only if one is open. Android's SQLite commits only when
            // setTransactionSuccessful was called first, and otherwise rolls back.
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Synchronized on the instance. Both tables are emptied together, or the rollback leaves both
     * as they were.
     */
    private synchronized void clearAll() {
        try {
            try {
                beginTransaction();
                database.delete(StringDecoder.decode(""), null, null);
                database.delete(StringDecoder.decode(""), null, null);
                database.setTransactionSuccessful();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } finally {
            endTransaction();
        }
    }

    /**
     * Binds the id as the first parameter and runs the statement under its own lock, so two
     * threads cannot interleave bind and execute on the shared statement. A null statement does
     * nothing.
     */
    private void deleteById(int i, SQLiteStatement sQLiteStatement) {
        if (sQLiteStatement != null) {
            try {
                synchronized (sQLiteStatement) {
                    sQLiteStatement.bindLong(1, (long) i);
                    sQLiteStatement.execute();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * The existence check runs synchronously. A new record is then inserted through a second
     * queued task, while an existing one is updated at once.
     */
    private synchronized void saveInfo(DownloadInfo downloadInfo) {
        if (downloadInfo != null) {
            try {
                if (!hasDownloadInfo(downloadInfo.getId())) {
                    saveInfoAsync(downloadInfo);
                } else if (this.infoStatements != null) {
                    try {
                        updateInfoWithId(downloadInfo, this.infoStatements.getUpdateStatement());
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
    }

    private void updateInfoWithId(DownloadInfo downloadInfo, SQLiteStatement sQLiteStatement) {
        if (downloadInfo != null && sQLiteStatement != null) {
            try {
                synchronized (sQLiteStatement) {
                    downloadInfo.bindValue(sQLiteStatement);
                    // The record's values fill the first parameters and the id goes into the next
                    // one for the WHERE clause. For example, with 20 bound values the id is
                    // parameter 21.
                    sQLiteStatement.bindLong(downloadInfo.getBindValueCount() + 1, (long) downloadInfo.getId());
                    sQLiteStatement.execute();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    private void saveInfoAsync(final DownloadInfo downloadInfo) {
        openDatabase();
        // Posts the insert to the database thread only when the database and the info holder both
        // exist.
        if (database != null && this.infoStatements != null) {
            AppContextHolder.runOnDbThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SqliteDownloadDao.this.insertInfo(downloadInfo, SqliteDownloadDao.this.infoStatements.getInsertStatement());
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            });
        }
    }

    private void insertInfo(DownloadInfo downloadInfo, SQLiteStatement sQLiteStatement) {
        if (downloadInfo != null && sQLiteStatement != null) {
            try {
                // The lock spans bind and executeInsert, so no other thread can rebind the shared
                // statement between them.
                synchronized (sQLiteStatement) {
                    downloadInfo.bindValue(sQLiteStatement);
                    sQLiteStatement.executeInsert();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    private void insertChunk(DownloadChunk downloadChunk, SQLiteStatement sQLiteStatement) {
        if (downloadChunk != null && sQLiteStatement != null) {
            try {
                // Same locking rule as insertInfo, applied to the chunk insert statement.
                synchronized (sQLiteStatement) {
                    downloadChunk.bindToStatement(sQLiteStatement);
                    sQLiteStatement.executeInsert();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    private void updateValues(int i, ContentValues contentValues) {
        // The database is not checked for null here. A failure before the update is caught by the
        // outer handler, and an update failure by the inner one.
        try {
            int i2 = 10;
            // wait briefly while this thread still holds the database lock
            while (database.isDbLockedByCurrentThread() && --i2 >= 0) {
                try {
                    Thread.sleep(5);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            try {
                database.update(StringDecoder.decode(""), contentValues, StringDecoder.decode(""), new String[]{String.valueOf(i)});
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        } catch (Throwable th3) {
            th3.printStackTrace();
        }
    }

    private void updateIntFieldByIds(int i, int i2, int i3, int i4, SQLiteStatement sQLiteStatement) {
        try {
            // The chunk update statement serves only as a lock: the row is changed with
            // database.update, using i, i2 and i3 as WHERE arguments in that order.
            synchronized (sQLiteStatement) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(StringDecoder.decode(""), Integer.valueOf(i4));
                database.update(StringDecoder.decode(""), contentValues, StringDecoder.decode(""), new String[]{Integer.toString(i), Integer.toString(i2), Integer.toString(i3)});
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private void updateLongFieldByIds(int i, int i2, int i3, long j, SQLiteStatement sQLiteStatement) {
        try {
            // Same as the integer form, but the new value is a long.
            synchronized (sQLiteStatement) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(StringDecoder.decode(""), Long.valueOf(j));
                database.update(StringDecoder.decode(""), contentValues, StringDecoder.decode(""), new String[]{Integer.toString(i), Integer.toString(i2), Integer.toString(i3)});
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private void updateLongFieldByTwoIds(int i, int i2, long j, SQLiteStatement sQLiteStatement) {
        try {
            // Two WHERE arguments, i and i2, select the rows whose long column becomes j.
            synchronized (sQLiteStatement) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(StringDecoder.decode(""), Long.valueOf(j));
                database.update(StringDecoder.decode(""), contentValues, StringDecoder.decode(""), new String[]{Integer.toString(i), Integer.toString(i2)});
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private void moveRedirectedFiles(List<DownloadInfo> list) {
        if (list != null) {
            try {
                for (DownloadInfo downloadInfo : list) {
                    // Only dropped records whose save path was redirected are passed to
                    // DownloadUtils.handleRedirectedSavePath. A throwable ends the loop silently.
                    if (downloadInfo != null && downloadInfo.isSavePathRedirected()) {
                        DownloadUtils.handleRedirectedSavePath(downloadInfo);
                    }
                }
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Arguments in order: dropped records, dropped ids, changed records keyed by old id, kept
     * records, and the chunk map to fill. Everything runs under the database object's lock inside
     * one transaction.
     */
    private void replaceAll(List<DownloadInfo> list, List<Integer> list2, SparseArray<DownloadInfo> sparseArray, SparseArray<DownloadInfo> sparseArray2, SparseArray<List<DownloadChunk>> sparseArray3) {
        int size = sparseArray.size();
        if (size >= 0 && database != null) {
            synchronized (database) {
                try {
                    try {
                        beginTransaction();
                        // Dropped rows are deleted from two tables. A setting chooses between
                        // binding one argument per dropped entry and binding all dropped ids
                        // joined into a single argument.
                        if (!list.isEmpty()) {
                            if (DownloadSettings.getDefault().getBoolean(StringDecoder.decode(""))) {
                                String[] strArr = new String[list.size()];
                                for (int i = 0; i < list.size(); i++) {
                                    strArr[i] = String.valueOf(list.get(i));
                                }
                                String str = StringDecoder.decode("") + new String(new char[list.size() - 1]).replace("", StringDecoder.decode("")) + StringDecoder.decode("");
                                database.delete(StringDecoder.decode(""), str, strArr);
                                database.delete(StringDecoder.decode(""), str, strArr);
                            } else {
                                String join = TextUtils.join(StringDecoder.decode(""), list2);
                                database.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{join});
                                database.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{join});
                            }
                        }
                        int i2 = 0;
                        // Each changed record's row is deleted under its old key and inserted
                        // again with current values, which moves it when its id changed. For
                        // example, old 17 and new 42: row 17 is deleted and a row with id 42 is
                        // inserted.
                        while (i2 < size) {
                            int keyAt = sparseArray.keyAt(i2);
                            DownloadInfo downloadInfo = sparseArray.get(keyAt);
                            database.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{String.valueOf(keyAt)});
                            database.insert(StringDecoder.decode(""), null, downloadInfo.toContentValues());
                            // Only records with more than one chunk move their chunk rows: rows
                            // under the old key are read, deleted and inserted again with the
                            // record's current id as task id.
                            if (downloadInfo.getChunkCount() > 1) {
                                List<DownloadChunk> chunks = getChunks(keyAt);
                                if (chunks.size() > 0) {
                                    database.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{String.valueOf(keyAt)});
                                    for (DownloadChunk downloadChunk : chunks) {
                                        downloadChunk.setTaskId(downloadInfo.getId());
                                        database.insert(StringDecoder.decode(""), null, downloadChunk.toContentValues());
                                    }
                                }
                            }
                            i2++;
                        }
                        // Chunk lists for every kept record are read and grouped with
                        // DownloadUtils.groupChunks. Only non-empty lists enter the map.
                        if (sparseArray2 != null && sparseArray3 != null) {
                            int size2 = sparseArray2.size();
                            for (int i3 = 0; i3 < size2; i3++) {
                                int id = sparseArray2.valueAt(i3).getId();
                                List<DownloadChunk> chunks = DownloadUtils.groupChunks(getChunks(id));
                                if (chunks != null && chunks.size() > 0) {
                                    sparseArray3.put(id, chunks);
                                }
                            }
                        }
                        // Reached only if every step succeeded. A throwable caught below skips
                        // this line, so endTransaction rolls back every delete and insert made in
                        // this call.
                        database.setTransactionSuccessful();
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                } catch (Throwable th2) {
                    endTransaction();
                    throw th2;
                }
                // The transaction is always closed, and it commits only if success was marked
                // above.
                endTransaction();
            }
        }
    }
}
