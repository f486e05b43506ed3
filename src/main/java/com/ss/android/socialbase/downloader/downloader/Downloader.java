/*
 * Fronts the downloads of one process. It reads them from the download cache in the shared context
 * holder and sends start and stop requests, as tasks, to the download service handler found there.
 * Every lookup by url, path, mime type or status walks the full list from getAllDownloadInfos, so
 * each one costs a pass over every stored download. Tasks given to addTask stay in a map by id,
 * guarded by this object's lock, until cancel or clearDownloadData drops them. When the cache or
 * the handler is missing, reads give null, zero or empty lists, and commands do nothing.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.appdownloader.listener.DownloadInitListener;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationEventListener;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the downloader: looks up downloads in the download cache.
 */
public class Downloader {

    /**
     * Created once by getInstance; it is volatile so that a thread seeing it non-null also sees
     * the finished object.
     */
    public static volatile Downloader instance;

    public File globalSaveDir;
    public File globalSaveTempDir;
    public ReserveWifiStatusListener reserveWifiStatusListener;
    /** The tasks handed to the downloader, by download id: the host's hooks of each stay reachable after it ran. */
    public final SparseArray<DownloadTask> tasks = new SparseArray<>();
    /** The host's settings of the downloader (notification click, completed-download handlers). */
    public static volatile DownloaderBuilder builder;
    public final List<DownloadInitListener> cacheSyncListeners = new ArrayList<>();

    /**
     * Double-checked: the unlocked test skips the lock once the instance exists, and the second
     * test inside the lock stops two first callers from both creating one. Only the first call
     * stores its context; later contexts are not kept.
     */
    public static Downloader getInstance(Context context) {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    AppContextHolder.setContext(context);
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    /**
     * The cache is fetched from the holder on each call, so a cache bound later is picked up; with
     * no cache bound the result is null.
     */
    public DownloadInfo getDownloadInfo(int id) {
        DownloadCache cache = AppContextHolder.getDownloadCache();
        return cache == null ? null : cache.getDownloadInfo(id);
    }

    /** The folder downloads are saved to when they name none; null when the host set none. */
    public File getGlobalSaveDir() {
        return globalSaveDir;
    }

    public File getGlobalSaveTempDir() {
        return globalSaveTempDir;
    }

    public ReserveWifiStatusListener getReserveWifiStatusListener() {
        return reserveWifiStatusListener;
    }

    /** Starts download {@code id} again: hands a task for it to the download service. */
    public void restart(int id) {
        DownloadInfo info = getDownloadInfo(id);
        DownloadServiceHandler handler = AppContextHolder.getDownloadServiceHandler();
        // A fresh task is built over the stored info each time; an unknown id or a missing handler
        // makes this do nothing.
        if (info != null && handler != null) {
            handler.onTaskAdded(new DownloadTask(info));
        }
    }

    /** Status of download {@code id}; 0 when it is not known. */
    public int getStatus(int id) {
        DownloadInfo info = getDownloadInfo(id);
        return info == null ? 0 : info.getStatus();
    }

    public boolean isDownloading(int id) {
        return DownloadStatus.isDownloading(getStatus(id));
    }

    public List<DownloadInfo> getAllDownloadInfos() {
        DownloadCache cache = AppContextHolder.getDownloadCache();
        List<DownloadInfo> infos = cache == null ? null : cache.getAllDownloadInfos();
        // Never returns null: a missing cache or a null answer becomes a new empty list, so the
        // loops below need no null check on the list itself.
        return infos == null ? new ArrayList<DownloadInfo>() : infos;
    }

    /** Restarts the failed downloads (-1) of the given mime types. */
    public void restartAllFailedDownloadTasks(List<String> mimeTypes) {
        // mimeTypes must not be null; a download whose mime type is null matches only when the
        // list holds null.
        for (DownloadInfo info : getAllDownloadInfos()) {
            if (info != null && info.getStatus() == -1 && mimeTypes.contains(info.getMimeType())) {
                restart(info.getId());
            }
        }
    }

    /** Restarts the downloads of the given mime types that were paused to wait for Wi-Fi. */
    public void restartAllPauseReserveOnWifiDownloadTasks(List<String> mimeTypes) {
        for (DownloadInfo info : getAllDownloadInfos()) {
            if (info != null && info.statusInPause() && info.isPauseReserveOnWifi() && mimeTypes.contains(info.getMimeType())) {
                restart(info.getId());
            }
        }
    }

    /** Takes every running download's task back from the download service. */
    public void pauseAll() {
        DownloadServiceHandler handler = AppContextHolder.getDownloadServiceHandler();
        if (handler == null) {
            return;
        }
        for (DownloadInfo info : getAllDownloadInfos()) {
            if (info != null && DownloadStatus.isDownloading(info.getStatus())) {
                // Each running download gets a fresh task over its info; the service gets this new
                // object, not one kept in tasks.
                handler.onTaskRemoved(new DownloadTask(info));
            }
        }
    }

    /** Every download of {@code url}. */
    public List<DownloadInfo> getDownloadInfoList(String url) {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : getAllDownloadInfos()) {
            // A null url matches nothing, so the result is then empty rather than a list of the
            // downloads with no url.
            if (info != null && url != null && url.equals(info.getUrl())) {
                list.add(info);
            }
        }
        return list;
    }

