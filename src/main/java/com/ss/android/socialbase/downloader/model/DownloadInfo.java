/*
 * Holds the state of one download as public mutable fields, plus getters and setters. A fixed set
 * of forty fields moves between three forms: a Parcel (the Parcel constructor and writeToParcel),
 * a database row (the Cursor constructor, rowValues, bindValue, toContentValues), and this object.
 * These lists must name the same fields in the same order, or values land in the wrong field.
 * Fields outside that set, such as backUpUrls, spData or packageInfo, live only in this object.
 * Derived checks such as breakpoint, retry totals, speed and notification throttling read these
 * fields and the temp file on disk. updateSpData hands the whole object to the download cache.
 */
package com.ss.android.socialbase.downloader.model;

import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.constants.AsyncHandleStatus;
import com.ss.android.socialbase.downloader.constants.ByteInvalidRetryStatus;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.constants.DownloaderStrings;
import com.ss.android.socialbase.downloader.constants.EnqueueType;
import com.ss.android.socialbase.downloader.constants.RetryDelayStatus;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadCache;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One download: where it comes from, where it goes, and how far it has got.
 */
public class DownloadInfo implements Parcelable {

    public static final String TEMP_SUFFIX = ".tmp";
    /** Least time between two progress notifications of one download. */
    public static final long NOTIFY_PROGRESS_INTERVAL_MS = 1000L;

    public int id;
    public String name;
    public String title;
    public String url;
    public String savePath;
    /**
     * Compared directly against -2 in statusInPause and -3 in isDownloaded; DownloadStatus reads
     * it for the other checks.
     */
    public int status;
    /**
     * Bytes counted so far; zero or less means there is no breakpoint, and isBreakpointAvailable
     * needs the temp file to be at least this long.
     */
    public long curBytes;
    public long totalBytes;
    public String downloadSettingString;
    public int notificationVisibility;
    public String packageName;
    public String mimeType;
    public String extra;
    /**
     * Raw values may be empty; getTempPath and getTempName supply the fallbacks, so callers should
     * read through them.
     */
    public String tempPath;
    public String tempName;
    public String md5;
    public boolean force;
    public boolean onlyWifi;
    public boolean savePathRedirected;
    public int antiHijackErrorCode;
    public boolean showNotification;
    public boolean autoResumed;
    public boolean showNotificationForAutoResumed;
    public int minProgressTimeMsInterval;
    public int maxProgressCount;
    public boolean needReuseChunkRunnable;
    public boolean headConnectionAvailable;
    public String retryDelayTimeArray;
    public String iconUrl;
    public int executorGroup;
    public boolean autoInstall;
    public boolean distinctDirectory;
    public String taskKey;
    public boolean needChunkDowngradeRetry;
    public boolean deleteCacheIfCheckFailed;
    public String lastModified;
    public long cacheExpiredTime;
    public long throttleNetSpeed;
    public long ttnetProtectTimeout;
    /**
     * Starts at 1, and the Cursor constructor also defaults to 1, so a download counts as one
     * piece unless stored otherwise; isChunkBreakpointAvailable relies on this.
     */
    public int chunkCount = 1;
    public int ttMd5CheckStatus;
    /**
     * Milliseconds spent downloading, summed by updateRealDownloadTime; getDownloadSpeed divides
     * by it.
     */
    public long downloadTime;
    public String networkQuality;
    public boolean needHttpsToHttpRetry;
    public boolean httpsToHttpRetryUsed;
    public int retryCount;
    public int curRetryTime;
    public boolean needRetryDelay;
    public boolean needReuseFirstConnection;
    public boolean needDefaultHttpServiceBackUp;
    /**
     * These three enums start at NONE rather than null, so their getters never return null for a
     * new or row-loaded info; enqueueType has no such default.
     */
    public RetryDelayStatus retryDelayStatus = RetryDelayStatus.NONE;
    public boolean backUpUrlUsed;
    public ByteInvalidRetryStatus byteInvalidRetryStatus = ByteInvalidRetryStatus.NONE;
    public AsyncHandleStatus asyncHandleStatus = AsyncHandleStatus.NONE;
    public boolean needIndependentProcess;
    public EnqueueType enqueueType;
    public String headConnectionException;
    public boolean addListenerToSameTask;
    /**
     * May be null; getTotalRetryCount treats null as no backup urls.
     */
    public List<String> backUpUrls;
    /**
     * Zero-based; getCurRetryTimeInTotal counts index + 1 backup urls once backUpUrlUsed is set.
     */
    public int curBackUpUrlIndex;
    public List<String> forbiddenBackupUrls;
    public String taskId;
    public boolean needSDKMonitor;
    public String monitorScene;
    public int[] extraMonitorStatus;
    public int httpStatusCode;
    public List<KeyValuePair> extraHeaders;
    public String eTag;
    public long maxBytes;
    public int backUpUrlRetryCount;
    public long expectFileLength;
    public long allConnectTime;
    public long firstSpeedTime;
    /**
     * Start mark of the current stretch of downloading; 0 means no stretch is open.
     */
    public long realStartDownloadTime;
    public boolean downloadFromReserveWifi;
    /** The status this download had when it was loaded from the database. */
    public int statusAtDbInit;
    public boolean pauseReserveOnWifi;
    public BaseException failedException;
    public int retryScheduleCount;
    /**
     * Starts at 0, so the first canNotifyProgress call is true.
     */
    public long lastNotifyProgressTime;
    public boolean autoInstallWithoutNotification;
    public int linkMode;
    public int appVersionCode;
    public String filePackageName;
    /** The package parsed from the downloaded file, kept while the process lives. */
    public PackageInfo packageInfo;
    /** Values worked out for this download while the process lives; never stored. */
    public final Map<String, Object> tempCacheData = new HashMap<>();
    /** When the download last ran. */
    public long lastDownloadTime;
    public int failedResumeCount;
    public long lastFailedResumeTime;
    public int uninstallResumeCount;
    public long lastUninstallResumeTime;
    public int pausedResumeCount;
    public boolean firstDownload;
    public boolean chunkDowngradeRetryUsed;
    public int preconnectLevel;
    public boolean rwConcurrent;
    public long downloadPrepareTime;
    /** Counters the ad library keeps with the download, and the values it stores in the download's db row. */
    public final JSONObject spData = new JSONObject();
    public final JSONObject dbJsonData = new JSONObject();

