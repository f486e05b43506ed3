/*
 * Tracks failed downloads and schedules automatic retries for them, keeping one RetryState per
 * download id in retryStates. Failures enter through onDownloadError and handleFailure, which
 * decides whether the error qualifies, marks the state queued and raises pendingCount, then either
 * calls the static RetryCallback or posts a delayed main-looper message whose what is the download
 * id. Foreground, background, connectivity and forced events go through scheduleNetworkCheck,
 * which posts a what-0 message that handleMessage turns into a sweep over queued states on the
 * executor. Both timers and sweeps end in retryDownload, which un-queues the state, checks the
 * task's status, and either restarts the task or sends it back through handleFailure. The queued
 * flag and pendingCount are always changed together under the retryStates lock, because
 * main-thread and executor threads both reach them.
 */
package com.ss.android.socialbase.downloader.impls;

import encoded.strings.decoder.StringDecoder;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.constants.ManufacturerConstants;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.downloader.WifiReserveHandler;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.InsufficientSpaceException;
import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class RetryScheduler implements Handler.Callback, ForegroundMonitor.ForegroundListener {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * scheduler.
     */
    public static volatile RetryScheduler instance;
    /**
     * Set lazily, either by the executor task in registerNetworkCallback2 or by the first
     * getNetworkType call.
     */
    public ConnectivityManager connectivityManager;
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * Time of the last accepted scheduleNetworkCheck, read and written under this object's monitor
     * to throttle sweeps to one per 10 seconds.
     */
    public long lastScheduleTime;
    /**
     * Number of states whose queued flag is true; read without the lock only as a quick exit
     * before sweeping.
     */
    public int pendingCount = 0;
    /**
     * Read once at construction; when true, handleFailure advances the retry counters itself on
     * the callback path.
     */
    public final boolean reserveEnabled;
    public final SparseArray<RetryState> retryStates = new SparseArray<>();

    /**
     * Its presence at the moment a state is created is required for that state's allowRetry;
     * onRetry always uses the current value.
     */
    public static RetryCallback listener;

    /**
     * Per-download retry bookkeeping: fixed limits from settings plus counters that handleFailure
     * and retryDownload update.
     */
    public static class RetryState {
        public final int downloadId;
        /**
         * Compared in shouldRetryNow against the trigger code a sweep passes (1 to 5); the state
         * is skipped when that code is larger, so with the settings default of 0 sweeps never pick
         * it.
         */
        public final int minNetworkType;
        public final int maxRetryCount;

        public final int retryIntervalMs;
        public final int maxIntervalMs;

        public final boolean allowRetry;
        public final int[] errorCodes;

        public int retryCount;
        /**
         * Delay in milliseconds for the next timed retry; grows through increaseInterval and
         * returns to the base through resetInterval.
         */
        public int currentInterval;
        public long lastRetryTime;
        public boolean needWifi;
        /**
         * True while the state counts toward pendingCount and waits for a sweep or timer.
         */
        public boolean queued;

        public RetryState(int downloadId, int minNetworkType, int maxRetry, int retryInterval,
                   int maxInterval, boolean allowRetry, int[] errorCodes) {

            // Floor of 3000 ms: a requested 2000 becomes 3000.
            if (retryInterval < 3000) {
                retryInterval = 3000;
            }
            // Floor of 5000 ms, which is also the step increaseInterval adds.
            if (maxInterval < 5000) {
                maxInterval = 5000;
            }

            this.downloadId = downloadId;
            this.minNetworkType = minNetworkType;
            this.maxRetryCount = maxRetry;
            this.retryIntervalMs = retryInterval;
            this.maxIntervalMs = maxInterval;
            this.allowRetry = allowRetry;
            this.errorCodes = errorCodes;
            this.currentInterval = retryInterval;
        }

        public synchronized void incrementRetryCount() {
            retryCount++;
        }

        /**
         * Linear, uncapped growth: with 3000 and 5000 the interval goes 3000, 8000, 13000.
         */
        public synchronized void increaseInterval() {
            currentInterval += maxIntervalMs;
        }

        public void resetInterval() {
            currentInterval = retryIntervalMs;
        }

        public synchronized void setLastRetryTime(long time) {
            lastRetryTime = time;
        }

        public int getInterval() {
            return currentInterval;
        }

        /**
         * Every check must pass: queued, trigger code not above minNetworkType, retries left,
         * Wi-Fi present if needed, and either ignoreInterval or the base interval elapsed; e.g.
         * last retry at 10,000, now 50,000, base 60,000 gives 40,000 < 60,000, so false.
         */
        public boolean shouldRetryNow(long currentTime, int networkType, int currentNetwork, boolean ignoreInterval) {
            if (!queued) {
                Logger.info(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return false;
            }

            if (minNetworkType < networkType) {
                return false;
            }

            if (retryCount >= maxRetryCount) {
                return false;
            }

            // Value 2 is the Wi-Fi result of getNetworkType.
            if (needWifi && currentNetwork != 2) {
                return false;
            }

            // The elapsed check uses the base retryIntervalMs, not the grown currentInterval.
            return ignoreInterval || (currentTime - lastRetryTime >= retryIntervalMs);
        }
    }


    /**
     * Registers for connectivity and foreground events, so no such event reaches the scheduler
     * until getInstance first builds it.
     */
    public RetryScheduler() {
        this.context = AppContextHolder.getAppContext();
        registerNetworkCallback2();
        this.reserveEnabled = DownloadUtils.isReserveEnabled();
        ForegroundMonitor.getInstance().addCallback(this);
    }

    public static RetryScheduler getInstance() {
        if (instance == null) {
            synchronized (RetryScheduler.class) {
                if (instance == null) {
                    instance = new RetryScheduler();
                }
            }
        }
        return instance;
    }

    /**
     * Lock-free read first; on a miss the check, create and put repeat under the lock so
     * concurrent callers share one state.
     */
    private RetryState getRetryState(int downloadId) {
        RetryState retryState = retryStates.get(downloadId);
        if (retryState == null) {
            synchronized (retryStates) {
                retryState = retryStates.get(downloadId);

                if (retryState == null) {
                    retryState = createRetryState(downloadId);
                }
                retryStates.put(downloadId, retryState);
            }
        }
        return retryState;
    }

    /**
     * Builds a state from per-download settings; every time value is read in seconds and
     * multiplied by 1000, and without the JSON object the result is 60 retries and 60,000 ms for
     * both time arguments.
     */
    private RetryState createRetryState(int downloadId) {
        final DownloadSettings settings = DownloadSettings.forId(downloadId);
        int networkType = settings.getInt(StringDecoder.decode(""), 0);
        JSONObject retryJson = settings.getObject(StringDecoder.decode(""));
        int maxRetry = 60;
        int maxInterval = 60;
        int retryInterval = 60;
        boolean allowRetry = false;
        int[] errorCodes = null;

        if (retryJson != null) {
            maxRetry = retryJson.optInt(StringDecoder.decode(""), 60);
            maxInterval = retryJson.optInt(StringDecoder.decode(""), 60);
            retryInterval = retryJson.optInt(StringDecoder.decode(""), 60);
            // Needs both a listener already set and the flag equal to 1; otherwise the state uses
            // the handler timer path.
            allowRetry = listener != null && retryJson.optInt(StringDecoder.decode(""), 0) == 1;
            errorCodes = parseErrorCodes(retryJson.optString(StringDecoder.decode("")));
        }
        // The second value read fills the constructor's retryInterval slot and the third its
        // maxInterval slot.
        return new RetryState(downloadId, networkType, maxRetry, maxInterval * 1000,
                retryInterval * 1000, allowRetry, errorCodes);
    }

    /**
     * A null or empty code list matches nothing; otherwise a linear scan.
     */
    private boolean containsErrorCode(RetryState retryState, int errorCode) {
        if (retryState.errorCodes == null || retryState.errorCodes.length == 0) {
            return false;
        }

        for (int code : retryState.errorCodes) {
            if (code == errorCode) {
                return true;
            }
        }
        return false;
    }

    private void removeRetryState(int downloadId) {
        synchronized (retryStates) {
            retryStates.remove(downloadId);
        }
    }

    /**
     * Nothing is queued without a stored failure exception.
     */
    private void handleFailure(DownloadInfo downloadInfo, boolean needWifi, int currentNetwork) {
        BaseException baseException = downloadInfo.getFailedException();
        if (baseException == null) {
            return;
        }

        RetryState retryState = getRetryState(downloadInfo.getId());

        // Strict comparison, so a state whose count equals the limit still passes here.
        if (retryState.retryCount > retryState.maxRetryCount) {
            Logger.warn(StringDecoder.decode(""),
                    StringDecoder.decode("") + retryState.downloadId
                            + StringDecoder.decode("") + retryState.retryCount
                            + StringDecoder.decode("") + retryState.maxRetryCount);
            return;
        }

        // The failure qualifies through a no-space or recoverable error, a paused task reserved
        // for Wi-Fi, or an error code listed in settings.
        boolean noWifiRetry = false;
        int errCode = baseException.getErrorCode();
        if (DownloadUtils.isNoSpaceError(baseException) || DownloadUtils.isRecoverableError(baseException)) {
            noWifiRetry = true;
        } else if (downloadInfo.statusInPause() && downloadInfo.isPauseReserveOnWifi()) {
            noWifiRetry = true;
        } else if (containsErrorCode(retryState, errCode)) {
            noWifiRetry = true;
            Logger.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + retryState.downloadId + StringDecoder.decode("") + errCode);
        }

        if (noWifiRetry) {
            retryState.needWifi = needWifi;
            // Setting queued and counting happen together so a task failing twice before its retry
            // is counted once.
            synchronized (retryStates) {
                if (!retryState.queued) {
                    retryState.queued = true;
                    pendingCount++;
                }
            }

            // Read before any reset or increase below, so the callback or timer gets the interval
            // as it stood before this call.
            int retryDelay = retryState.getInterval();
            Logger.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + retryState.downloadId + StringDecoder.decode("") + retryDelay +
                            StringDecoder.decode("") + pendingCount);

            if (retryState.allowRetry) {
                // Without a connection the stored interval drops back to the base for later calls;
                // retryDelay above is unchanged.
                if (currentNetwork == 0) {
                    retryState.resetInterval();
                }

                // Copied to a local so a concurrent setListener(null) between the check and the
                // call cannot cause a NullPointerException.
                RetryCallback retryCallback = listener;
                if (retryCallback != null) {
                    retryCallback.onRetry(downloadInfo, retryDelay, needWifi, currentNetwork);
                }

                // On the callback path the counters advance here only when reserveEnabled;
                // otherwise they advance only when retryDownload later runs.
                if (reserveEnabled) {
                    retryState.setLastRetryTime(System.currentTimeMillis());
                    retryState.incrementRetryCount();
                    retryState.increaseInterval();
                }
            } else {
                // Wi-Fi-bound tasks get no timer; they wait for a sweep, which requires Wi-Fi
                // through shouldRetryNow.
                if (needWifi) {
                    return;
                }
                // Clearing first keeps at most one pending timer per id; handleMessage reads any
                // non-zero what as a download id.
                handler.removeMessages(downloadInfo.getId());
                handler.sendEmptyMessageDelayed(downloadInfo.getId(), retryDelay);
            }
        }
    }

    /**
     * Runs on an executor thread, either from a per-download timer (ignoreInterval true) or from a
     * sweep (false).
     */
    private void retryDownload(int downloadId, int currentNetwork, boolean ignoreInterval) {
        if (context == null) {
            return;
        }
        RetryState retryState;
        synchronized (retryStates) {
            retryState = retryStates.get(downloadId);

            if (retryState == null) {
                return;
            }

            // The zero floor keeps pendingCount from going negative.
            if (retryState.queued) {
                retryState.queued = false;
                // 减少待处理计数
                pendingCount--;
                if (pendingCount < 0) {
                    pendingCount = 0;
                }
            }
        }

        Logger.info(StringDecoder.decode(""),
                StringDecoder.decode("") + downloadId + StringDecoder.decode("") + retryState.retryCount + StringDecoder.decode("") + pendingCount);

        final Downloader downloadInstance = Downloader.getInstance(context);
        DownloadInfo downloadInfo = downloadInstance.getDownloadInfo(downloadId);

        // A task the downloader no longer knows is dropped from tracking.
        if (downloadInfo == null) {
            removeRetryState(downloadId);
            return;
        }

        Logger.errorMessage(StringDecoder.decode(""),
                StringDecoder.decode("") + downloadId);

        int status = downloadInfo.getRealStatus();

        // Statuses -3 and -4 end retry tracking for the task.
        if (status == -3 || status == -4) {
            removeRetryState(downloadId);
            return;
        }

        // Status -5, or -2 with Wi-Fi reservation on, hands the task to the Wi-Fi reserve handler
        // and stops tracking it here.
        if (status == -5 || (status == -2 && downloadInfo.isPauseReserveOnWifi())) {
            if (status == -2) {
                ReserveWifiStatusListener reserveListener = Downloader.getInstance(AppContextHolder.getAppContext())
                        .getReserveWifiStatusListener();
                if (reserveListener != null) {
                    reserveListener.onStatusChanged(downloadInfo, 4, 3);
                }
            }

            WifiReserveHandler wifiReserveHandler = AppContextHolder.getWifiReserveHandler();
            if (wifiReserveHandler != null) {
                wifiReserveHandler.handleReservedDownloads(Collections.singletonList(downloadInfo),
                        3);
            }
            removeRetryState(downloadId);
            return;
        }

        // Any other status than -1 leaves the state stored but no longer queued.
        if (status != -1) {
            return;
        }

        if (currentNetwork == 0 && !retryState.allowRetry) {
            return;
        }

        // Without a connection the task is only rescheduled, never restarted directly
        boolean restartTask = currentNetwork != 0;
        // With a connection, a no-space failure restarts only if shouldRetry finds enough room.
        BaseException failedException = downloadInfo.getFailedException();

        if (restartTask && DownloadUtils.isNoSpaceError(failedException)) {
            restartTask = shouldRetry(downloadInfo, failedException);
        }

        // Counted as an attempt whether the task restarts or is re-queued.
        retryState.incrementRetryCount();

        if (restartTask) {
            Logger.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + retryState.downloadId);

            retryState.setLastRetryTime(System.currentTimeMillis());

            // Only timer-driven calls grow the interval; sweep-driven calls pass false.
            if (ignoreInterval) {
                retryState.increaseInterval();
            }

            // Copies the attempt count onto the task before restarting it.
            downloadInfo.setRetryScheduleCount(retryState.retryCount);

            // Status is read again so a task whose status changed meanwhile is not restarted.
            if (downloadInfo.getStatus() == -1) {
                downloadInstance.restart(downloadInfo.getId());
            }
        } else {
            if (ignoreInterval) {
                retryState.increaseInterval();
            }

            // Not restarting sends the task back through handleFailure, which queues it again and
            // may post a new timer.
            boolean needWifi = downloadInfo.isOnlyWifi() || downloadInfo.isPauseReserveOnWifi();
            handleFailure(downloadInfo, needWifi, currentNetwork);
        }
    }

    /**
     * Decides whether a no-space failure can restart now, using free space on the temp path and
     * per-download settings.
     */
    private boolean shouldRetry(DownloadInfo downloadInfo, BaseException baseException) {
        long availableSpace;

        try {
            // A failed space query is treated as zero bytes free.
            availableSpace = DownloadUtils.getAvailableBytes2(downloadInfo.getTempPath());
        } catch (BaseException baseException1) {
            baseException1.printStackTrace();
            availableSpace = 0L;
        }

        // Required space comes from the exception when it carries it, otherwise the bytes still to
        // download.
        long needSpace = (baseException instanceof InsufficientSpaceException) ?
                ((InsufficientSpaceException) baseException).getRequiredSpace() :
                downloadInfo.getTotalBytes() - downloadInfo.getCurBytes();

        if (availableSpace >= needSpace) {
            return true;
        }

        DownloadSettings settings = DownloadSettings.forId(downloadInfo.getId());
        int allowExceedLimit = settings.getInt(StringDecoder.decode(""), 0);

        // When free space is short, restarting needs this setting flag equal to 1.
        if (allowExceedLimit != 1) {
            return false;
        }

        // The cache limit is in megabytes: 300 MB free with a limit of 100 leaves 200 MB and
        // returns true, while 80 MB free leaves -20 MB and returns false.
        if (availableSpace > 0) {
            int cacheLimit = settings.getInt(StringDecoder.decode(""), 100);
            if (cacheLimit > 0) {
                long afterDeleteNeedSpace = availableSpace - ((long) cacheLimit * 1024 * 1024);
                Logger.info(StringDecoder.decode(""),
                        StringDecoder.decode("") +
                                DownloadUtils.bytesToMegabytes(availableSpace) + StringDecoder.decode("") + cacheLimit + StringDecoder.decode("") +
                                DownloadUtils.bytesToMegabytes(afterDeleteNeedSpace) + StringDecoder.decode(""));

                if (afterDeleteNeedSpace <= 0) {
                    Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                    return false;
                }
            }
            // A cache limit of zero or less skips the check.
            return true;
        }

        // With no free space at all the answer depends only on a second flag equal to 1.
        int allowReserveRetry = settings.getInt(StringDecoder.decode(""), 0);
        return allowReserveRetry == 1;
    }

    /**
     * Only when the default settings flag equals 1; registration runs on the executor and any
     * exception is printed and dropped.
     */
    private void registerNetworkCallback2() {
        DownloadSettings settings = DownloadSettings.getDefault();
        if (settings.getInt(StringDecoder.decode(""), 0) == 1) {
            AppContextHolder.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (context != null) {
                            connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
                            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
                                @Override
                                public void onAvailable(Network network) {
                                    Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                                    // A new network triggers a forced sweep with code 1, bypassing
                                    // the 10-second throttle.
                                    scheduleNetworkCheck(1, true);
                                }
                            });
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Posts a sweep request 2000 ms later, skipping it when nothing is queued or, unless forced,
     * when the last request was under 10 seconds ago.
     */
    private void scheduleNetworkCheck(int currentNetwork, boolean ignoreInterval) {
        if (pendingCount <= 0) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        synchronized (RetryScheduler.this) {
            // E.g. last accepted at 100,000 ms and called at 104,000 without force: 4,000 <
            // 10,000, so it is dropped.
            if (!ignoreInterval && (currentTime - lastScheduleTime < 10_000)) {
                return;
            }
            lastScheduleTime = currentTime;
        }

        Logger.info(StringDecoder.decode(""),
                StringDecoder.decode("") + currentNetwork + StringDecoder.decode("") + ignoreInterval + StringDecoder.decode(""));

        // A forced request replaces any sweep already waiting.
        if (ignoreInterval) {
            handler.removeMessages(0);
        }

        Message msg = Message.obtain();
        msg.what = 0;
        msg.arg1 = currentNetwork;
        msg.arg2 = ignoreInterval ? 1 : 0;
        handler.sendMessageDelayed(msg, 2000);
    }



    /**
     * Sweeps on the executor: no connection means no work, otherwise ready states are collected
     * under the lock and retried after it is released.
     */
    private void retryPendingTasks(final int currentNetwork, final boolean ignoreInterval) {
        AppContextHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (pendingCount <= 0) {
                        return;
                    }

                    int networkType = getNetworkType();
                    if (networkType == 0) {
                        return;
                    }

                    Logger.info(StringDecoder.decode(""),
                            StringDecoder.decode("") + pendingCount);

                    long currentTime = System.currentTimeMillis();
                    ArrayList<RetryState> readyList = new ArrayList<>();

                    synchronized (retryStates) {
                        for (int n = 0; n < retryStates.size(); n++) {
                            RetryState retryState = retryStates.valueAt(n);
                            if (retryState == null)
                                continue;
                            // The trigger code fills the networkType slot and the measured network
                            // type fills the currentNetwork slot.
                            if (retryState.shouldRetryNow(currentTime, currentNetwork, networkType, ignoreInterval)) {
                                if (ignoreInterval) {
                                    // A forced sweep returns the interval of each chosen state to
                                    // its base.
                                    retryState.resetInterval();
                                }
                                readyList.add(retryState);
                            }
                        }
                    }

                    if (readyList.size() > 0) {
                        for (RetryState retryState : readyList) {
                            // Passes false, so these retries do not grow the interval.
                            retryDownload(retryState.downloadId, networkType, false);
                        }
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    // 0: no connection, 1: connected, 2: connected over Wi-Fi
    private int getNetworkType() {
        // Any exception, or a missing or disconnected active network, yields 0.
        try {
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) context.
                        getApplicationContext().getSystemService(StringDecoder.decode(""));
            }

            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                boolean isWifi = netInfo.getType() == ConnectivityManager.TYPE_WIFI;
                return isWifi ? 2 : 1;
            }
        } catch (Exception ignored) {
        }

        return 0;
    }

    /**
     * Any entry that is not an integer makes the whole list null, so no error code matches.
     */
    private int[] parseErrorCodes(String errorCodesStr) {
        if (TextUtils.isEmpty(errorCodesStr)) {
            return null;
        }

        try {
            String[] errorCodesArray = errorCodesStr.split(StringDecoder.decode(""));
            if (errorCodesArray.length <= 0) {
                return null;
            }

            int[] errorCodes = new int[errorCodesArray.length];
            for (int i = 0; i < errorCodesArray.length; i++) {
                errorCodes[i] = Integer.parseInt(errorCodesArray[i]);
            }

            return errorCodes;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Moves timer-driven retries off the main thread, with ignoreInterval true so the interval
     * grows on each attempt.
     */
    public void onRetryTimeout(final int downloadId) {
        AppContextHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    retryDownload(downloadId, getNetworkType(), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            retryPendingTasks(msg.arg1, msg.arg2 == 1);
        } else {
            Logger.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + msg.what);
            onRetryTimeout(msg.what);
        }
        return true;
    }

    /**
     * Only failures whose MIME type equals the non-empty constant enter retry scheduling.
     */
    public void onDownloadError(final DownloadInfo downloadInfo) {
        if (downloadInfo != null &&
                !TextUtils.isEmpty(ManufacturerConstants.RETRY_MIME_TYPE) &&
                ManufacturerConstants.RETRY_MIME_TYPE.equals(downloadInfo.getMimeType())) {
            boolean needWifi = downloadInfo.isOnlyWifi() || downloadInfo.isPauseReserveOnWifi();
            handleFailure(downloadInfo, needWifi, getNetworkType());
        }
    }


    @Override
    public void onForeground() {
        // Foreground and background post unforced sweeps with codes 4 and 3, subject to the
        // throttle.
        scheduleNetworkCheck(4, false);
    }

    @Override
    public void onBackground() {
        scheduleNetworkCheck(3, false);
    }

    public void onForceRetry() {
        // The only public forced trigger, code 2, skips the throttle and replaces a waiting sweep.
        scheduleNetworkCheck(2, true);
    }

    public void onNetworkChanged() {
        scheduleNetworkCheck(5, false);
    }

    public static abstract interface RetryCallback {
        public abstract void onRetry(DownloadInfo downloadInfo, long delayMs, boolean needWifi,
                                     int currentNetwork);
    }

    /**
     * Affects allowRetry only for states created afterwards.
     */
    public static void setListener(RetryCallback retryCallback) {
        listener = retryCallback;
    }

}
