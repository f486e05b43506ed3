/*
 * Static helpers for a downloader: process-identity checks cached in static fields, creation,
 * copying, renaming and cleanup of a download's temp and target files, HTTP range and length
 * header handling, and mapping of thrown errors to numeric BaseException codes. checkAndFinish
 * drives completion: it claims a per-id flag in runningTaskFlags under that map's lock, verifies
 * the target or temp file through CacheChecker, moves the temp file with renameOrCopy, and reports
 * through notifyDownloadResult, which wakes callbacks queued in pendingListeners and clears the
 * flag. Error translation runs throwAsDownloadException, then rethrowWithMessage and
 * rethrowIoException, and sneakyThrow lets checked exceptions leave methods that declare none.
 * Process name, connectivity manager and file-name patterns are cached lazily in static fields
 * without locking.
 */
package com.ss.android.socialbase.downloader.sql;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.ss.android.cache.CacheChecker;
import com.ss.android.socialbase.downloader.constants.ModeType;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.depend.SaveCompleteCallback;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.InsufficientSpaceException;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.ResponseCodeException;
import com.ss.android.socialbase.downloader.exception.TranslatedException;
import com.ss.android.socialbase.downloader.impls.ServiceHandlerProvider;
import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.model.BufferedFileWriter;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorHelper;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.internal.http2.StreamResetException;

import org.json.JSONObject;

public class DownloadUtils {
    public static final String TAG = "";
    public static final Pattern rangePattern = Pattern.compile(StringDecoder.decode(""));
    /**
     * Tri-state caches: null until isMainProcess or isDownloaderProcess first computes them, then
     * reused for the life of the process; concurrent first calls may each compute and store the
     * same value.
     */
    public static Boolean mainProcessCache = null;
    public static Boolean downloaderProcessCache = null;
    /**
     * Filled by getCurrentProcessName; while it is null or empty, each call runs the lookup chain
     * again.
     */
    public static String processName = null;
    /**
     * Set from whichever context first reaches getConnectivityManager and reused afterwards.
     */
    public static ConnectivityManager connectivityManager;
    /**
     * Download id mapped to TRUE while checkAndFinish is handling that id; this object is also the
     * lock that guards both this map and pendingListeners.
     */
    public static volatile SparseArray<Boolean> runningTaskFlags = new SparseArray<>();
    /**
     * Callbacks from checkAndFinish calls that arrived while the same id was already being
     * finished; notifyDownloadResult delivers the result to them.
     */
    public static volatile SparseArray<List<SaveCompleteCallback>> pendingListeners = new SparseArray<>();

    /**
     * Lookup table indexed by a 4-bit nibble (0 to 15), used by bytesToHex.
     */
    public static final char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Compiled on first use by extractFileNameFromHeader and reused afterwards; there is no lock,
     * so two threads may both compile it, which is harmless.
     */
    public static Pattern fileNamePattern = null;
    public static Pattern altFileNamePattern = null;