    public DownloadInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field must go at the same position in
     * both. Booleans travel as ints, and any value other than 1 reads as false.
     */
    protected DownloadInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        title = in.readString();
        url = in.readString();
        savePath = in.readString();
        status = in.readInt();
        curBytes = in.readLong();
        totalBytes = in.readLong();
        downloadSettingString = in.readString();
        notificationVisibility = in.readInt();
        packageName = in.readString();
        mimeType = in.readString();
        extra = in.readString();
        tempPath = in.readString();
        tempName = in.readString();
        md5 = in.readString();
        force = in.readInt() == 1;
        onlyWifi = in.readInt() == 1;
        savePathRedirected = in.readInt() == 1;
        showNotification = in.readInt() == 1;
        minProgressTimeMsInterval = in.readInt();
        maxProgressCount = in.readInt();
        retryDelayTimeArray = in.readString();
        iconUrl = in.readString();
        executorGroup = in.readInt();
        autoInstall = in.readInt() == 1;
        taskKey = in.readString();
        needChunkDowngradeRetry = in.readInt() == 1;
        chunkCount = in.readInt();
        downloadTime = in.readLong();
        needHttpsToHttpRetry = in.readInt() == 1;
        retryCount = in.readInt();
        curRetryTime = in.readInt();
        needRetryDelay = in.readInt() == 1;
        needIndependentProcess = in.readInt() == 1;
        taskId = in.readString();
        eTag = in.readString();
        backUpUrlRetryCount = in.readInt();
        appVersionCode = in.readInt();
        firstDownload = in.readInt() == 1;
    }

    /** A download as stored in its database row: the columns of {@link DownloaderStrings#primaryTable}, in the order of {@link #rowValues()}. */
    public DownloadInfo(Cursor cursor) {
        // A null cursor leaves every field at its default: chunkCount 1, the enums NONE, the rest
        // zero, false or null.
        if (cursor == null) {
            return;
        }
        // c[i] must name the column of rowValues()[i]; the reads below use those same indexes.
        String[] c = DownloaderStrings.primaryTable;
        id = readInt(cursor, c[0], 0);
        name = readString(cursor, c[1]);
        title = readString(cursor, c[2]);
        url = readString(cursor, c[3]);
        savePath = readString(cursor, c[4]);
        status = readInt(cursor, c[5], 0);
        curBytes = readLong(cursor, c[6]);
        totalBytes = readLong(cursor, c[7]);
        downloadSettingString = readString(cursor, c[8]);
        notificationVisibility = readInt(cursor, c[9], 0);
        packageName = readString(cursor, c[10]);
        mimeType = readString(cursor, c[11]);
        extra = readString(cursor, c[12]);
        tempPath = readString(cursor, c[13]);
        tempName = readString(cursor, c[14]);
        md5 = readString(cursor, c[15]);
        force = readInt(cursor, c[16], 0) == 1;
        onlyWifi = readInt(cursor, c[17], 0) == 1;
        savePathRedirected = readInt(cursor, c[18], 0) == 1;
        showNotification = readInt(cursor, c[19], 0) == 1;
        minProgressTimeMsInterval = readInt(cursor, c[20], 0);
        maxProgressCount = readInt(cursor, c[21], 0);
        retryDelayTimeArray = readString(cursor, c[22]);
        iconUrl = readString(cursor, c[23]);
        executorGroup = readInt(cursor, c[24], 0);
        autoInstall = readInt(cursor, c[25], 0) == 1;
        taskKey = readString(cursor, c[26]);
        needChunkDowngradeRetry = readInt(cursor, c[27], 0) == 1;
        // Defaults to 1, not 0, when the column is missing, matching the field's initial value.
        chunkCount = readInt(cursor, c[28], 1);
        downloadTime = readLong(cursor, c[29]);
        needHttpsToHttpRetry = readInt(cursor, c[30], 0) == 1;
        retryCount = readInt(cursor, c[31], 0);
        curRetryTime = readInt(cursor, c[32], 0);
        needRetryDelay = readInt(cursor, c[33], 0) == 1;
        needIndependentProcess = readInt(cursor, c[34], 0) == 1;
        taskId = readString(cursor, c[35]);
        eTag = readString(cursor, c[36]);
        backUpUrlRetryCount = readInt(cursor, c[37], 0);
        appVersionCode = readInt(cursor, c[38], 0);
        firstDownload = readInt(cursor, c[39], 0) == 1;
    }

    /**
     * getColumnIndex returns -1 for an unknown column; the default is used instead of reading it,
     * so a row without that column still loads.
     */
    private static int readInt(Cursor cursor, String column, int defaultValue) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? defaultValue : cursor.getInt(index);
    }

    /**
     * A missing column gives 0.
     */
    private static long readLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getLong(index);
    }

    /**
     * A missing column gives null.
     */
    private static String readString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    /** The values of the download's database row, in the order of the columns of {@link DownloaderStrings#primaryTable}. */
    public Object[] rowValues() {
        // Booleans become 1/0 ints so bindValue binds them as longs. curBytes, totalBytes and
        // downloadTime box to Long and the other numbers to Integer, which toContentValues tells
        // apart.
        return new Object[]{id, name, title, url, savePath, status, curBytes, totalBytes, downloadSettingString,
                notificationVisibility, packageName, mimeType, extra, tempPath, tempName, md5, force ? 1 : 0,
                onlyWifi ? 1 : 0, savePathRedirected ? 1 : 0, showNotification ? 1 : 0, minProgressTimeMsInterval,
                maxProgressCount, retryDelayTimeArray, iconUrl, executorGroup, autoInstall ? 1 : 0, taskKey,
                needChunkDowngradeRetry ? 1 : 0, chunkCount, downloadTime, needHttpsToHttpRetry ? 1 : 0, retryCount,
                curRetryTime, needRetryDelay ? 1 : 0, needIndependentProcess ? 1 : 0, taskId, eTag,
                backUpUrlRetryCount, appVersionCode, firstDownload ? 1 : 0};
    }

    /** Binds the row's values to the statement's first parameters. */
    public void bindValue(SQLiteStatement statement) {
        // The statement may be reused across rows; clearing first drops whatever the last row
        // bound.
        statement.clearBindings();
        Object[] values = rowValues();
        // SQLite parameters are 1-based, so value i goes to parameter i + 1; the statement's
        // placeholders must follow the column order.
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof Number) {
                // Integer and Long both go through bindLong, and booleans arrive here already as 1
                // or 0.
                statement.bindLong(i + 1, ((Number) value).longValue());
            } else {
                statement.bindString(i + 1, value.toString());
            }
        }
    }

    /** How many parameters {@link #bindValue} binds. */
    public int getBindValueCount() {
        // Builds the whole array just to count it, so the count always equals what bindValue
        // binds: 40 with the current list.
        return rowValues().length;
    }

    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        Object[] values = rowValues();
        String[] columns = DownloaderStrings.primaryTable;
        // Stops at the shorter of the two arrays, so a value without a column, or a column without
        // a value, is left out rather than throwing.
        for (int i = 0; i < values.length && i < columns.length; i++) {
            Object value = values[i];
            if (value == null) {
                contentValues.putNull(columns[i]);
            } else if (value instanceof Integer) {
                contentValues.put(columns[i], (Integer) value);
            } else if (value instanceof Long) {
                contentValues.put(columns[i], (Long) value);
            } else {
                contentValues.put(columns[i], value.toString());
            }
        }
        return contentValues;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatusAtDbInit(int status) {
        this.statusAtDbInit = status;
    }

    /** The download was under way when its process ended: it can go on from where it stopped. */
    public boolean isCanResumeFromBreakPointStatus() {
        // Reads the status through getRealStatus, which returns it as stored.
        return DownloadStatus.isDownloading(getRealStatus());
    }

    /** A download in one piece goes on from its temp file; one in chunks needs that file too. */
    public boolean isChunkBreakpointAvailable() {
        // A count of 1 or less is true without looking at the disk. More chunks need
        // isBreakpointAvailable, so chunkCount 3 with curBytes 0 gives false.
        return chunkCount <= 1 || isBreakpointAvailable();
    }

    /** Starts over: no downloaded bytes are counted. */
    public void reset() {
        // Only curBytes changes; totalBytes, retry counters and paths stay as they are.
        curBytes = 0;
    }

    /** Forgets what was downloaded: its files go and it starts over. */
    public void erase() {
        // The files go first, then curBytes drops to 0, after which isBreakpointAvailable is false
        // because curBytes is not positive.
        DownloadUtils.cleanDownloadFiles(this);
        reset();
    }

    /**
     * Required by Parcelable to rebuild an info from a Parcel through the Parcel constructor.
     */
    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(savePath);
        dest.writeInt(status);
        dest.writeLong(curBytes);
        dest.writeLong(totalBytes);
        dest.writeString(downloadSettingString);
        dest.writeInt(notificationVisibility);
        dest.writeString(packageName);
        dest.writeString(mimeType);
        dest.writeString(extra);
        dest.writeString(tempPath);
        dest.writeString(tempName);
        dest.writeString(md5);
        dest.writeInt(force ? 1 : 0);
        dest.writeInt(onlyWifi ? 1 : 0);
        dest.writeInt(savePathRedirected ? 1 : 0);
        dest.writeInt(showNotification ? 1 : 0);
        dest.writeInt(minProgressTimeMsInterval);
        dest.writeInt(maxProgressCount);
        dest.writeString(retryDelayTimeArray);
        dest.writeString(iconUrl);
        dest.writeInt(executorGroup);
        dest.writeInt(autoInstall ? 1 : 0);
        dest.writeString(taskKey);
        dest.writeInt(needChunkDowngradeRetry ? 1 : 0);
        dest.writeInt(chunkCount);
        dest.writeLong(downloadTime);
        dest.writeInt(needHttpsToHttpRetry ? 1 : 0);
        dest.writeInt(retryCount);
        dest.writeInt(curRetryTime);
        dest.writeInt(needRetryDelay ? 1 : 0);
        dest.writeInt(needIndependentProcess ? 1 : 0);
        dest.writeString(taskId);
        dest.writeString(eTag);
        dest.writeInt(backUpUrlRetryCount);
        dest.writeInt(appVersionCode);
        dest.writeInt(firstDownload ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDownloadSettingString() {
        return downloadSettingString;
    }

    public String getName() {
        return name;
    }

    public String getSavePath() {
        return savePath;
    }

    public int getNotificationVisibility() {
        return notificationVisibility;
    }

    public void setNotificationVisibility(int notificationVisibility) {
        this.notificationVisibility = notificationVisibility;
    }

    public boolean isDownloadOverStatus() {
        return DownloadStatus.isDownloadOver(status);
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getExtra() {
        return extra;
    }

    public String getTargetFilePath() {
        return DownloadUtils.getTargetFilePath(savePath, name);
    }

    /** Folder of the file being written: its own if set, else the save folder. */
    public String getTempPath() {
        // Empty and null both count as unset.
        return TextUtils.isEmpty(tempPath) ? savePath : tempPath;
    }

    /** Name of the file being written: its own if set, else the save name with {@link #TEMP_SUFFIX}. */
    public String getTempName() {
        if (!TextUtils.isEmpty(tempName)) {
            return tempName;
        }
        // A name "a.apk" with no tempName gives "a.apk.tmp"; an empty name gives null, which makes
        // isBreakpointAvailable false.
        return TextUtils.isEmpty(name) ? null : name + TEMP_SUFFIX;
    }

    public String getMd5() {
        return md5;
    }

    public boolean isForce() {
        return force;
    }

    public boolean isOnlyWifi() {
        return onlyWifi;
    }

    public boolean isSavePathRedirected() {
        return savePathRedirected;
    }

    public void setSavePathRedirected(boolean savePathRedirected) {
        this.savePathRedirected = savePathRedirected;
    }

    public void setAntiHijackErrorCode(int antiHijackErrorCode) {
        this.antiHijackErrorCode = antiHijackErrorCode;
    }

    public boolean isDeleteCacheIfCheckFailed() {
        return deleteCacheIfCheckFailed;
    }

    public String getLastModified() {
        return lastModified;
    }

    public long getCacheExpiredTime() {
        return cacheExpiredTime;
    }

    public long getThrottleNetSpeed() {
        return throttleNetSpeed;
    }

    public long getTtnetProtectTimeout() {
        return ttnetProtectTimeout;
    }

    public int getChunkCount() {
        return chunkCount;
    }

    public void setTTMd5CheckStatus(int status) {
        this.ttMd5CheckStatus = status;
    }

    /** Whether a download can go on where it stopped: bytes were written and the file being written still holds them. */
    public boolean isBreakpointAvailable() {
        // With no bytes counted, or no way to name the temp file, there is nothing to go on from.
        if (curBytes <= 0 || TextUtils.isEmpty(getTempPath()) || TextUtils.isEmpty(getTempName())) {
            return false;
        }
        File tempFile = new File(getTempPath(), getTempName());
        // The file may be longer than curBytes but not shorter: 600 counted bytes with a 500-byte
        // file gives false.
        return tempFile.exists() && tempFile.length() >= curBytes;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public String getNetworkQuality() {
        return networkQuality;
    }

    public boolean isNeedHttpsToHttpRetry() {
        return needHttpsToHttpRetry;
    }

    public boolean isHttpsToHttpRetryUsed() {
        return httpsToHttpRetryUsed;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getCurRetryTime() {
        return curRetryTime;
    }

    public boolean isNeedRetryDelay() {
        return needRetryDelay;
    }

    public EnqueueType getEnqueueType() {
        return enqueueType;
    }

    public boolean isNeedReuseFirstConnection() {
        return needReuseFirstConnection;
    }

    public boolean isNeedDefaultHttpServiceBackUp() {
        return needDefaultHttpServiceBackUp;
    }

    public RetryDelayStatus getRetryDelayStatus() {
        return retryDelayStatus;
    }

    public boolean isBackUpUrlUsed() {
        return backUpUrlUsed;
    }

    public ByteInvalidRetryStatus getByteInvalidRetryStatus() {
        return byteInvalidRetryStatus;
    }

    public AsyncHandleStatus getAsyncHandleStatus() {
        return asyncHandleStatus;
    }

    public boolean isNeedIndependentProcess() {
        return needIndependentProcess;
    }

    public String getHeadConnectionException() {
        return headConnectionException;
    }

    public boolean isAddListenerToSameTask() {
        return addListenerToSameTask;
    }

    public List<String> getBackUpUrls() {
        return backUpUrls;
    }

    public int getCurBackUpUrlIndex() {
        return curBackUpUrlIndex;
    }

    public List<String> getForbiddenBackupUrls() {
        return forbiddenBackupUrls;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isNeedSDKMonitor() {
        return needSDKMonitor;
    }

    public String getMonitorScene() {
        return monitorScene;
    }

    public int[] getExtraMonitorStatus() {
        return extraMonitorStatus;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    /** Bytes a second over the time spent downloading, or -1 when no time was counted. */
    public double getDownloadSpeed() {
        // 2,000,000 bytes over 4,000 ms gives 500,000 bytes a second; the factor 1000 turns
        // milliseconds into seconds.
        return downloadTime > 0 ? curBytes * 1000.0 / downloadTime : -1;
    }

    public List<KeyValuePair> getExtraHeaders() {
        return extraHeaders;
    }

    public String geteTag() {
        return eTag;
    }

    public long getMaxBytes() {
        return maxBytes;
    }

    public int getBackUpUrlRetryCount() {
        return backUpUrlRetryCount;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setCurBytes(long curBytes) {
        this.curBytes = curBytes;
    }

    public long getExpectFileLength() {
        return expectFileLength;
    }

    /**
     * Only ever adds; nothing here resets the sum.
     */
    public void increaseAllConnectTime(long time) {
        this.allConnectTime += time;
    }

    public void setFirstSpeedTime(long time) {
        this.firstSpeedTime = time;
    }

    public int getStatusAtDbInit() {
        return statusAtDbInit;
    }

    public void setDownloadFromReserveWifi(boolean fromReserveWifi) {
        this.downloadFromReserveWifi = fromReserveWifi;
    }

    public boolean isDownloadFromReserveWifi() {
        return downloadFromReserveWifi;
    }

    public boolean isPauseReserveOnWifi() {
        return pauseReserveOnWifi;
    }

    /** Marks now as the start of a stretch of downloading. */
    public void updateRealStartDownloadTime() {
        realStartDownloadTime = System.currentTimeMillis();
    }

    /** Adds the time since the start mark to the download time; with {@code restart} the mark moves to now. */
    public void updateRealDownloadTime(boolean restart) {
        // With no open mark there is no stretch to add, so a second call after one without restart
        // adds nothing.
        if (realStartDownloadTime <= 0) {
            return;
        }
        long now = System.currentTimeMillis();
        // With the mark at 10,000 and now at 13,000, this adds 3,000 ms. With restart the next
        // stretch starts at 13,000; without it the mark goes to 0.
        downloadTime += now - realStartDownloadTime;
        realStartDownloadTime = restart ? now : 0;
    }

    /** Why the download last failed, or null. */
    public BaseException getFailedException() {
        return failedException;
    }

    /** Whether the download is paused (-2). */
    public boolean statusInPause() {
        return status == -2;
    }

    /**
     * Returns the stored status unchanged, with no mapping.
     */
    public int getRealStatus() {
        return status;
    }

    public void setRetryScheduleCount(int count) {
        this.retryScheduleCount = count;
    }

    /** Whether a progress notification may be shown: none was shown in the last {@link #NOTIFY_PROGRESS_INTERVAL_MS}. */
    public boolean canNotifyProgress() {
        // Last notified at 5,000 and now 5,800 gives 800, under 1,000, so false;
        // setLastNotifyProgressTime must be called after each notification for the gap to hold.
        return System.currentTimeMillis() - lastNotifyProgressTime >= NOTIFY_PROGRESS_INTERVAL_MS;
    }

    public void setLastNotifyProgressTime() {
        lastNotifyProgressTime = System.currentTimeMillis();
    }

    public boolean isAutoInstallWithoutNotification() {
        return autoInstallWithoutNotification;
    }

    public boolean isAutoInstall() {
        return autoInstall;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    /** Whether a notification may be shown: asked for, and for a resumed download asked for resumed ones too. */
    public boolean canShowNotification() {
        // showNotification true with autoResumed true and showNotificationForAutoResumed false
        // gives false; a download not auto-resumed needs only showNotification.
        return showNotification && (!autoResumed || showNotificationForAutoResumed);
    }

    public void setOnlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
    }

    /** Whether the download finished and its file is still there. */
    public boolean isDownloaded() {
        // Status must be -3, and both savePath and name must be set, before the disk is checked.
        // It is the final file at savePath/name that is checked, not the temp file.
        if (status != -3 || TextUtils.isEmpty(savePath) || TextUtils.isEmpty(name)) {
            return false;
        }
        return new File(savePath, name).exists();
    }

    /** Stores this download's info again, as it is now. */
    public void updateSpData() {
        // With no cache in the app context, nothing is stored and no error is raised.
        DownloadCache cache = AppContextHolder.getDownloadCache();
        if (cache != null) {
            cache.saveDownloadInfo(this);
        }
    }

    public void updateDownloadTime() {
        lastDownloadTime = System.currentTimeMillis();
    }

    public long getLastDownloadTime() {
        return lastDownloadTime;
    }

    public void stopPauseReserveOnWifi() {
        pauseReserveOnWifi = false;
    }

    public Map<String, Object> getTempCacheData() {
        return tempCacheData;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getFilePackageName() {
        return filePackageName;
    }

    public void setFilePackageName(String filePackageName) {
        this.filePackageName = filePackageName;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public int getFailedResumeCount() {
        return failedResumeCount;
    }

    public void setFailedResumeCount(int failedResumeCount) {
        this.failedResumeCount = failedResumeCount;
    }

    public long getLastFailedResumeTime() {
        return lastFailedResumeTime;
    }

    public void setLastFailedResumeTime(long lastFailedResumeTime) {
        this.lastFailedResumeTime = lastFailedResumeTime;
    }

    public int getUninstallResumeCount() {
        return uninstallResumeCount;
    }

    public void setUninstallResumeCount(int uninstallResumeCount) {
        this.uninstallResumeCount = uninstallResumeCount;
    }

    public long getLastUninstallResumeTime() {
        return lastUninstallResumeTime;
    }

    public void setLastUninstallResumeTime(long lastUninstallResumeTime) {
        this.lastUninstallResumeTime = lastUninstallResumeTime;
    }

    public int getPausedResumeCount() {
        return pausedResumeCount;
    }

    public void setPausedResumeCount(int pausedResumeCount) {
        this.pausedResumeCount = pausedResumeCount;
    }

    public boolean isHeadConnectionAvailable() {
        return headConnectionAvailable;
    }

    public String getRetryDelayTimeArray() {
        return retryDelayTimeArray;
    }

    public int getMinProgressTimeMsInterval() {
        return minProgressTimeMsInterval;
    }

    public int getMaxProgressCount() {
        return maxProgressCount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getExecutorGroup() {
        return executorGroup;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public long getAllConnectTime() {
        return allConnectTime;
    }

    public long getFirstSpeedTime() {
        return firstSpeedTime;
    }

    public long getDownloadPrepareTime() {
        return downloadPrepareTime;
    }

    /** The retries the download may make in all: on its url and on each backup url. */
    public int getTotalRetryCount() {
        // retryCount 3, two backup urls and backUpUrlRetryCount 2 give 3 + 2 * 2 = 7.
        return retryCount + (backUpUrls == null ? 0 : backUpUrls.size() * backUpUrlRetryCount);
    }

    /** The retries made so far in all: those on the backup urls gone through, plus the current one's. */
    public int getCurRetryTimeInTotal() {
        // curRetryTime 1 on backup index 0 with backUpUrlRetryCount 2 gives 1 + 1 * 2 = 3; before
        // backUpUrlUsed is set, only curRetryTime counts.
        return curRetryTime + (backUpUrlUsed ? (curBackUpUrlIndex + 1) * backUpUrlRetryCount : 0);
    }

    public boolean isChunkDowngradeRetryUsed() {
        return chunkDowngradeRetryUsed;
    }

    public boolean isNeedChunkDowngradeRetry() {
        return needChunkDowngradeRetry;
    }

    public int getPreconnectLevel() {
        return preconnectLevel;
    }

    public int getRetryScheduleCount() {
        return retryScheduleCount;
    }

    public boolean isRwConcurrent() {
        return rwConcurrent;
    }

    public int getTTMd5CheckStatus() {
        return ttMd5CheckStatus;
    }

    /** The md5 check of the finished file (see DownloadUtils#isSuccessStatus). */
    public int checkMd5Status() {
        // Worked out again from the file on each call; it does not change ttMd5CheckStatus.
        return DownloadUtils.getFileStatusByPath(savePath, name, md5);
    }

    public void setFirstDownload(boolean firstDownload) {
        this.firstDownload = firstDownload;
    }

    public boolean getIsFirstDownload() {
        return firstDownload;
    }

    public void startPauseReserveOnWifi() {
        pauseReserveOnWifi = true;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getSpIntVal(String key) {
        // A value stored as a numeric string by setSpValue reads back as its number; a missing or
        // non-numeric value gives 0.
        return spData.optInt(key);
    }

    /** Keeps the value with the download and stores the download again. */
    public void setSpValue(String key, String value) {
        try {
            spData.put(key, value);
        } catch (Exception e) {
            // A failed put is only printed; the download is stored again either way.
            e.printStackTrace();
        }
        updateSpData();
    }

    /** Keeps the value in the download's db data and stores the download again. */
    public void safePutToDBJsonData(String key, String value) {
        try {
            dbJsonData.put(key, value);
        } catch (Exception e) {
            // As in setSpValue, a failed put is printed and the download is still stored.
            e.printStackTrace();
        }
        updateSpData();
    }

    public String getDBJsonString(String key) {
        // optString gives an empty string, never null, for a missing key.
        return dbJsonData.optString(key);
    }

    /** Builds a bare download info for a url (a placeholder for a download not started). */
    public static class Builder {
        private final String url;

        public Builder(String url) {
            this.url = url;
        }

        public DownloadInfo build() {
            // Only url is set; every other field keeps the default of the no-argument constructor,
            // chunkCount 1 and the enums NONE included.
            DownloadInfo info = new DownloadInfo();
            info.url = url;
            return info;
        }
    }
}
