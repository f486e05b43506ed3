/*
 * Carries a plugin task from download to installed and reports each change through the task
 * storage's callbacks. update announces the download stage, drops a finished task's stored file,
 * checks for cancellation and free space, then either copies a bundled asset named by the checksum
 * or, for a remote plugin, reuses a local file whose MD5 equals getPluginName() or hands the file
 * to the update listener. State 0 marks a cancel, 1 a failure, 3 an asset install and 4 a remote
 * install. A non-preload install needs setUpdateListener first, or performInstall fails with code
 * 2008.
 */
package com.kwad.library.solder.lib;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.plugin.PluginUpdater;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.Md5Utils;

import java.io.File;

/**
 * 安装器。
 * 检查-下载-安装。
 */
public final class PluginInstaller implements PluginUpdater {
    /**
     * Application context taken in the constructor, so the installer does not hold a shorter-lived
     * context; used to read assets.
     */
    public final Context mContext;
    public UpdateListener updateListener;

    public PluginInstaller(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Sets state 1 and records the error before calling onError, so the callback already sees the
     * failed state and its error.
     */
    public static void failUpdate(PluginTask task, PluginError.UpdateError error) {
        new StringBuilder(StringDecoder.decode("")).append(task.getState());
        task.setState(1);
        task.setError(error);
        task.getStorage().getCallbacks().onError(task, error);
    }

    /**
     * The install work itself is the listener's onFileDownloaded; this method times that call in
     * milliseconds and logs it, and a missing listener throws code 2008.
     */
    private void performInstall(PluginTask task, File file) throws PluginError.UpdateError {
        long startTime = System.currentTimeMillis();
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + task.getPluginId());
        if (updateListener == null) {
            throw new PluginError.UpdateError(StringDecoder.decode(""), 2008);
        }
        updateListener.onFileDownloaded(task, file);
        long duration = System.currentTimeMillis() - startTime;
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + task.getPluginId() + StringDecoder.decode("") + duration);
    }

    public static void notifyDownloaded(PluginTask task) {
        new StringBuilder(StringDecoder.decode("")).append(task.getState());
        task.getStorage().getCallbacks().onDownloaded(task);
    }

    /**
     * State returns to 0 before onCancel runs.
     */
    public static void notifyCanceled(PluginTask task) {
        new StringBuilder(StringDecoder.decode("")).append(task.getState());
        task.setState(0);
        task.getStorage().getCallbacks().onCancel(task);
    }

    public static void notifyInstalled(PluginTask task) {
        new StringBuilder(StringDecoder.decode("")).append(task.getState());
        task.getStorage().getCallbacks().onInstalled(task);
    }

    /**
     * Returns this so the call can be chained.
     */
    @Override
    public final PluginUpdater setUpdateListener(UpdateListener listener) {
        this.updateListener = listener;
        return this;
    }

    @Override
    public final boolean update(@NonNull PluginTask task) {
        new StringBuilder(StringDecoder.decode("")).append(task.getPluginId());
        task.appendLog(StringDecoder.decode(""));

        // onDownloaded fires at the start of every update, before any check, including for tasks
        // that later cancel or fail.
        notifyDownloaded(task);

        // For a task already done, its stored file is removed before installing again.
        if (task.isDone()) {
            task.getStorage().getStorage().removeFile(task.getPluginId());
        }

        // Cancellation is checked here and again after the local file is created, the two points
        // before slow work begins.
        if (task.isCanceled()) {
            // 被取消更新，不再继续安装
            notifyCanceled(task);
            return false;
        }

        // 检查空间
        try {
            // Any Throwable from the free-space check, not just IOException, ends the update with
            // code 2005.
            task.getStorage().getStorage().checkFreeSpace();
        } catch (Throwable t) {
            PluginLog.e(StringDecoder.decode(""), t);
            failUpdate(task, new PluginError.UpdateError(t, 2005));
            return false;
        }

        if (task.isPreload()) {
            // preload 机制
            File localFile;
            try {
                // Preloaded plugins are keyed by checksum: it names both the storage file and the
                // asset copied into it.
                localFile = task.getStorage().getStorage().createFile(task.getChecksum(), false);
            } catch (Throwable t) {
                new StringBuilder(StringDecoder.decode("")).append(t.getLocalizedMessage());
                failUpdate(task, new PluginError.UpdateError(t, 2003));
                return false;
            }
            if (task.isCanceled()) {
                // 被取消更新，不再继续安装
                notifyCanceled(task);
                return false;
            }
            try {
                FileUtils.copyAssets(mContext, task.getChecksum(), localFile);
                // 安装成功
                task.setPrimaryUrl(localFile.getAbsolutePath());
                task.setState(3);
                notifyInstalled(task);
            } catch (Throwable t) {
                PluginLog.e(StringDecoder.decode(""), t);
                // A copy failure reports code 2004 and then continues to the shared return at the
                // end.
                failUpdate(task, new PluginError.UpdateError(t, 2004));
            }
        } else {
            new StringBuilder(StringDecoder.decode(""))
                    .append(task.getPluginId()).append(StringDecoder.decode("")).append(task.getDownloadUrl());
            File localFile;
            try {
                // Remote plugins are keyed by download URL, with the config deciding whether the
                // file name is kept.
                localFile = task.getStorage().getStorage().createFile(task.getDownloadUrl(), task.getStorage().getConfig().isKeepFileName());
            } catch (Throwable t) {
                PluginLog.e(StringDecoder.decode(""),
                        StringDecoder.decode("") + t.getLocalizedMessage());
                failUpdate(task, new PluginError.UpdateError(t, 2003));
                return false;
            }

            // An existing file whose MD5 equals getPluginName() is installed at once with state 4
            // and the listener is not called; a null name always takes the listener path.
            if (task.getPluginName() != null
                    && localFile.exists()
                    && TextUtils.equals(Md5Utils.getFileMd5(localFile), task.getPluginName())) {
                // 文件已存在
                task.setPrimaryUrl(localFile.getAbsolutePath());
                task.setState(4);
                notifyInstalled(task);
                return true;
            }

            try {
                if (false) {
                    throw (PluginError.CancelError) null;
                }
                performInstall(task, localFile);
                // 安装成功
                task.setPrimaryUrl(localFile.getAbsolutePath());
                task.setState(4);
                notifyInstalled(task);
            } catch (PluginError.UpdateError e) {
                PluginLog.e(StringDecoder.decode(""),
                        StringDecoder.decode("") + e.getLocalizedMessage());
                task.setError(e);
                failUpdate(task, e);
                return false;
            } catch (PluginError.CancelError e) {
                // canceled
                notifyCanceled(task);
                return false;
            }
        }
        return true;
    }
}