    /**
     * Reports the result to every listener waiting on the task and clears the task's running flag.
     */
    public static void notifyDownloadResult(int id, boolean success, BaseException baseException) {
        // Locks the same monitor that checkAndFinish holds while queuing callbacks, so no callback
        // can be added between the notification loop and the removal of the flag.
        synchronized (runningTaskFlags) {
            List<SaveCompleteCallback> targetListener = pendingListeners.get(id);
            if (targetListener != null) {
                for (SaveCompleteCallback listener : targetListener) {
                    if (listener != null) {
                        // Null entries in the list are skipped; the success flag alone chooses
                        // onSuccess or onFailed, and on success the exception argument is ignored.
                        if (success) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(baseException);
                        }
                    }
                }
            }

            Logger.debug(TAG, StringDecoder.decode("") + id);
            // Once the flag is gone, the next checkAndFinish for this id runs the full check
            // instead of queuing its callback.
            runningTaskFlags.remove(id);
        }
    }

    /**
     * Divides by 1,048,576 (2^20), so 3,145,728 bytes gives 3.0 and 524,288 bytes gives 0.5.
     */
    public static double bytesToMegabytes(long bytes) {
        return bytes / 1.048576E06;
    }

    /**
     * Code 0 is accepted here alongside 200 and 201.
     */
    public static boolean isSuccessOrNoContent(int responseCode) {
        return responseCode == 200 || responseCode == 201 || responseCode == 0;
    }

    /**
     * True only when some entry's key and value both equal two fixed decoded strings; a null or
     * empty list, null entries and entries with an empty key or value never match.
     */
    public static boolean hasPlaceholderHeader(List<KeyValuePair> headers) {
        boolean hasPlaceholderHeader = false;

        if (!(headers == null || headers.size() == 0)) {
            Iterator<KeyValuePair> iterator = headers.iterator();

            KeyValuePair header;

            // The loop keeps advancing while the current entry fails the test, so leaving the loop
            // means a match was found; running out of entries returns false from inside the loop.
            do {
                if (!iterator.hasNext()) {
                    return hasPlaceholderHeader;
                }

                header = iterator.next();
            } while (header == null ||
                    TextUtils.isEmpty(header.getKey()) ||
                    TextUtils.isEmpty(header.getValue()) ||
                    !StringDecoder.decode("").equals(header.getKey()) ||
                    !StringDecoder.decode("").equals(header.getValue()));

            hasPlaceholderHeader = true;
            return hasPlaceholderHeader;
        }

        return hasPlaceholderHeader;
    }

    /**
     * Identical references, including both null, are equal, and exactly one null is unequal.
     * Otherwise the lists must have equal sizes and the same set of entries, so order is ignored
     * and duplicates collapse: [a, a, b] and [a, b, b] both have size 3 and set {a, b}, so they
     * compare equal. Equality relies on KeyValuePair's equals and hashCode.
     */
    public static boolean isSameHeaderList(List<KeyValuePair> headStr1, List<KeyValuePair> headStr2) {
        if (headStr1 == headStr2) {
            return true;
        } else if (headStr1 != null && headStr2 != null) {
            if (headStr1.size() != headStr2.size()) {
                return false;
            } else {
                HashSet<KeyValuePair> headSet1 = new HashSet<>(headStr1);
                HashSet<KeyValuePair> headSet2 = new HashSet<>(headStr2);
                return headSet1.equals(headSet2);
            }
        } else {
            return false;
        }
    }

    public static boolean isPartialOrOkResponse(int statusCode, String errorMsg) {
        // With feature bit 16777216 (0x1000000) on, only 206 or 1 pass. With it off, the code must
        // be below 400 and be 206, 1, or arrive with a message equal to a fixed decoded string, so
        // 304 with that message passes only when the bit is off.
        if (FeatureFlags.isEnabled(16777216)) {
            return statusCode == 206 || statusCode == 1;
        } else {
            return statusCode < 400 && (statusCode == 206 || statusCode == 1 || StringDecoder.decode("").equals(errorMsg));
        }
    }

    public static boolean isSuccessButFileMissing(int status, String dir, String name) {
        // An empty dir or name counts as a missing file, because fileExists returns false for
        // them.
        return status == -3 && !fileExists(dir, name);
    }

    public static boolean isCurrentProcess(String processName) {
        // An empty name places no restriction and matches any process; a current name that cannot
        // be found never matches a non-empty name.
        if (!TextUtils.isEmpty(processName)) {
            String curName = getCurrentProcessName(AppContextHolder.getAppContext());
            return curName != null && curName.equals(processName);
        } else {
            return true;
        }
    }

    /**
     * Tries four sources in order and stops at the first non-empty answer:
     * Application.getProcessName, a reflective static call, the ActivityManager entry for this
     * pid, and a file read whose path is built around the pid. The answer is cached in
     * processName; if every source fails, the next call tries them all again.
     */
    public static String getCurrentProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        } else {
            processName = getProcessNameFromApp();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            } else {
                processName = getProcessNameByReflection();
                if (!TextUtils.isEmpty(processName)) {
                    return processName;
                } else {
                    processName = getRunningProcessName(context);
                    if (!TextUtils.isEmpty(processName)) {
                        return processName;
                    } else {
                        processName = readProcessCmdline();
                        return processName;
                    }
                }
            }
        }
    }

    /**
     * Scans the running processes for the entry whose pid equals this process's pid. A missing
     * service gives null, and any exception, including one raised while iterating the list, is
     * printed and also gives null.
     */
    public static String getRunningProcessName(Context context) {
        if (context == null) {
            return null;
        } else {
            try {
                int pid = android.os.Process.myPid();
                ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
                if (am != null) {
                    List<ActivityManager.RunningAppProcessInfo> appInfoList = am.getRunningAppProcesses();
                    Iterator<ActivityManager.RunningAppProcessInfo> iterator = appInfoList.iterator();

                    while (iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo appInfo = iterator.next();
                        if (appInfo.pid == pid) {
                            if (Logger.isDebugEnabled()) {
                                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + appInfo.processName);
                            }

                            return appInfo.processName;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    public static String getProcessNameFromApp() {
        // Application.getProcessName exists only from API 28, so older versions return null
        // without calling it.
        if (Build.VERSION.SDK_INT < 28) {
            return null;
        } else {
            try {
                String processName = Application.getProcessName();
                if (!TextUtils.isEmpty(processName) && Logger.isDebugEnabled()) {
                    Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + processName);
                }

                return processName;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static String getProcessNameByReflection() {
        String processName = null;

        try {
            // The class is loaded by a decoded name with initialize set to false, and a
            // no-argument static method of that class is then invoked through setAccessible. A
            // result that is not a String, or any Throwable, leaves the answer null.
            Class<?> activityThread = Class.forName(StringDecoder.decode(""), false, Application.class.getClassLoader());
            Method declaredMethod = activityThread.getDeclaredMethod(StringDecoder.decode(""));
            declaredMethod.setAccessible(true);
            Object result = declaredMethod.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
                if (!TextUtils.isEmpty(processName) && Logger.isDebugEnabled()) {
                    Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + processName);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return processName;
    }

    /**
     * Reads one character at a time until end of stream or a zero character, so only the text
     * before the first NUL is kept. The reader is closed on both the success and the failure path,
     * and any Throwable gives null.
     */
    public static String readProcessCmdline() {
        BufferedReader cmdlineReader = null;
        String cmdline;

        try {
            cmdlineReader = new BufferedReader(new InputStreamReader(new FileInputStream(StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode("")), StringDecoder.decode("")));
            StringBuilder contentBuilder = new StringBuilder();

            int read;
            do {
                read = cmdlineReader.read();
                // read returns -1 at end of stream and 0 for a NUL character; both end the loop.
                if (read <= 0) {
                    break;
                }

                contentBuilder.append((char) read);
            } while (true);

            if (Logger.isDebugEnabled()) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + contentBuilder.toString());
            }

            cmdline = contentBuilder.toString();
        } catch (Throwable e) {
            closeQuietly(cmdlineReader);
            return null;
        }

        closeQuietly(cmdlineReader);
        return cmdline;
    }

    /**
     * True when the current name equals the package name plus a fixed decoded suffix. A failed
     * lookup stores false, and that false is returned from then on without another lookup.
     */
    public static boolean isDownloaderProcess() {
        if (downloaderProcessCache != null) {
            return downloaderProcessCache;
        } else {
            String processName = getCurrentProcessName(AppContextHolder.getAppContext());
            downloaderProcessCache = processName != null && processName.equals(AppContextHolder.getAppContext().getPackageName() + StringDecoder.decode(""));
            return downloaderProcessCache;
        }
    }

    public static boolean isMainProcess() {
        if (mainProcessCache != null) {
            return mainProcessCache;
        } else {
            String processName = getCurrentProcessName(AppContextHolder.getAppContext());
            // True only when the name equals the package name exactly and does not contain a fixed
            // decoded marker; a null name stores false.
            mainProcessCache = (processName == null || !processName.contains(StringDecoder.decode(""))) && processName != null && processName.equals(AppContextHolder.getAppContext().getPackageName());
            return mainProcessCache;
        }
    }

    /** Whether a download's whole chunk list is written to the cache handler when saved; off unless the host turns it on. */
    public static volatile boolean chunkSyncEnabled;

    /**
     * Reads the volatile flag without locking, so a change made on another thread is seen by the
     * next call.
     */
    public static boolean isChunkSyncEnabled() {
        return chunkSyncEnabled;
    }

    public static boolean canUseDownloader() {
        boolean canUse;
        // All three checks must hold: this is not the downloader process, multi-process mode is
        // on, and the service handler reports that it is running.
        if (!isDownloaderProcess() && AppContextHolder.isMultiProcessEnabled() && ServiceHandlerProvider.getHandler(true).isServiceRunning()) {
            canUse = true;
        } else {
            canUse = false;
        }

        return canUse;
    }

    /**
     * Copies through FileChannel.transferFrom in slices of at most 31,457,280 bytes (30 MiB), so a
     * 70 MiB file takes slices of 30, 30 and 10 MiB. Every Throwable, including the checked
     * IOException, is rethrown undeclared through sneakyThrow.
     */
    @TargetApi(19)
    public static void copyFileChannel(File sourceFile, File targetFile, boolean preserveTimestamp) {
        try {
            // A FileOutputStream cannot be opened on a directory, so this case fails early with an
            // explicit message.
            if (targetFile.exists() && targetFile.isDirectory()) {
                throw new IOException(StringDecoder.decode("") + targetFile + StringDecoder.decode(""));
            }

            try (FileInputStream fileInputStream = new FileInputStream(sourceFile);
                 FileChannel inputChannel = fileInputStream.getChannel();
                 FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
                 FileChannel outputChannel = fileOutputStream.getChannel()) {
                long fileSize = inputChannel.size();
                long transferred = 0L;

                long remaining;
                while (transferred < fileSize) {
                    remaining = fileSize - transferred;
                    if (remaining > 31457280L) {
                        remaining = 31457280L;
                    }

                    long chunkSize = outputChannel.transferFrom(inputChannel, transferred, remaining);
                    // A transfer that moves zero bytes ends the loop, so a channel that stops
                    // making progress cannot spin forever; the length check below then reports the
                    // short copy.
                    if (chunkSize == 0L) {
                        break;
                    }

                    transferred += chunkSize;
                }
            }

            // The sizes are compared after try-with-resources has closed both channels, so the
            // target length includes everything written; a mismatch raises IOException with both
            // paths and both lengths.
            long length = sourceFile.length();
            long dstLength = targetFile.length();
            if (length != dstLength) {
                throw new IOException(StringBuilderUtil.appendLong("",
                        new StringBuilder().append(StringDecoder.decode("")).append(sourceFile)
                                .append(StringDecoder.decode("")).append(targetFile)
                                .append(StringDecoder.decode("")).append(length), dstLength));
            }

            if (preserveTimestamp) {
                // The boolean returned by setLastModified is ignored, so a failure to copy the
                // timestamp does not fail the copy.
                targetFile.setLastModified(sourceFile.lastModified());
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sums getPendingBytes over the chunks, so an empty list gives 0; a null list or a null
     * element throws NullPointerException.
     */
    public static long getTotalChunkBytes(List<DownloadChunk> chunkList) {
        long total = 0;

        DownloadChunk chunk;
        for (Iterator<DownloadChunk> iterator = chunkList.iterator(); iterator.hasNext(); total += chunk.getPendingBytes()) {
            chunk = iterator.next();
        }

        return total;
    }

    /**
     * Builds a tree in a single pass: host chunks are keyed by chunk index, and each sub chunk is
     * attached to the host named by its host index. Sub chunks seen before their host are held in
     * waitingSubChunks and attached when the host appears. The result lists hosts in ascending
     * index order, because SparseArray keeps its keys sorted. For [sub(host 0), host 0, host 1]
     * the result is [host 0 with one sub chunk, host 1].
     */
    public static List<DownloadChunk> groupChunks(List<DownloadChunk> chunkList) {
        SparseArray<DownloadChunk> hostChunks = new SparseArray<>();
        SparseArray<List<DownloadChunk>> waitingSubChunks = new SparseArray<>();
        for (DownloadChunk chunk : chunkList) {
            if (chunk == null) {
                continue;
            }
            if (chunk.isHostChunk()) {
                // A second host with the same index replaces the first in the result.
                hostChunks.put(chunk.getChunkIndex(), chunk);
                List<DownloadChunk> subChunks = waitingSubChunks.get(chunk.getChunkIndex());
                if (subChunks != null) {
                    for (DownloadChunk subChunk : subChunks) {
                        subChunk.setHostChunk(chunk);
                    }
                    // Sets the waiting list as the host's sub chunk list, replacing any list the
                    // host already carried.
                    chunk.setSubChunks(subChunks);
                }
                continue;
            }
            DownloadChunk hostChunk = hostChunks.get(chunk.getHostChunkIndex());
            if (hostChunk != null) {
                List<DownloadChunk> subChunks = hostChunk.getSubChunks();
                if (subChunks == null) {
                    subChunks = new ArrayList<>();
                    hostChunk.setSubChunks(subChunks);
                }
                chunk.setHostChunk(hostChunk);
                subChunks.add(chunk);
                continue;
            }
            // The host chunk has not been seen yet, keep the sub chunk until it shows up
            List<DownloadChunk> subChunks = waitingSubChunks.get(chunk.getHostChunkIndex());
            if (subChunks == null) {
                subChunks = new ArrayList<>();
                waitingSubChunks.put(chunk.getHostChunkIndex(), subChunks);
            }
            subChunks.add(chunk);
        }
        List<DownloadChunk> result = new ArrayList<>();
        for (int i = 0; i < hostChunks.size(); i++) {
            result.add(hostChunks.get(hostChunks.keyAt(i)));
        }
        // When no host chunk was found, the input list is returned unchanged. When at least one
        // host exists, sub chunks whose host never appears are left out of the result.
        return !result.isEmpty() ? result : chunkList;
    }

    public static boolean isFileCompleted(DownloadInfo info, boolean ignoreMd5Check, String expectedMd5) {
        // Returns false at once when the check is skipped or the save path or name is empty.
        // Otherwise true only when the file exists and CacheChecker returns status 0 or 2.
        if (!ignoreMd5Check && !TextUtils.isEmpty(info.getSavePath()) && !TextUtils.isEmpty(info.getName())) {
            try {
                File targetFile = new File(info.getSavePath(), info.getName());
                if (targetFile.exists() && isFileCompleteByPath(info.getSavePath(), info.getName(), expectedMd5)) {
                    return true;
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            return false;
        } else {
            return false;
        }
    }

    public static boolean checkFileCompleted(DownloadInfo info) {
        // isForce is passed as the skip flag, so a forced download never counts as already
        // completed.
        return isFileCompleted(info, info.isForce(), info.getMd5());
    }

    public static boolean isFileCompleteByPath(String filePath, String fileName, String expectedMd5) {
        int status = getFileStatusByPath(filePath, fileName, expectedMd5);
        return isSuccessStatus(status);
    }

    public static int getFileStatusByPath(String file, String fileSign, String expectedMd5) {
        // Status codes from CacheChecker.verify are read by isSuccessStatus and getStatusMessage.
        return CacheChecker.verify(expectedMd5, new File(file, fileSign));
    }

    public static boolean isSuccessStatus(int status) {
        // Only 0 and 2 count as success; any other code, for example 1 or 99, is a failure.
        return status == 0 || status == 2;
    }

    /**
     * Starts with the status number inside a fixed prefix and suffix. For 0 to 6 and 99 a per-code
     * detail is appended; any other code returns only the prefixed number.
     */
    public static String getStatusMessage(int status) {
        String message = StringBuilderUtil.appendInt("", new StringBuilder(), status, "");
        StringBuilder builder;
        String detail;
        switch (status) {
            case 99:
                builder = StringBuilderUtil.builderOf(message);
                detail = "";
                break;
            case 0:
                builder = StringBuilderUtil.builderOf(message);
                detail = "";
                break;
            case 1:
                builder = StringBuilderUtil.builderOf(message);
                detail = "";
                break;
            case 2:
                builder = StringBuilderUtil.builderOf(message);
                detail = "";
                break;
            case 3:
                builder = StringBuilderUtil.builderOf(message);
                detail = "";
                break;
            case 4:
                builder = StringBuilderUtil.builderOf(message);
                detail = "";
                break;
            case 5:
                builder = StringBuilderUtil.builderOf(message);
                detail = "";
                break;
            case 6:
                builder = StringBuilderUtil.builderOf(message);
                detail = "";
                break;
            default:
                return message;
        }

        message = StringBuilderUtil.appendTo(detail, builder);
        return message;
    }

    /**
     * Error codes: 1021 for an empty directory or name, 1035 when the target path is a directory,
     * 1031 when the save path exists but is not a directory, 1030 when the directory cannot be
     * created, 1006 in place of 1030 when free space is under 16,384 bytes, and 1036 when creating
     * the file throws IOException. An existing target file is neither created nor removed before
     * the writer is opened on it.
     */
    public static BufferedFileWriter prepareTargetFile(DownloadInfo info, String saveDir, String fileName, int initialSize) throws BaseException {
        if (!TextUtils.isEmpty(saveDir) && !TextUtils.isEmpty(fileName)) {
            File targetFile = new File(saveDir, fileName);
            if (targetFile.exists() && targetFile.isDirectory()) {
                int errorCode = 1035;
                Object[] errorArgs = new Object[]{saveDir, targetFile.isDirectory()};
                String errorFormat = StringDecoder.decode("");
                String errorMessage = String.format(errorFormat, errorArgs);
                throw new BaseException(errorCode, new IOException(errorMessage));
            } else {
                if (!targetFile.exists()) {
                    try {
                        File saveDirectory = new File(saveDir);
                        boolean dirCreated;
                        // An existing directory needs no mkdirs, and dirCreated is set to true.
                        if (saveDirectory.exists() && saveDirectory.isDirectory()) {
                            dirCreated = true;
                        } else {
                            if (saveDirectory.exists()) {
                                saveDirectory.delete();
                                dirCreated = saveDirectory.mkdirs();
                                if (!dirCreated && !saveDirectory.exists()) {
                                    throw new BaseException(1031, StringDecoder.decode("") + saveDir);
                                } else {
                                    throw new BaseException(1031, StringDecoder.decode("") + saveDir);
                                }
                            }

                            dirCreated = saveDirectory.mkdirs();
                        }

                        int retryCount;
                        // A per-download setting (default 0) equal to 1 allows up to three more
                        // mkdirs attempts 10 ms apart; an interrupt ends the retries early. With
                        // any other value the failure is raised at once as 1030.
                        if (!dirCreated && !saveDirectory.exists()) {
                            int getSaveDirRetryCount = DownloadSettings.forInfo(info).getInt(StringDecoder.decode(""), 0);
                            if (getSaveDirRetryCount == 1) {
                                for (retryCount = 0; !dirCreated && retryCount < 3; ++retryCount) {
                                    try {
                                        Thread.sleep(10L);
                                    } catch (InterruptedException e) {
                                        break;
                                    }

                                    dirCreated = saveDirectory.mkdirs();
                                }

                                if (!dirCreated) {
                                    // Low free space is reported as 1006 rather than 1030; the
                                    // limit is 16,384 bytes (16 KiB).
                                    if (getAvailableBytes2(info.getSavePath()) < 16384L) {
                                        throw new BaseException(1006, StringDecoder.decode("") + saveDir);
                                    }

                                    throw new BaseException(1030, StringDecoder.decode("") + saveDir);
                                }
                            } else if (!dirCreated) {
                                throw new BaseException(1030, StringDecoder.decode("") + saveDir);
                            }
                        }

                        // createNewFile returns false when the file already exists; that result is
                        // ignored and the writer is still opened.
                        targetFile.createNewFile();
                    } catch (IOException e) {
                        int fileCreateFailStatus = 1036;
                        throw new BaseException(fileCreateFailStatus, e);
                    }
                }

                return new BufferedFileWriter(targetFile, initialSize);
            }
        } else {
            throw new BaseException(1021, new IOException(StringDecoder.decode("")));
        }
    }

    public static void renameDownloadFile(DownloadInfo info, String newName) throws BaseException {
        // Does nothing for null info, an empty name, or a name equal to the current one. Throws
        // 1001 when the current file exists but cannot be written, or when copyFile returns false.
        if (info != null && !TextUtils.isEmpty(newName) && !newName.equals(info.getName())) {
            File file = new File(info.getSavePath(), newName);
            File oldFile = new File(info.getSavePath(), info.getName());

            Log.e(TAG, StringDecoder.decode("") + file.getPath() + StringDecoder.decode("") + oldFile.getPath());
            if (oldFile.exists() && !oldFile.canWrite()) {
                throw new BaseException(1001, StringDecoder.decode(""));
            } else {
                if (!copyFile(file, oldFile)) {
                    String message = String.format(StringDecoder.decode(""), info.getSavePath(), newName, info.getSavePath(), info.getName());
                    throw new BaseException(1001, message);
                }
            }
        }
    }

    /**
     * Returns false without copying when either file is null, the source is missing or is a
     * directory, or both paths resolve to the same canonical path. BaseException passes through
     * unchanged; any other Throwable is turned into a coded BaseException by
     * throwAsDownloadException. The outer catch rethrows through sneakyThrow, so callers can
     * receive BaseException even though no throws clause is declared.
     */
    public static boolean safeCopyFile(File source, File target, boolean preserveDate) {
        try {
            //noinspection CaughtExceptionImmediatelyRethrown
            try {
                if (source != null && target != null && source.exists() && !source.isDirectory()
                        && !source.getCanonicalPath().equals(target.getCanonicalPath())) {
                    File parent = target.getParentFile();
                    // mkdirs also returns false when the directory already exists, so isDirectory
                    // separates an existing directory from a failed creation; only the failure
                    // raises 1053.
                    if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
                        throw new BaseException(1053, StringDecoder.decode("") + parent + StringDecoder.decode(""));
                    }

                    Log.e(TAG, StringDecoder.decode("") + source.getPath() + StringDecoder.decode("") + target.getPath());
                    // A target that exists but cannot be written raises IOException, which the
                    // catch below maps to a BaseException code.
                    if (target.exists() && !target.canWrite()) {
                        throw new IOException(StringDecoder.decode("") + target + StringDecoder.decode(""));
                    }

                    copyFileChannel(source, target, preserveDate);
                    return true;
                }
                return false;
            } catch (BaseException e) {
                throw e;
            } catch (Throwable t) {
                throwAsDownloadException(t, StringDecoder.decode(""));
                // throwAsDownloadException throws on every path, so this return is never reached.
                return false;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static boolean copyFile(File source, File target) {
        // Copies while also keeping the source's last-modified time on the target.
        return safeCopyFile(source, target, true);
    }

    /**
     * Tries File.renameTo first; when it fails, for example across file systems, falls back to
     * copyFile and then deletes the source. An exception from the copy propagates before the
     * delete, and a delete failure is printed and ignored.
     */
    public static boolean renameOrCopy(File source, File target) {
        Log.e(TAG, StringDecoder.decode("") + source.getPath() + StringDecoder.decode("") + target.getPath());
        boolean result = source.renameTo(target);
        if (!result) {
            result = copyFile(source, target);
            try {
                Log.e(TAG, StringDecoder.decode("") + source.getPath() + StringDecoder.decode("") + target.getPath());
                source.delete();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static int getFileStatus(File file, String fileSign) {
        // The hash comes first and the file second, the same order getFileStatusByPath uses.
        return CacheChecker.verify(fileSign, file);
    }

    public static long getAvailableBytes2(String uri) throws BaseException {
        // An invalid path makes StatFs throw IllegalArgumentException, mapped to 1050; any other
        // Throwable is mapped to 1052.
        try {
            return new StatFs(uri).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            throw new BaseException(1050, e);
        } catch (Throwable t) {
            throw new BaseException(1052, t);
        }
    }

    /**
     * Builds a new list, leaving the caller's list untouched: non-null input headers are copied, a
     * header carrying the ETag is added when one is given, then a fixed header pair and a range
     * header. When endOffset is 0 or less, the range uses the single-argument format with the
     * start only, so start 1000 and end 0 give an open range; start 1000 and end 1999 use the
     * two-argument format.
     */
    public static List<KeyValuePair> addRangeHeaders(List<KeyValuePair> headers, String ifRangeETag, long startOffset, long endOffset) {
        List<KeyValuePair> newHeaders = new ArrayList<>();
        if (headers != null && headers.size() > 0) {
            for (KeyValuePair header : headers) {
                if (header != null) {
                    newHeaders.add(header);
                }
            }
        }

        if (!TextUtils.isEmpty(ifRangeETag)) {
            newHeaders.add(new KeyValuePair(StringDecoder.decode(""), ifRangeETag));
        }

        newHeaders.add(new KeyValuePair(StringDecoder.decode(""), StringDecoder.decode("")));
        String value;
        if (endOffset <= 0L) {
            value = String.format(StringDecoder.decode(""), String.valueOf(startOffset));
        } else {
            value = String.format(StringDecoder.decode(""), String.valueOf(startOffset), String.valueOf(endOffset));
        }

        newHeaders.add(new KeyValuePair(StringDecoder.decode(""), value));
        Logger.debug(TAG, StringDecoder.decode("") + startOffset + StringDecoder.decode("") + endOffset + StringDecoder.decode("") + value);
        return newHeaders;
    }

    public static List<KeyValuePair> addChunkRangeHeaders(List<KeyValuePair> headers, String ifRangeETag, DownloadChunk downloadChunk) {
        // Resumes from the chunk's downloaded byte position up to its end offset; an end offset of
        // 0 gives an open range.
        return addRangeHeaders(headers, ifRangeETag, downloadChunk.getDownloadedBytes(), downloadChunk.getEndOffset());
    }

    public static void addSpeedLimitHeader(List<KeyValuePair> headers, DownloadInfo info) {
        long throttleNetSpeed = info.getThrottleNetSpeed();
        // Adds the header only when the throttle is above 0.
        if (throttleNetSpeed > 0L) {
            headers.add(new KeyValuePair(StringDecoder.decode(""), String.valueOf(throttleNetSpeed)));
        }

    }

    public static void addTtnetTimeoutHeader(List<KeyValuePair> headers, DownloadInfo info) {
        long timeout = info.getTtnetProtectTimeout();
        // Adds the header only when the timeout is above 300, so 300 is left out and 301 is sent.
        if (timeout > 300L) {
            headers.add(new KeyValuePair(StringDecoder.decode(""), String.valueOf(timeout)));
        }

    }

    public static boolean checkPermission(Context context, String permission) {
        // checkCallingOrSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held;
        // a null context or an empty permission gives false without asking.
        return context != null && !TextUtils.isEmpty(permission) ? context.checkCallingOrSelfPermission(permission) == 0 : false;
    }

    public static String getHeaderValue(HttpConnection connection, String fallbackKey) {
        // Uses the file name taken from a response header; when there is none, falls back to the
        // hex hash of fallbackKey, which is null for an empty key.
        String result = extractFileNameFromHeader(connection.getResponseHeaderField(StringDecoder.decode("")));
        return TextUtils.isEmpty(result) ? computeMd5(fallbackKey) : result;
    }

    /**
     * Tries two patterns in order and returns capture group 1 of the first one that matches. Null
     * input, no match, or any exception gives null.
     */
    public static String extractFileNameFromHeader(String contentDisposition) {
        if (contentDisposition == null) {
            return null;
        }

        try {
            if (fileNamePattern == null) {
                fileNamePattern = Pattern.compile(StringDecoder.decode(""));
            }

            Matcher matcher = fileNamePattern.matcher(contentDisposition);
            if (matcher.find()) {
                return matcher.group(1);
            }

            if (altFileNamePattern == null) {
                altFileNamePattern = Pattern.compile(StringDecoder.decode(""));
            }

            matcher = altFileNamePattern.matcher(contentDisposition);
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    /**
     * Reads a JSON config from settings and returns an empty string when settings or the object is
     * missing. A format starting with a fixed prefix loses its first character. A format without a
     * fixed marker gets the file name appended; one with the marker goes through String.format,
     * and a format error leaves it unchanged. The result keeps only its last 255 characters, so a
     * 300-character result keeps characters 45 to 299. An empty format is returned as empty.
     */
    public static String resolveFileName(String fileName, DownloadSettings settings) {
        if (settings != null) {
            JSONObject configObject = settings.getObject(StringDecoder.decode(""));
            if (configObject != null) {
                String mainFormat = configObject.optString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(mainFormat) && mainFormat.startsWith(StringDecoder.decode(""))) {
                    mainFormat = mainFormat.substring(1);
                }

                if (!TextUtils.isEmpty(mainFormat)) {
                    if (!mainFormat.contains(StringDecoder.decode(""))) {
                        mainFormat = StringBuilderUtil.concat(mainFormat, fileName);
                    } else {
                        try {
                            mainFormat = String.format(mainFormat, fileName);
                        } catch (Throwable t) {
                            // ignore
                        }
                    }

                    if (mainFormat.length() > 255) {
                        mainFormat = mainFormat.substring(mainFormat.length() - 255);
                    }
                }

                return mainFormat;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    public static boolean isSuccessStatusCode(int statusCode) {
        // Only 200 and 206 pass.
        return statusCode == 206 || statusCode == 200;
    }

    public static boolean isRangeNotSatisfiable(BaseException e) {
        boolean rangeError = false;
        if (e instanceof ResponseCodeException) {
            ResponseCodeException rangeException = (ResponseCodeException) e;
            // 412 and 416 are also the response codes that throwAsDownloadException gives to
            // throwables whose text matches isProtocolError and isRedirectError.
            rangeError = rangeException.getResponseCode() == 412 || rangeException.getResponseCode() == 416;
        }

        return rangeError;
    }

    public static boolean isRetryDelayError(BaseException e) {
        return e != null && e.getErrorCode() == 1051;
    }

    public static boolean isSslError(BaseException e) {
        if (e == null) {
            return false;
        }
        // True for code 1011, or for any code when the cause is an SSLHandshakeException; null
        // gives false.
        return e.getErrorCode() == 1011 || e.getCause() != null && e.getCause() instanceof SSLHandshakeException;
    }

    /**
     * Throws on every path. BaseException is rethrown with the message prefixed, and
     * SSLHandshakeException becomes 1011. The text-based tests come next in a fixed order: timeout
     * 1048, protocol 1004 with response code 412, redirect 1004 with 416, network 1047,
     * certificate 1049, connection aborted 1041. Text matching several tests takes the first code.
     * Remaining IOExceptions go to the host's translator and then to type mapping, and anything
     * else becomes 1000.
     */
    public static void throwAsDownloadException(Throwable t, String addMsg) throws BaseException {
        try {
            String message;
            if (!TextUtils.isEmpty(addMsg)) {
                message = addMsg;
            } else {
                message = "";
            }

            if (t instanceof BaseException) {
                BaseException e = (BaseException) t;
                // The same exception object is changed and rethrown, so its error code and class
                // are kept and only the message gains the prefix.
                e.setErrorMsg(StringBuilderUtil.builderOf(message).append(StringDecoder.decode("")).append(e.getErrorMessage()).toString());
                throw e;
            } else if (t instanceof SSLHandshakeException) {
                throw new BaseException(1011, appendErrorMessage(t, message));
            } else {
                if (isTimeoutError(t)) {
                    throw new BaseException(1048, appendErrorMessage(t, message));
                } else if (isProtocolError(t)) {
                    throw new ResponseCodeException(1004, 412, appendErrorMessage(t, message));
                } else if (isRedirectError(t)) {
                    throw new ResponseCodeException(1004, 416, appendErrorMessage(t, message));
                } else if (isNetworkSpecificError(t)) {
                    throw new BaseException(1047, appendErrorMessage(t, message));
                } else if (isCertError(t)) {
                    throw new BaseException(1049, appendErrorMessage(t, message));
                } else if (isConnectionAbortedError(t)) {
                    throw new BaseException(1041, appendErrorMessage(t, message));
                } else {
                    if (t instanceof IOException) {
                        // rethrowWithMessage throws only when the host's translator produced a
                        // result; otherwise control reaches rethrowIoException, which throws on
                        // every branch.
                        rethrowWithMessage(t, addMsg);
                        rethrowIoException((IOException) t, addMsg);
                    } else {
                        throw new BaseException(1000, appendErrorMessage(t, message));
                    }
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows undeclared, so a checked Throwable can leave through this signature without
            // being wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    public static String appendErrorMessage(Throwable throwable, String prefix) {
        // A null prefix gives the throwable's text alone; otherwise the prefix, a fixed separator
        // and the text are joined.
        if (prefix == null) {
            return throwableToString(throwable);
        } else {
            return StringBuilderUtil.builderOf(prefix).append(StringDecoder.decode("")).append(throwableToString(throwable)).toString();
        }
    }

    /**
     * toString is guarded because a subclass may throw from it; in that case a fixed decoded
     * fallback is returned, and a null throwable gives an empty string.
     */
    public static String throwableToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        } else {
            try {
                return throwable.toString();
            } catch (Throwable t) {
                t.printStackTrace();
                return StringDecoder.decode("");
            }
        }
    }

    public static void rethrowWithMessage(Throwable t, String m) throws TranslatedException {
        // Asks the host's exception handler to translate the throwable and, failing that, its
        // cause. A translated result is rethrown as a new TranslatedException with the same code
        // and extra and a prefixed message; with no result the method returns normally.
        TranslatedException downloadException = AppContextHolder.getExceptionHandler().translate(t, null);
        if (downloadException == null) {
            downloadException = AppContextHolder.getExceptionHandler().translate(t.getCause(), null);
        }

        if (downloadException != null) {
            String message = appendErrorMessage(downloadException, m);
            throw (new TranslatedException(downloadException.getErrorCode(), message)).setExtra(downloadException.getExtra());
        }
    }

    /**
     * Maps IOException subtypes to codes, and the order matters because subclasses are tested
     * before their parents. SocketTimeoutException is an InterruptedIOException but gets 1048, not
     * 1064. ConnectException, NoRouteToHostException and PortUnreachableException are
     * SocketExceptions but get 1041, 1056 and 1058 before the SocketException case (1059). An
     * unmatched exception becomes 1006 when its text signals lack of space, otherwise 1023.
     */
    public static void rethrowIoException(IOException e, String addMsg) throws BaseException {
        if (addMsg == null) {
            addMsg = "";
        }

        String message = appendErrorMessage(e, addMsg);
        if (e instanceof ConnectException) {
            throw new BaseException(1041, message);
        } else if (e instanceof UnknownHostException) {
            throw new BaseException(1055, message);
        } else if (e instanceof NoRouteToHostException) {
            throw new BaseException(1056, message);
        } else if (e instanceof UnknownServiceException) {
            throw new BaseException(1057, message);
        } else if (e instanceof PortUnreachableException) {
            throw new BaseException(1058, message);
        } else if (e instanceof SocketTimeoutException) {
            throw new BaseException(1048, message);
        } else if (e instanceof SocketException) {
            throw new BaseException(1059, message);
        } else if (e instanceof HttpRetryException) {
            throw new BaseException(1060, message);
        } else if (e instanceof ProtocolException) {
            throw new BaseException(1061, message);
        } else if (e instanceof MalformedURLException) {
            throw new BaseException(1062, message);
        } else if (e instanceof FileNotFoundException) {
            throw new BaseException(1063, message);
        } else if (e instanceof InterruptedIOException) {
            throw new BaseException(1064, message);
        } else if (e instanceof UnsupportedEncodingException) {
            throw new BaseException(1065, message);
        } else if (e instanceof EOFException) {
            throw new BaseException(1066, message);
        } else if (e instanceof StreamResetException) {
            throw new BaseException(1067, message);
        } else if (e instanceof SSLException) {
            throw new BaseException(1011, message);
        } else if (isNoSpaceError(e)) {
            throw new BaseException(1006, message);
        } else {
            throw new BaseException(1023, message);
        }
    }

    public static boolean isConnectionAbortedError(Throwable e) {
        if (e == null) {
            return false;
        } else {
            String errMsg = throwableToString(e);
            // Classifies by a fixed substring of the throwable's toString text, so it depends on
            // the message wording, not the type.
            return !TextUtils.isEmpty(errMsg) && errMsg.contains(StringDecoder.decode(""));
        }
    }

    public static boolean isTimeoutError(Throwable e) {
        if (e == null) {
            return false;
        } else {
            String errMsg = throwableToString(e);
            // A SocketTimeoutException matches by type; any other throwable matches when its text
            // contains either of two fixed substrings.
            return e instanceof SocketTimeoutException || !TextUtils.isEmpty(errMsg) && (errMsg.contains(StringDecoder.decode("")) || errMsg.contains(StringDecoder.decode("")));
        }
    }

    public static boolean isCertError(Throwable e) {
        if (e == null) {
            return false;
        } else {
            String errMsg = throwableToString(e);
            return !TextUtils.isEmpty(errMsg) && errMsg.contains(StringDecoder.decode(""));
        }
    }

    public static boolean isProtocolError(Throwable e) {
        if (e == null) {
            return false;
        } else {
            String errMsg = throwableToString(e);
            return !TextUtils.isEmpty(errMsg) && errMsg.contains(StringDecoder.decode(""));
        }
    }

    public static boolean isRedirectError(Throwable e) {
        if (e == null) {
            return false;
        } else {
            String errMsg = throwableToString(e);
            return !TextUtils.isEmpty(errMsg) && errMsg.contains(StringDecoder.decode(""));
        }
    }

    public static boolean isNetworkSpecificError(Throwable e) {
        if (e == null) {
            return false;
        }
        String errMsg = throwableToString(e);
        // A ResponseCodeException with 403, or one whose text holds a fixed substring, matches;
        // otherwise any throwable matches when its text holds a second fixed substring.
        if (e instanceof ResponseCodeException
                && (((ResponseCodeException) e).getResponseCode() == 403
                || !TextUtils.isEmpty(errMsg) && errMsg.contains(StringDecoder.decode("")))) {
            return true;
        }
        return !TextUtils.isEmpty(errMsg) && errMsg.contains(StringDecoder.decode(""));
    }

    /** Whether the download was stopped before writing because the free space is less than it needs. */
    public static boolean isInsufficientSpaceError(BaseException e) {
        return e instanceof InsufficientSpaceException;
    }

    /** Whether the host can free space for a download that lacks it: its task was given a disk-space handler. */
    public static boolean canCleanStorage(BaseException e, DownloadInfo info) {
        if (info == null || !(isNoSpaceError(e) || isInsufficientSpaceError(e))) {
            return false;
        }
        DownloadTask task = Downloader.getInstance(AppContextHolder.getAppContext()).getTask(info.getId());
        return task != null && task.diskSpaceHandler != null;
    }

    /**
     * BaseException code 1006 always matches. Codes 1023, 1039, 1040, 1054 and 1064 match only
     * when the message contains a fixed substring, and any other BaseException code never matches.
     * A plain IOException is judged by its text, and every other type gives false.
     */
    public static boolean isNoSpaceError(Throwable e) {
        if (e == null) {
            return false;
        } else if (e instanceof BaseException) {
            BaseException be = (BaseException) e;
            int code = be.getErrorCode();
            if (code == 1006) {
                return true;
            } else if (code == 1023 || code == 1039 || code == 1040 || code == 1054 || code == 1064) {
                String errMsg = be.getMessage();
                return !TextUtils.isEmpty(errMsg) && errMsg.contains(StringDecoder.decode(""));
            } else {
                return false;
            }
        } else if (e instanceof IOException) {
            String errMsg = throwableToString(e);
            return !TextUtils.isEmpty(errMsg) && errMsg.contains(StringDecoder.decode(""));
        } else {
            return false;
        }
    }

    /**
     * Returns 0 unless breakpoints are available. For a multi-chunk download it sums the pending
     * bytes of the cached chunks, but only when the cache holds exactly the expected number of
     * chunks: with a chunk count of 3 and 2 cached chunks the result is 0. For a single chunk it
     * returns the current byte count.
     */
    public static long getResumeOffset(DownloadInfo info) {
        if (info == null) {
            return 0L;
        } else {
            List<DownloadChunk> chunkList = AppContextHolder.getDownloadCache().getChunks(info.getId());
            long resumeOffset = 0L;
            boolean hasMultipleChunks = info.getChunkCount() > 1;
            if (info.isBreakpointAvailable()) {
                if (hasMultipleChunks) {
                    if (chunkList != null && info.getChunkCount() == chunkList.size()) {
                        resumeOffset = getTotalChunkBytes(chunkList);
                    }
                } else {
                    resumeOffset = info.getCurBytes();
                }
            }

            return resumeOffset;
        }
    }

    /**
     * Returns -1 for null info and the current byte count when the chunk count is exactly 1. Any
     * other count, including 0, uses the smallest current position among unfinished cached chunks,
     * and gives 0 when the cache holds fewer than two chunks or none qualifies.
     */
    public static long getDownloadedBytes(DownloadInfo info) {
        if (info == null) {
            return -1L;
        } else {
            List<DownloadChunk> chunkList = AppContextHolder.getDownloadCache().getChunks(info.getId());
            long downloadedBytes = 0L;
            if (info.getChunkCount() == 1) {
                downloadedBytes = info.getCurBytes();
            } else {
                if (chunkList != null && chunkList.size() > 1) {
                    long offset = getMinUnfinishedOffset(chunkList);
                    if (offset >= 0L) {
                        downloadedBytes = offset;
                    }
                }

            }
            return downloadedBytes;
        }
    }

    /**
     * Skips null chunks and chunks whose current bytes are past a non-zero end offset; an end
     * offset of 0 counts as open-ended, so such a chunk is always considered. For (cur 500, end
     * 999), (cur 1500, end 1499), (cur 2200, end 0) the second is skipped and the result is 500.
     * An empty or null list, or one where every chunk is skipped, gives -1.
     */
    public static long getMinUnfinishedOffset(List<DownloadChunk> chunkList) {
        if (chunkList != null && !chunkList.isEmpty()) {
            long minOffset = -1L;
            Iterator<DownloadChunk> iterator = chunkList.iterator();

            while (true) {
                while (true) {
                    DownloadChunk chunk;
                    do {
                        if (!iterator.hasNext()) {
                            return minOffset;
                        }

                        chunk = iterator.next();
                    } while (chunk == null ||
                            chunk.getCurrentBytes() > chunk.getEndOffset() && chunk.getEndOffset() != 0L);

                    if (minOffset == -1L || minOffset > chunk.getCurrentBytes()) {
                        minOffset = chunk.getCurrentBytes();
                    }
                }
            }
        } else {
            return -1L;
        }
    }

    public static boolean isWifiOnlyBlocked(BaseException exception, DownloadInfo info) {
        return info != null && info.isOnlyWifi() && isNetworkConnected(AppContextHolder.getAppContext());
    }

    public static boolean isNetworkConnected(Context context) {
        // A missing manager, no active network, or any exception gives false.
        try {
            ConnectivityManager mConnectivityManager = getConnectivityManager(context);
            if (mConnectivityManager == null) {
                return false;
            }

            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isConnected();
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        // The manager is cached from the first context, and later calls reuse it whatever context
        // they pass.
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
        }

        return connectivityManager;
    }

    public static boolean isMobileConnected() {
        Context context = AppContextHolder.getAppContext();
        // Counts as mobile whenever some network is connected and the active one is not Wi-Fi by
        // isWifiConnected, so any non-Wi-Fi type passes.
        return context != null && !isWifiConnected(context) && isNetworkConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager mConnectivityManager = getConnectivityManager(context);
            if (mConnectivityManager == null) {
                return false;
            }

            NetworkInfo mWiFiNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mWiFiNetworkInfo != null) {
                // Type 1 is ConnectivityManager.TYPE_WIFI, and the network must also report itself
                // available.
                return mWiFiNetworkInfo.isAvailable() && 1 == mWiFiNetworkInfo.getType();
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    public static boolean isHandledByListener(Throwable throwable) {
        return AppContextHolder.getExceptionHandler().canHandle(throwable);
    }

    public static boolean isMainThread() {
        // Compares Looper identities, so a background thread with no Looper gives false because
        // myLooper returns null.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Only BaseException can qualify, and only with one of the listed codes. The list includes the
     * network codes from rethrowIoException such as 1055 to 1061 and 1067, but not 1062 to 1066 or
     * 1006.
     */
    public static boolean isRecoverableError(Throwable t) {
        if (!(t instanceof BaseException)) {
            return false;
        } else {
            BaseException exception = (BaseException) t;
            int errorCode = exception.getErrorCode();
            return errorCode == 1055 ||
                    errorCode == 1023 ||
                    errorCode == 1041 ||
                    errorCode == 1022 ||
                    errorCode == 1048 ||
                    errorCode == 1056 ||
                    errorCode == 1057 ||
                    errorCode == 1058 ||
                    errorCode == 1059 ||
                    errorCode == 1060 ||
                    errorCode == 1061 ||
                    errorCode == 1067 ||
                    errorCode == 1049 ||
                    errorCode == 1047 ||
                    errorCode == 1051 ||
                    errorCode == 1004 ||
                    errorCode == 1011 ||
                    errorCode == 1002 ||
                    errorCode == 1013;
        }
    }

    public static ModeType toEnumByType(int versionType) {
        // 1 maps to FIRST and 2 to SECOND; any other value, including 0 and negative numbers, maps
        // to DEFAULT.
        switch (versionType) {
            default:
                return ModeType.DEFAULT;
            case 1:
                return ModeType.FIRST;
            case 2:
                return ModeType.SECOND;
        }
    }

    /**
     * Closes each non-null cursor separately and prints and swallows its error, so one failing
     * close does not stop the rest.
     */
    public static void closeCursors(Cursor... cursorList) {
        if (cursorList != null) {
            Cursor[] cursors = cursorList;
            int count = cursorList.length;

            for (int index = 0; index < count; ++index) {
                Cursor cursor = cursors[index];
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Same pattern as closeCursors: each close runs in its own try, so every non-null argument
     * gets a close attempt.
     */
    public static void closeQuietly(Closeable... closeable) {
        if (closeable != null) {
            Closeable[] closeables = closeable;
            int count = closeable.length;

            for (int index = 0; index < count; ++index) {
                Closeable c = closeables[index];
                if (c != null) {
                    try {
                        c.close();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        }
    }

    public static String getHeaderIgnoreCase(HttpConnection connection, String key) {
        if (connection != null && !TextUtils.isEmpty(key)) {
            String value = connection.getResponseHeaderField(key);
            // A default setting (true unless configured) enables the fallbacks: when the exact key
            // gives nothing, the lower-case and then the upper-case key are tried, for example
            // Content-Length, content-length, CONTENT-LENGTH. With the setting off, only the exact
            // key is used. A null connection or an empty key gives null.
            if (!DownloadSettings.getDefault().resolveBoolean(StringDecoder.decode(""), true)) {
                return value;
            } else {
                if (TextUtils.isEmpty(value)) {
                    value = connection.getResponseHeaderField(key.toLowerCase());
                }

                if (TextUtils.isEmpty(value)) {
                    value = connection.getResponseHeaderField(key.toUpperCase());
                }

                return value;
            }
        } else {
            return null;
        }
    }

    /**
     * Hashes the string's bytes, encoded in a named charset, with a named MessageDigest and
     * returns lower-case hex through bytesToHex. Null or empty input, or any exception such as an
     * unknown algorithm or charset, gives null.
     */
    public static String computeMd5(String input) {
        try {
            if (input != null && input.length() != 0) {
                MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(""));
                md5.update(input.getBytes(StringDecoder.decode("")));
                byte[] md5Bytes = md5.digest();
                return bytesToHex(md5Bytes);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static String getUrlScopedPath(String dir, String url) {
        if (!TextUtils.isEmpty(dir)) {
            String urlMd5 = computeMd5(url);
            // The hash folder is added only when dir does not already contain it, so repeated
            // calls do not nest: /d becomes /d/h, and /d/h is returned unchanged.
            if (!TextUtils.isEmpty(urlMd5) && !dir.contains(urlMd5)) {
                dir = new File(dir, urlMd5).getAbsolutePath();
            }
        }
        return dir;
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            return bytesToHex(bytes, 0, bytes.length);
        }
    }

    public static String bytesToHex(byte[] bytes, int start, int length) {
        if (bytes == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else if (start < 0 || start + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        } else {
            char[] hexChars = new char[length * 2];
            int charIndex = 0;

            for (int i = 0; i < length; ++i) {
                // Masking with 255 turns a negative byte into 0 to 255, so the nibble index is
                // never negative: byte -1 becomes 255 and gives "ff", and byte 10 gives "0a".
                int byteValue = bytes[i + start] & 255;
                hexChars[charIndex++] = hexDigits[byteValue >> 4];
                hexChars[charIndex++] = hexDigits[byteValue & 15];
            }

            return new String(hexChars, 0, hexChars.length);
        }
    }

    /**
     * Reads pairs of hex digits into bytes and decodes them with a named charset. An odd trailing
     * digit is dropped because the length is halved and floored, so a 3-digit input gives one
     * byte. A pair that fails to parse leaves a 0 byte at its position, and a charset failure
     * returns the input unchanged.
     */
    public static String hexToString(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return null;
        }
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int start = i * 2;
            int end = start + 2;
            try {
                bytes[i] = (byte) (Integer.parseInt(hex.substring(start, end), 16) & 0xff);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            hex = new String(bytes, StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hex;
    }

    public static String truncate(String text, int maxLength) {
        // A maxLength of 0 gives an empty string even for null text; null or empty text is
        // otherwise returned unchanged, and longer text is cut to its first maxLength characters.
        if (maxLength == 0) {
            return "";
        }
        return !TextUtils.isEmpty(text) && text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public static String escapeNonPrintable(String text) {
        StringBuilder builder = new StringBuilder();
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char charAt = text.charAt(i);
            // Keeps printable ASCII from 0x20 to 0x7E as is; any other char is written through a
            // fixed format with its numeric code.
            if (charAt > 0x1f && charAt < 0x7f) {
                builder.append(charAt);
            } else {
                builder.append(String.format(StringDecoder.decode(""), Integer.valueOf(charAt)));
            }
        }
        return builder.toString();
    }

    public static String formatWithTemplate(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return String.format(StringDecoder.decode(""), value);
    }

    /**
     * Copies entries in the array's ascending key order; a null array gives null, and null values
     * are copied as they are.
     */
    public static <K> HashMap<Integer, K> sparseArrayToMap(SparseArray<K> array) {
        if (array == null) {
            return null;
        }
        HashMap<Integer, K> map = new HashMap<>();
        int size = array.size();
        for (int i = 0; i < size; i++) {
            int key = array.keyAt(i);
            K value = array.valueAt(i);
            map.put(key, value);
        }
        return map;
    }

    /**
     * Null keys are skipped, and an entry already in the array under the same key is overwritten.
     */
    public static <K> void putAllToSparseArray(SparseArray<K> array, Map<Integer, K> map) {
        if (map != null && array != null) {
            for (Integer key : map.keySet()) {
                if (key != null) {
                    K value = map.get(key);
                    array.put(key, value);
                }
            }
        }
    }

    public static long getContentLength(HttpConnection response) {
        if (response == null) {
            return -1L;
        } else {
            // The length header is read case-insensitively. When it is missing and feature bit 1
            // is on, the length is derived from the range header instead. Otherwise parsing
            // failures give -1, including a missing header, because Long.parseLong(null) throws
            // NumberFormatException.
            String contentLengthStr = getHeaderIgnoreCase(response, StringDecoder.decode(""));
            long contentLength;
            if (TextUtils.isEmpty(contentLengthStr) && FeatureFlags.isEnabled(1)) {
                contentLength = getContentRangeLength(response);
            } else {
                try {
                    contentLength = Long.parseLong(contentLengthStr);
                } catch (NumberFormatException e) {
                    contentLength = -1L;
                }
            }

            return contentLength;
        }
    }

    public static long getContentRangeLength(HttpConnection response) {
        if (response == null) {
            return -1L;
        }
        String contentRangeStr = getHeaderIgnoreCase(response, StringDecoder.decode(""));
        if (TextUtils.isEmpty(contentRangeStr)) {
            return -1L;
        }
        StringDecoder.decode("");
        try {
            // Groups 1 and 2 are taken as the start and end of an inclusive range, so the length
            // is end minus start plus 1; 0 and 499 give 500. A missing header, no match, or a
            // parse error gives -1.
            Matcher matcher = Pattern.compile(StringDecoder.decode("")).matcher(contentRangeStr);
            if (matcher.find()) {
                long rangeStart = Long.parseLong(matcher.group(1));
                return Long.parseLong(matcher.group(2)) - rangeStart + 1L;
            }
        } catch (Exception e) {
            Logger.warn(TAG, StringDecoder.decode("") + e);
        }
        return -1L;
    }

    public static boolean isResponseLengthUnknown(HttpConnection response) {
        if (response == null) {
            return false;
        }
        // With feature bit 8 on, a response also counts as unknown length when a header equals a
        // fixed decoded value.
        if (FeatureFlags.isEnabled(8)) {
            return StringDecoder.decode("").equals(response.getResponseHeaderField(StringDecoder.decode(""))) || getContentLength(response) == -1L;
        }
        return getContentLength(response) == -1L;
    }

    public static boolean isUnknownLength(long contentLength) {
        // -1 is the value getContentLength and getContentRangeLength use for an unknown length.
        return contentLength == -1L;
    }

    public static long parseSecondNumber(String input) {
        if (input != null) {
            // The separator is a regular expression passed to split. With at least two parts the
            // second is parsed, so the parts a, 42, x give 42. Fewer parts, null input, or a
            // non-numeric second part gives -1.
            String[] parts = input.split(StringDecoder.decode(""));
            if (parts.length >= 2) {
                try {
                    long value = Long.parseLong(parts[1]);
                    return value;
                } catch (NumberFormatException e) {
                    Logger.warn(TAG, StringDecoder.decode("") + input);
                    return -1L;
                }
            }
        }

        return -1L;
    }

    /**
     * Runs at most once at a time per download id. A caller that finds the id already flagged
     * queues its callback in pendingListeners and returns at once; notifyDownloadResult from the
     * run in progress then delivers the result to it.
     */
    public static void checkAndFinish(final DownloadInfo info, MonitorDepend downloadMonitorDepend, SaveCompleteCallback listener) {
        Logger.debug(TAG, StringDecoder.decode("") + info.getTargetFilePath());

        try {
            synchronized (runningTaskFlags) {
                // Only Boolean.TRUE is ever stored, so the identity comparison is enough.
                boolean hasTaskFlag = runningTaskFlags.get(info.getId()) == Boolean.TRUE;
                if (hasTaskFlag) {
                    Logger.debug(TAG, StringDecoder.decode(""));
                    if (listener != null) {
                        List<SaveCompleteCallback> listeners = pendingListeners.get(info.getId());
                        if (listeners == null) {
                            listeners = new ArrayList<>();
                            pendingListeners.put(info.getId(), listeners);
                        }

                        listeners.add(listener);
                    }

                    return;
                }

                Logger.debug(TAG, StringDecoder.decode("") + info.getId());
                // Set while the lock is still held, so a second caller for the same id cannot pass
                // the check in between; notifyDownloadResult clears it.
                runningTaskFlags.put(info.getId(), Boolean.TRUE);
            }

            String error;
            // 临时文件
            File temporaryFile = new File(info.getTempPath(), info.getTempName());
            File targetFile = new File(info.getSavePath(), info.getName());
            // Decides whether an existing target that fails verification may be deleted, and later
            // which files cleanFiles removes.
            boolean pathAllowed = isPathAllowed(info.getSavePath());
            boolean shouldNotifyComplete;
            BaseException baseException = null;
            // Three cases: a target that verifies finishes at once with success; a target that
            // fails verification needs a temp file to replace it; a missing target needs the temp
            // file.
            if (targetFile.exists()) {
                Logger.debug(TAG, StringDecoder.decode(""));
                int status = getFileStatus(targetFile, info.getMd5());
                if (isSuccessStatus(status)) {
                    Logger.debug(TAG, StringDecoder.decode(""));
                    info.setTTMd5CheckStatus(status);
                    if (listener != null) {
                        listener.onSuccess();
                    }

                    notifyDownloadResult(info.getId(), true, null);
                    shouldNotifyComplete = false;
                } else {
                    // With nothing to replace the bad target, the download fails with 1005 and a
                    // message that includes the status text.
                    if (!temporaryFile.exists()) {
                        error = String.format(StringDecoder.decode(""), info.getTempPath(), info.getTempName(), info.getSavePath(), info.getName(), getStatusMessage(status));
                        baseException = new BaseException(1005, error);
                        if (listener != null) {
                            listener.onFailed(baseException);
                        }

                        notifyDownloadResult(info.getId(), false, baseException);
                        shouldNotifyComplete = false;
                    } else {
                        shouldNotifyComplete = true;
                    }

                    // The bad target has to be removed before the temp file can take its place. If
                    // the delete fails while a replacement is pending, the download fails with
                    // 1037; if the download has already failed, the delete failure is only
                    // reported to the monitor as 1038.
                    if (pathAllowed && !targetFile.delete()) {
                        if (!shouldNotifyComplete) {
                            if (downloadMonitorDepend != null) {
                                BaseException deleteFailException = new BaseException(1038, StringDecoder.decode(""));
                                DownloadMonitorHelper.sendToMonitorDepend(downloadMonitorDepend, info, deleteFailException, info.getStatus());
                            }
                        } else {
                            baseException = new BaseException(1037, StringDecoder.decode("") + getStatusMessage(status));
                            if (listener != null) {
                                listener.onFailed(baseException);
                            }

                            notifyDownloadResult(info.getId(), false, baseException);
                            shouldNotifyComplete = false;
                        }
                    }
                }
            } else {
                if (temporaryFile.exists()) {
                    shouldNotifyComplete = true;
                } else {
                    error = String.format(StringDecoder.decode(""), info.getTempPath(), info.getTempName(), info.getSavePath(), info.getName());
                    baseException = new BaseException(1005, error);
                    if (listener != null) {
                        listener.onFailed(baseException);
                    }

                    notifyDownloadResult(info.getId(), false, baseException);
                    shouldNotifyComplete = false;
                }
            }

            // Here the flag means the temp file still needs verifying and moving; after
            // renameOrCopy it is reused to mean the move failed.
            if (shouldNotifyComplete) {
                try {
                    // A per-download level, default 2: 0 skips verification, 1 only records the
                    // status, and 2 or more also fails with 1034 and calls cleanFiles, which
                    // always removes the temp file and removes the target when pathAllowed is
                    // true.
                    int md5CheckLevel = DownloadSettings.forId(info.getId()).getInt(StringDecoder.decode(""), 2);
                    if (md5CheckLevel > 0) {
                        int status = getFileStatus(temporaryFile, info.getMd5());
                        info.setTTMd5CheckStatus(status);
                        if (md5CheckLevel >= 2 && !isSuccessStatus(status)) {
                            BaseException md5FailException = new BaseException(1034, getStatusMessage(status));
                            if (listener != null) {
                                listener.onFailed(md5FailException);
                            }

                            notifyDownloadResult(info.getId(), false, md5FailException);
                            cleanFiles(info, pathAllowed);
                            return;
                        }
                    }

                    // renameOrCopy returns true on success, so the flag is true only when neither
                    // the rename nor the copy worked.
                    shouldNotifyComplete = !renameOrCopy(temporaryFile, targetFile);
                    baseException = null;
                } catch (Exception e) {
                    // the copy may raise BaseException without declaring it
                    if (!(e instanceof BaseException)) {
                        // Anything other than BaseException goes to the outer catch, which reports
                        // 1038 to the listener passed in.
                        throw e;
                    }
                    // A BaseException from the copy is reported as a failure only when a
                    // per-download boolean setting is true; when it is false the download is
                    // reported as a success.
                    shouldNotifyComplete = DownloadSettings.forId(info.getId()).getBoolean(StringDecoder.decode(""));
                    baseException = (BaseException) e;
                }

                if (shouldNotifyComplete) {
                    if (baseException == null) {
                        // The move failed without an exception, so a 1038 error naming both the
                        // temp and the target path is created.
                        baseException = new BaseException(1038, String.format(StringDecoder.decode(""), info.getTempPath(), info.getTempName(), info.getSavePath(), info.getName()));
                    }

                    if (listener != null) {
                        listener.onFailed(baseException);
                    }

                    notifyDownloadResult(info.getId(), false, baseException);
                } else {
                    if (listener != null) {
                        listener.onSuccess();
                    }

                    notifyDownloadResult(info.getId(), true, null);
                }
            }

        } catch (Throwable t) {
            Logger.debug(TAG, StringDecoder.decode("") + t.getMessage());
            if (listener != null) {
                listener.onFailed(new BaseException(1038, appendErrorMessage(t, StringDecoder.decode(""))));
            }

        }
    }

    /**
     * Parses capture group 1 of the first match. Empty input, no match, or a parse failure such as
     * a number too large for a long gives 0.
     */
    public static long parseFirstNumber(String input) {
        if (TextUtils.isEmpty(input)) {
            return 0L;
        } else {
            Pattern pattern = Pattern.compile(StringDecoder.decode(""));
            Matcher matcher = pattern.matcher(input);
            if (matcher.find()) {
                try {
                    return Long.parseLong(matcher.group(1));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            return 0L;
        }
    }

    /** A download saved under a redirected path keeps its file only until it is installed or removed: drops it and its folder when empty. */
    public static void handleRedirectedSavePath(DownloadInfo info) {
        cleanFiles(info, true);
    }

    public static void cleanDownloadFiles(DownloadInfo info) {
        cleanFiles(info, true);
    }

    /**
     * Deletes the target when deleteSaveFile is true and always deletes the temp file. Redirected
     * save paths also go through deleteDirectoryIfEmpty. With deleteSaveFile, a save directory
     * whose path contains the URL's hash, the folder getUrlScopedPath adds, is removed as well.
     * Every Throwable is printed and swallowed.
     */
    public static void cleanFiles(DownloadInfo info, boolean deleteSaveFile) {
        if (info != null) {
            try {
                if (deleteSaveFile) {
                    deleteFileIfExists(info.getSavePath(), info.getName());
                }

                deleteFileIfExists(info.getTempPath(), info.getTempName());
                if (info.isSavePathRedirected()) {
                    deleteDirectoryIfEmpty(info);
                }

                if (deleteSaveFile) {
                    String urlMd5 = computeMd5(info.getUrl());
                    if (!TextUtils.isEmpty(urlMd5) && !TextUtils.isEmpty(info.getSavePath()) && info.getSavePath().contains(urlMd5)) {
                        deleteDirectory(info.getSavePath());
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

        }
    }

    public static void deleteFileIfExists(String dir, String name) {
        if (!TextUtils.isEmpty(dir) && !TextUtils.isEmpty(name)) {
            // The boolean returned by delete is ignored, so a file that cannot be removed is left
            // in place without an error.
            File file = new File(dir, name);
            if (file.exists()) {
                Log.e(TAG, StringDecoder.decode("") + dir + StringDecoder.decode("") + name);
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }
    }

    public static boolean fileExists(String dir, String name) {
        if (!TextUtils.isEmpty(dir) && !TextUtils.isEmpty(name)) {
            File file = new File(dir, name);
            return file.exists();
        } else {
            return false;
        }
    }

    public static long elapsedSince(long startTime) {
        // Wall-clock difference in milliseconds, so a change of the system clock can make it
        // negative.
        return System.currentTimeMillis() - startTime;
    }

    public static int castToIntOrDefault(Object obj, int defaultValue) {
        try {
            // A value of another type gives the default; a null is unboxed, which throws
            // NullPointerException that this catch does not handle.
            return (Integer) obj;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static String castToStringOrDefault(Object obj, String defaultValue) {
        try {
            // A null argument casts to null and is returned instead of the default.
            return (String) obj;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static boolean castToBooleanOrDefault(Object obj, boolean defaultValue) {
        try {
            // A null is unboxed like in castToIntOrDefault and throws NullPointerException.
            return (Boolean) obj;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static boolean shouldRetry(BaseException baseException, DownloadInfo info) {
        if (baseException == null) {
            return false;
        } else {
            int code = baseException.getErrorCode();
            // Null gives false. Codes 1000, 1032, 1033, 1034, 1008, 1026, 1027, 1044 and 1020
            // always retry. 1049, 1055 and 1006 never do. Any other code retries only while info
            // is present and under 8,388,608 bytes (8 MiB) have arrived: 1048 at 5 MiB retries, at
            // 10 MiB it does not.
            return code == 1000 || code == 1032 || code == 1033 || code == 1034 || code == 1008 || code == 1026 || code == 1027 || code == 1044 || code == 1020 || code != 1049 && code != 1055 && code != 1006 && info != null && info.getCurBytes() < 8388608L;
        }
    }

    public static boolean isCacheExpired(DownloadInfo info) {
        boolean cacheExpired = false;
        // Expiry is checked only when the download deletes its cache on a failed check or has a
        // last-modified value; otherwise the result is false. It is expired once the current time
        // in milliseconds passes the stored expiry time.
        if (info.isDeleteCacheIfCheckFailed() || !TextUtils.isEmpty(info.getLastModified())) {
            Logger.debug(TAG, StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("") + info.getCacheExpiredTime());
            if (System.currentTimeMillis() > info.getCacheExpiredTime()) {
                cacheExpired = true;
            }
        } else {
            Logger.debug(TAG, StringDecoder.decode(""));
        }

        Logger.debug(TAG, StringDecoder.decode("") + info.getName() + StringDecoder.decode("") + cacheExpired);
        return cacheExpired;
    }

    public static String getTargetFilePath(String savePath, String fileName) {
        if (!TextUtils.isEmpty(savePath) && !TextUtils.isEmpty(fileName)) {
            // Joins the directory, File.separator and the name with a fixed format; an empty
            // directory or name gives null.
            return String.format(StringDecoder.decode(""), savePath, File.separator, fileName);
        }
        return null;
    }

    public static String getFormattedTargetPath(String savePath, String preferredPath, String fileName) {
        // A non-empty preferred path wins over savePath. Both empty, or an empty name, gives null,
        // and the joined path is then wrapped in a second fixed format.
        if (TextUtils.isEmpty(savePath) && TextUtils.isEmpty(preferredPath) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        String targetPath;
        if (!TextUtils.isEmpty(preferredPath)) {
            targetPath = getTargetFilePath(preferredPath, fileName);
        } else {
            targetPath = getTargetFilePath(savePath, fileName);
        }
        if (TextUtils.isEmpty(targetPath)) {
            return null;
        }
        return String.format(StringDecoder.decode(""), targetPath);
    }

    public static String getGlobalSaveDirPath() {
        File globalSaveDir = Downloader.getInstance(AppContextHolder.getAppContext()).getGlobalSaveDir();
        // The save directory may fall back to the public Downloads folder; the temp directory
        // below may not.
        return getDownloadDirPath(globalSaveDir, true);
    }

    public static String getGlobalTempDirPath() {
        File globalTempDir = Downloader.getInstance(AppContextHolder.getAppContext()).getGlobalSaveTempDir();
        return getDownloadDirPath(globalTempDir, false);
    }

    /**
     * Fallback order: the configured directory; then, on API 29 and later under scoped storage
     * (target 29 without legacy storage, or any target above 29), only the app-specific external
     * Downloads folder; otherwise the public Downloads folder when checkPublic is true, then the
     * app-specific folder; finally the internal files directory.
     */
    public static String getDownloadDirPath(File targetDir, boolean checkPublic) {
        Context context = AppContextHolder.getAppContext();
        // 这里可以指定的下载目录
        if (ensureDirectory(targetDir)) {
            return targetDir.getAbsolutePath();
        } else {
            int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            // 添加对Android Q的判断，处理AndroidQ分区存储
            if (Build.VERSION.SDK_INT >= 29
                    && (targetSdkVersion == 29 && !Environment.isExternalStorageLegacy() || targetSdkVersion > 29)) {
                File appSpecificDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (ensureDirectory(appSpecificDir)) {
                    return appSpecificDir.getAbsolutePath();
                }
            } else {
                if (checkPublic) {
                    File publicDownloadDir = getPublicDownloadDir();
                    if (ensureDirectory(publicDownloadDir)) {
                        return publicDownloadDir.getAbsolutePath();
                    }
                }

                File appSpecificDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (ensureDirectory(appSpecificDir)) {
                    return appSpecificDir.getAbsolutePath();
                }
            }

            // if all else fails, return app internal "files" directory
            // this is writable without requiring "WRITE_EXTERNAL_STORAGE" permissions
            return context.getFilesDir().getAbsolutePath();
        }
    }

    public static File getPublicDownloadDir() {
        String state = "";

        try {
            // An exception while reading the state leaves it empty, which never equals the
            // required state, so the result is null.
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            // ignore
        }

        // Returns the public Downloads folder only when the storage state equals a fixed decoded
        // value.
        return StringDecoder.decode("").equals(state) ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) : null;
    }

    /**
     * Null gives false; a missing directory is created, and a path that exists but is not a
     * directory gives false. Any exception, such as a SecurityException, gives false.
     */
    public static boolean ensureDirectory(File targetDir) {
        boolean isReady = true;
        try {
            if (targetDir != null) {
                if (!targetDir.exists()) {
                    isReady = targetDir.mkdirs();
                }

                if (isReady && !targetDir.isDirectory()) {
                    isReady = false;
                }
            } else {
                isReady = false;
            }
        } catch (Exception e) {
            isReady = false;
        }

        return isReady;
    }

    public static String firstNonEmpty(String value, String alternative) {
        if ((!TextUtils.isEmpty(value) || !TextUtils.isEmpty(alternative))) {
            // When both are non-empty, alternative is returned; value is used only when
            // alternative is empty, and null comes back when both are empty.
            return !TextUtils.isEmpty(alternative) ? alternative : value;
        } else {
            return null;
        }
    }

    /**
     * Reads a JSON config for the download and deletes a named extra file in the save directory.
     * It then resolves a name from the title, or the file name when the title is empty. It walks
     * the resolved path and the save directory upward together while their last names match,
     * deleting each directory; only empty ones can be removed. For the resolved path x/y and the
     * save directory /s/x/y it removes /s/x/y, then /s/x, and stops when x has no parent.
     */
    public static void deleteDirectoryIfEmpty(DownloadInfo info) {
        if (info != null) {
            DownloadSettings settings = DownloadSettings.forId(info.getId());
            JSONObject configObject = settings.getObject(StringDecoder.decode(""));
            if (configObject != null) {
                String name = configObject.optString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(name)) {
                    deleteFileIfExists(info.getSavePath(), name);
                }

                String title = info.getTitle();
                String resolvedName = resolveFileName(TextUtils.isEmpty(title) ? info.getName() : title, settings);
                String dirPath = info.getSavePath();
                if (!TextUtils.isEmpty(resolvedName) && !TextUtils.isEmpty(dirPath)) {
                    File file = new File(resolvedName);
                    File dirFile = new File(dirPath);

                    // walk up both paths while their trailing names match
                    while (file != null && dirFile != null && dirFile.isDirectory() && TextUtils.equals(file.getName(), dirFile.getName())) {
                        deleteDirectory(dirFile.getPath());
                        file = file.getParentFile();
                        dirFile = dirFile.getParentFile();
                    }
                }
            }
        }
    }

    public static boolean deleteDirectory(String dirPath) {
        // Logs the calling thread before any check.
        Log.w(TAG, StringDecoder.decode("") + Thread.currentThread());
        if (!TextUtils.isEmpty(dirPath)) {
            File dirFile = new File(dirPath);
            // File.delete fails on a non-empty directory, so only empty directories are removed
            // and their contents are never touched; a path that is not a directory gives false.
            if (dirFile.isDirectory()) {
                if (!dirFile.delete()) {
                    Log.w(TAG, StringDecoder.decode(""));
                    return false;
                }

                return true;
            }
        }

        return false;
    }

    /** Whether downloads may be put off until Wi-Fi: the host handles reserved downloads. */
    public static boolean isReserveEnabled() {
        // The handler is read on each call, so one set later takes effect at once.
        return AppContextHolder.getWifiReserveHandler() != null;
    }

    public static boolean isPathAllowed(String path) {
        // Applies only when a default int setting is above 0. Then a path must start with a fixed
        // prefix or contain a fixed prefix followed by the package name. With the setting off, a
        // null context, or an empty path, every path is allowed.
        if (DownloadSettings.getDefault().getIntDefault(StringDecoder.decode("")) > 0) {
            Context context = AppContextHolder.getAppContext();
            if (context != null && !TextUtils.isEmpty(path) && !path.startsWith(StringDecoder.decode(""))
                    && !path.contains(StringDecoder.decode("") + context.getPackageName())) {
                return false;
            }
        }
        return true;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** A finished download (-3) whose saved file is gone. */
    public static boolean isSavedFileInvalid(int status, String savePath, String name) {
        return status == -3 && !new File(savePath, name).exists();
    }

    /** Milliseconds since {@code startTime}. */
    public static long timeSince(long startTime) {
        return System.currentTimeMillis() - startTime;
    }
}