    /** The download of {@code url} saved under {@code savePath}; null when there is none. */
    public DownloadInfo getDownloadInfo(String url, String savePath) {
        // Returns the first match in cache order, and a null savePath matches nothing. Example:
        // two downloads of one url saved to a.apk and b.apk, asked for b.apk, return the second.
        for (DownloadInfo info : getDownloadInfoList(url)) {
            if (savePath != null && savePath.equals(info.getSavePath())) {
                return info;
            }
        }
        return null;
    }

    /** Downloads of {@code mimeType} not yet finished (status other than -3). */
    public List<DownloadInfo> getUnCompletedDownloadInfosWithMimeType(String mimeType) {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : getAllDownloadInfos()) {
            // TextUtils.equals treats two nulls as equal, so a null mimeType lists the unfinished
            // downloads that have no mime type.
            if (info != null && info.getStatus() != -3 && TextUtils.equals(mimeType, info.getMimeType())) {
                list.add(info);
            }
        }
        return list;
    }

    /** Downloads of {@code mimeType} now running. */
    public List<DownloadInfo> getDownloadingDownloadInfosWithMimeType(String mimeType) {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : getAllDownloadInfos()) {
            if (info != null && DownloadStatus.isDownloading(info.getStatus()) && TextUtils.equals(mimeType, info.getMimeType())) {
                list.add(info);
            }
        }
        return list;
    }

    /** Downloads of {@code mimeType} that finished (status -3). */
    public List<DownloadInfo> getSuccessedDownloadInfosWithMimeType(String mimeType) {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : getAllDownloadInfos()) {
            if (info != null && info.getStatus() == -3 && TextUtils.equals(mimeType, info.getMimeType())) {
                list.add(info);
            }
        }
        return list;
    }

    /** Takes download {@code id}'s task back from the download service. */
    public void pause(int id) {
        DownloadInfo info = getDownloadInfo(id);
        DownloadServiceHandler handler = AppContextHolder.getDownloadServiceHandler();
        if (info != null && handler != null) {
            handler.onTaskRemoved(new DownloadTask(info));
        }
    }

    /** Hands download {@code id}'s task to the download service again; it goes on from its stored progress. */
    public void resume(int id) {
        restart(id);
    }

    public void setDefaultSavePath(String path) {
        // A null path clears the folder; the temp folder is left as it is.
        globalSaveDir = path == null ? null : new File(path);
    }

    public void setReserveWifiStatusListener(ReserveWifiStatusListener listener) {
        reserveWifiStatusListener = listener;
    }

    public synchronized void addTask(DownloadTask task) {
        // Keyed by the task's download id, so a second task with the same id replaces the first.
        tasks.put(task.getDownloadId(), task);
    }

    public synchronized DownloadTask getTask(int id) {
        return tasks.get(id);
    }

    /** The host's notification hook of download {@code id}; null when its task gave none. */
    public DownloadNotificationEventListener getDownloadNotificationEventListener(int id) {
        DownloadTask task = getTask(id);
        // The task is read under the lock through getTask; its field is read after the lock is
        // released.
        return task == null ? null : task.notificationEventListener;
    }

    /** The host's file-uri provider of download {@code id}; null when its task gave none. */
    public IDownloadFileUriProvider getDownloadFileUriProvider(int id) {
        DownloadTask task = getTask(id);
        return task == null ? null : task.fileUriProvider;
    }

    /** Stops download {@code id} and forgets it: its task, its stored info and its files. */
    public void cancel(int id) {
        cancel(id, true);
    }

    /** Stops download {@code id} and forgets its task and stored info; its files go too when {@code deleteFiles}. */
    public void cancel(int id, boolean deleteFiles) {
        // The info is fetched before clearDownloadData removes it from the cache, because the file
        // cleanup below still needs it. pause runs first so the service gives up the task before
        // its data is dropped.
        DownloadInfo info = getDownloadInfo(id);
        pause(id);
        clearDownloadData(id);
        if (deleteFiles) {
            DownloadUtils.cleanDownloadFiles(info);
        }
    }

    /** Forgets download {@code id}: its task and its stored info. */
    public void clearDownloadData(int id) {
        // Only the task map needs this object's lock; the cache is updated outside it.
        synchronized (this) {
            tasks.remove(id);
        }
        DownloadCache cache = AppContextHolder.getDownloadCache();
        if (cache != null) {
            cache.removeInfo(id);
        }
    }

    /** Keeps the host's settings of the downloader; with {@code cover} they replace those kept before. */
    public static void initOrCover(DownloaderBuilder downloaderBuilder, boolean cover) {
        // Without cover the first builder stays and later ones are dropped; with cover the newest
        // wins. Example: initOrCover(a, false) then initOrCover(b, false) keeps a, then
        // initOrCover(c, true) keeps c.
        if (builder == null || cover) {
            builder = downloaderBuilder;
        }
    }

    /** Keeps a listener told when the download cache is loaded. */
    public void registerDownloadCacheSyncListener(DownloadInitListener listener) {
        // Locked on the list itself; null listeners and listeners already kept are skipped, so
        // none is kept twice.
        synchronized (cacheSyncListeners) {
            if (listener != null && !cacheSyncListeners.contains(listener)) {
                cacheSyncListeners.add(listener);
            }
        }
    }

    /** The download service runs in the foreground. */
    public boolean isDownloadServiceForeground(int id) {
        // The id plays no part: the answer concerns the one service, and is false when no handler
        // is set.
        DownloadServiceHandler handler = AppContextHolder.getDownloadServiceHandler();
        return handler != null && handler.isForeground();
    }

    /** Drops the listener on the main thread of download {@code id}'s task. */
    public synchronized void removeTaskMainListener(int id) {
        DownloadTask task = getTask(id);
        if (task != null) {
            task.mainThreadListener(null);
        }
    }

    public void setMainThreadListener(int id, IDownloadListener listener) {
        setMainThreadListener(id, listener, false);
    }

    /** Sets the listener on the main thread of download {@code id}'s task; with {@code addToSameTask} the task's info keeps further listeners too. */
    public synchronized void setMainThreadListener(int id, IDownloadListener listener, boolean addToSameTask) {
        DownloadTask task = getTask(id);
        if (task != null) {
            task.mainThreadListener(listener);
            // The flag goes on the download's info, not on the task; without a task for the id
            // nothing changes.
            if (addToSameTask && task.getDownloadInfo() != null) {
                task.getDownloadInfo().addListenerToSameTask = true;
            }
        }
    }
}
