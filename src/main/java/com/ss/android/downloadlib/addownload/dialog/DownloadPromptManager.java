/*
 * Decides whether to show a one-time install-guide dialog for a finished ad download, and keeps
 * the download records it can choose from. saveDownloadItem keeps one record per creativeId in an
 * in-memory list and hands the whole list to DownloadRepository. showDialogIfNeeded takes the
 * newest qualifying finished download from findLatestDownloadInfo, compares it with the newest
 * usable saved record, and prompts for whichever file is newer. A successful showPrompt clears the
 * list and its stored copy, resets the start time and sets mDialogShown, so later calls return
 * false for the life of the instance. pendingPackageName holds the package of the last shown
 * dialog until a dialog button or cancel clears it.
 */
package com.ss.android.downloadlib.addownload.dialog;

import app.widget.core.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.ss.android.download.api.model.AlertDialogInfo.AlertBuilder;
import com.ss.android.download.api.model.AlertDialogInfo.DialogActionListener;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.AppDownloadManager;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.cache.DownloadRecord;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.exception.ExceptionLogger;
import com.ss.android.downloadlib.jump.DownloadLogger;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class DownloadPromptManager {

    public static final String LOG_TAG = "";

    /**
     * Records are kept in insertion order, newest last, which is why showDialogForInfo walks the
     * list backward; copy-on-write iterators work on a snapshot, so adds and replacements during a
     * walk do not disturb it.
     */
    @NonNull
    public CopyOnWriteArrayList<DownloadRecord> mDownloadList;

    /**
     * Created on the first getInstance call.
     */
    public static DownloadPromptManager sInstance;

    /**
     * Set only by showPrompt after a dialog is handed to the UI factory, and nothing in this class
     * resets it, so each instance prompts at most once.
     */
    public boolean mDialogShown = false;

    /**
     * Package name, taken from a record's url field, of the last prompted download; the dialog
     * listeners reset it to an empty string.
     */
    public String pendingPackageName;

    /**
     * 广告下载成功后引导弹框
     */
    @MainThread
    public boolean showDialogIfNeeded(Activity activity, boolean isFromBackPress, Callback2 callback2) {
        // A setting equal to 1 turns the prompt off entirely.
        if (DownloadContext.getSettings().optInt(StringDecoder.decode("")) == 1) {
            return false;
        }

        if (mDialogShown) {
            return false;
        }
        // findLatestDownloadInfo may return null, and showDialogForInfo then chooses from the
        // saved list alone.
        return showDialogForInfo(activity, findLatestDownloadInfo(activity), isFromBackPress, callback2);
    }

    /**
     * Returns true only if a dialog was shown; any exception is printed and yields false. Only the
     * first saved record that is non-null, not yet installed and whose file exists takes part in
     * the comparison, and if every record is skipped nothing is shown, even when current is set.
     */
    private boolean showDialogForInfo(Activity activity, DownloadInfo current, boolean isFromBackPress, Callback2 callback2) {

        try {
            if (current == null && mDownloadList.isEmpty()) {
                return false;
            }

            if (activity == null || activity.isFinishing()) {
                return false;
            }

            // The record built from current uses creativeId 0 and groupId 0, puts the package name
            // in url and the file path in extra, and leaves mimeType null.
            if (current != null && mDownloadList.isEmpty()) {
                return showPrompt(activity, new DownloadRecord(current.getId(), 0, 0, current.getPackageName(), current.getTitle(), null, current.getTargetFilePath()), isFromBackPress, callback2);
            }

            // Stays 0 when current is null; File.lastModified also returns 0 for a missing file,
            // so any usable record then wins the comparison below.
            long fileModified = 0;
            if (current != null) {
                fileModified = new File(current.getTargetFilePath()).lastModified();
            }

            boolean success = false;

            // 从最近记录的任务开始查找，文件比 current 旧时改为展示 current
            for (ListIterator<DownloadRecord> it = mDownloadList.listIterator(mDownloadList.size()); it.hasPrevious(); ) {
                DownloadRecord task = it.previous();
                if (task == null) {
                    continue;
                }
                if (IntentUtils.isInstalledApp(DownloadContext.getContext(), task.url)) {
                    continue;
                }
                if (!IntentUtils.isFileExists(task.extra)) {
                    continue;
                }

                long taskFileTime = new File(task.extra).lastModified();
                // Ties go to the saved record. For example, with a record file at 1000 and current
                // at 900 the record is shown, while with current at 1200 current is shown. The
                // else branch needs fileModified above 0, so current is non-null there.
                if (taskFileTime >= fileModified) {
                    success = showPrompt(activity, task, isFromBackPress, callback2);
                    break;
                } else {
                    success = showPrompt(activity, new DownloadRecord(current.getId(), 0, 0, current.getPackageName(), current.getTitle(), null, current.getTargetFilePath()), isFromBackPress, callback2);
                    break;
                }
            }
            DownloadLogger.log(LOG_TAG, StringDecoder.decode("") + success, null);
            return success;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * The list starts as whatever the repository's load returns; saveDownloadItem later writes it
     * back and showPrompt clears it.
     */
    public DownloadPromptManager() {
        mRepository = new DownloadRepository();
        mDownloadList = mRepository.load(StringDecoder.decode(""), StringDecoder.decode(""));
    }


    /**
     * Runs only when a setting equals 1, the info is not yet auto-paused, new-activity mode is on
     * and the SDK level is below 34. Setting the auto-paused flag before starting the activity
     * stops a repeat call from starting it twice.
     */
    public void openDelegateActivity(AdDownloadInfo adInfo2) {
        if (DownloadContext.getSettings().optInt(StringDecoder.decode(""), 0) != 1)
            return;

        if (!adInfo2.isAutoPaused() && adInfo2.isNewActivityEnabled() && (Build.VERSION.SDK_INT < 34)) {
            adInfo2.setAutoPaused(true);
            TTDelegateActivity.startAdAction(adInfo2);
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null argument matches a null
     * pendingPackageName.
     */
    public boolean isPendingPackage(String packageName) {
        return TextUtils.equals(pendingPackageName, packageName);
    }

    /**
     * A null or empty argument clears the field unconditionally, which is why the dialog listeners
     * pass an empty string.
     */
    public void clearPendingPackage(String packageName) {
        if(TextUtils.isEmpty(packageName) || TextUtils.equals(pendingPackageName,packageName)) {
            pendingPackageName = "";
        }
    }

    public interface Callback2 {
        void onAction();
    }

    // 弹框
    private boolean showDialog(Context context, DownloadRecord task, Callback2 callback2, boolean isFromBackPress) {
        final AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoById(task.creativeId);
        if (adInfo == null) {
            ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
            return false;
        }
        // The message inserts task.name, or a fallback string when the name is empty; the icon is
        // read from the file at task.extra.
        DownloadContext.getUiFactory().showAlertDialog(new AlertBuilder(context)
                .setTitle(StringDecoder.decode(isFromBackPress ? "" : ""))
                .setMessage(String.format(StringDecoder.decode(""), TextUtils.isEmpty(task.name) ? StringDecoder.decode(""):task.name))
                .setPositiveText(StringDecoder.decode(""))
                .setNegativeText(isFromBackPress ? StringDecoder.decode(""):String.format(StringDecoder.decode(""),context.getResources().getString(context.getApplicationContext().getApplicationInfo().labelRes)))
                .setCancelable(false)
                .setIcon(IntentUtils.getApkIcon(context, task.extra))
                .setListener(new DialogActionListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        // Positive button: reports the click, checks the download's status and
                        // dismisses; it leaves pendingPackageName set.
                        AdEventReporter.getInstance().sendLabelOnlyEvent(StringDecoder.decode(""), adInfo);
                        AppDownloadController.checkDownloadStatus(context, (int) task.adId);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        // Negative button: reports the click, runs the caller's callback if one
                        // was given, clears the pending package and dismisses.
                        AdEventReporter.getInstance().sendLabelOnlyEvent(StringDecoder.decode(""), adInfo);
                        if (callback2 != null) {
                            callback2.onAction();
                        }
                        clearPendingPackage("");
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        clearPendingPackage("");
                    }
                }).setType(1).build());
        AdEventReporter.getInstance().sendLabelOnlyEvent(StringDecoder.decode(""), adInfo);
        pendingPackageName = task.url;
        return true;
    }

    // 查询最新的下载完成消息
    public DownloadInfo findLatestDownloadInfo(Context context) {
        DownloadInfo result = null;
        try {
            // showPrompt calls resetStartTime after each prompt, and files modified before this
            // time are skipped below.
            long dialogClosedTimestamp = AppDownloadManager.getInstance(context).getStartTime();

            if (DownloadContext.getSettings().optInt(StringDecoder.decode(""), 0) == 0) {
                return null;
            }

            List<DownloadInfo> downloadInfoList = Downloader.getInstance(context).getSuccessedDownloadInfosWithMimeType(StringDecoder.decode(""));
            if (downloadInfoList == null || downloadInfoList.isEmpty()) {
                return null;
            }
            long latestModifiedTime = 0;

            for (DownloadInfo info : downloadInfoList) {
                if (info == null) {
                    continue;
                }
                if (IntentUtils.isInstalledApp(context, info.getPackageName())) {
                    continue;
                }
                if (!IntentUtils.isFileExists(info.getTargetFilePath())) {
                    continue;
                }

                long currentModifiedTime = new File(info.getTargetFilePath()).lastModified();
                if (currentModifiedTime < dialogClosedTimestamp) {
                    continue;
                }
                if (info.getExtra() == null) {
                    continue;
                }

                try {
                    JSONObject jsonObject = new JSONObject(info.getExtra());
                    // The record with the greatest modified time wins, and on equal times the
                    // earlier entry in list order is kept; for example, files at 500, 800 and 700
                    // leave the 800 one. Extra that is not valid JSON is printed and that entry is
                    // skipped.
                    if (jsonObject.has(StringDecoder.decode("")) && (latestModifiedTime == 0 || currentModifiedTime > latestModifiedTime)) {
                        latestModifiedTime = currentModifiedTime;
                        result = info;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }

    public DownloadRepository mRepository;

    // 记录其中一个下载完成的消息
    public void saveDownloadItem(long id, long creativeId, long groupId, String url, String name, String mimeType, String extra) {

        boolean exist = false;
        for (int i = 0; i < mDownloadList.size(); i++) {
            DownloadRecord info = mDownloadList.get(i);
            if (info != null && info.creativeId == creativeId) {
                mDownloadList.set(i, new DownloadRecord(id, creativeId, groupId, url, name, mimeType, extra));
                exist = true;
                break;
            }
        }

        if (!exist) {
            mDownloadList.add(new DownloadRecord(id, creativeId, groupId, url, name, mimeType, extra));
        }

        mRepository.save(StringDecoder.decode(""), StringDecoder.decode(""), mDownloadList);
    }

    /**
     * Returns the same instance on every later call.
     */
    public static DownloadPromptManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadPromptManager();
        }
        return sInstance;
    }

    /**
     * The list, its stored copy and the start time are reset only after a dialog was actually
     * shown; on failure the records stay so a later call can try again.
     */
    public boolean showPrompt(Context context, DownloadRecord task, boolean isFromBackPress,Callback2 callback2) {
        if (!showDialog(context, task, callback2, isFromBackPress)) {
            return false;
        }
        mDownloadList.clear();
        mDialogShown = true;
        AppDownloadManager.getInstance(context).resetStartTime();
        mRepository.clear(StringDecoder.decode(""), StringDecoder.decode(""));
        DownloadLogger.log(LOG_TAG, StringDecoder.decode(""), null);
        return true;
    }
}
