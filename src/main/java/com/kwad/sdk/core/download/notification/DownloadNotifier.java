/*
 * Turns download-task events into system notifications. Each listener callback takes the app's
 * name, icon and sizes from a DownloadTask or from cached DownloadParams and wraps them in a
 * NotificationParams. It then fills a finished-style or progress-style remote view and passes the
 * built Notification to showNotification. That method does not post directly: it queues a message,
 * keyed by notification id, on the shared main-looper NotificationHandler, which throttles
 * repeats, cancels notifications whose task is gone and finally calls notifyNotification.
 * notifyNotification registers the static NotificationReceiver once, so pause and remove
 * broadcasts reach DownloadManager, and decoded bitmaps are shared through a static weak-reference
 * cache.
 */
package com.kwad.sdk.core.download.notification;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.DownloadManager;
import com.kwad.sdk.DownloadNotificationListener;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.provider.ImageCacheService;
import com.kwad.sdk.utils.BaseCallback;
import com.kwad.sdk.utils.ResourceUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class DownloadNotifier implements DownloadNotificationListener {
    /**
     * Maps an absolute file path or a drawable resource name to its decoded bitmap, with both
     * kinds of key in the one map; values are weak, so an entry may hold a cleared reference and
     * is then decoded again on the next lookup.
     */
    public static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();
    /**
     * Single handler on the main looper; every notification from this class passes through it, so
     * posting and the throttle bookkeeping run on one thread.
     */
    public static final Handler handler = new NotificationHandler();
    /**
     * Set lazily by registerReceiver2; non-null means the receiver has already been registered.
     */
    public static NotificationReceiver receiver;

    /**
     * Returns the cached bitmap for the absolute path while it is still reachable and not
     * recycled; otherwise it decodes the file and stores the result, replacing a stale entry. When
     * decodeFile cannot decode the file it yields null, and that null is cached and returned.
     */
    public static Bitmap loadFileBitmap(File file) {
        String absolutePath = file.getAbsolutePath();
        WeakReference<Bitmap> weakReference = bitmapCache.get(absolutePath);
        Bitmap bitmap = weakReference != null ? weakReference.get() : null;
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }
        Bitmap decoded = BitmapFactory.decodeFile(absolutePath);
        bitmapCache.put(absolutePath, new WeakReference<>(decoded));
        return decoded;
    }

    /**
     * Same lookup as loadFileBitmap, but keyed by drawable name and decoded from the SDK resources
     * through ResourceUtils.
     */
    public static Bitmap loadResourceBitmap(Context context, String name) {
        WeakReference<Bitmap> weakReference = bitmapCache.get(name);
        Bitmap bitmap = weakReference != null ? weakReference.get() : null;
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }
        Bitmap decoded = BitmapFactory.decodeResource(ResourceUtils.getResources(context), ResourceUtils.getDrawableId(context, name));
        bitmapCache.put(name, new WeakReference<>(decoded));
        return decoded;
    }

    /**
     * Registers the action receiver before anything is shown. On API 26+ it creates the channel
     * (importance 3, no lights, vibration, sound or badge) before notify, because on those
     * versions a notification is not shown on a channel that does not exist. Any exception is
     * logged and swallowed, so the handler never sees a failed post.
     */
    public static void notifyNotification(int i, Notification notification) {
        registerReceiver2();
        NotificationManager notificationManager = (NotificationManager) ServiceProvider.getContext().getSystemService(StringDecoder.decode(""));
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), 3);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                notificationChannel.setShowBadge(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(i, notification);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    /**
     * Entry point used by NotificationHandler; it only delegates to notifyNotification.
     */
    public static void postNotification(int i, Notification notification) {
        notifyNotification(i, notification);
    }

    /**
     * Registers the receiver once per process on the ServiceProvider context. On API 33+ the
     * overload that takes a flags argument is used, because newer platforms expect an explicit
     * export flag for receivers of app broadcasts.
     */
    public static void registerReceiver2() {
        if (receiver != null) {
            return;
        }
        receiver = new NotificationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(""));
        intentFilter.addAction(StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT >= 33) {
            ServiceProvider.getContext().registerReceiver(receiver, intentFilter, 2);
        } else {
            ServiceProvider.getContext().registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * The icon is tried from the downloaded file first; setViewIconFromFile returns false only
     * when loading throws, and only then is the default resource icon loaded. A file that decodes
     * to null still counts as success, so no fallback happens in that case.
     */
    private void fillNotificationView(Context context, NotificationViewWrapper notificationViewWrapper, NotificationParams notificationParams) {
        notificationViewWrapper.setName(notificationParams.getName());
        File iconFile = notificationParams.getIconFile();
        // Fall back to the bundled default icon when the downloaded icon cannot be used
        if (iconFile == null || !iconFile.exists() || !setViewIconFromFile(notificationViewWrapper, iconFile)) {
            setViewIcon(context, notificationViewWrapper, NotificationParams.getDefaultIconName());
        }
        notificationViewWrapper.setStatus(notificationParams.getStatus());
        notificationViewWrapper.setSize(notificationParams.getTotalSizeText());
        notificationViewWrapper.setInstallText(notificationParams.getInstallText());
    }

    /**
     * Progress counterpart of fillNotificationView with the same icon fallback. The bar max is
     * fixed at 100, so the percentage computed in NotificationParams maps directly onto it, and
     * the control button follows the task's paused flag.
     */
    private void fillProgressView(Context context, ProgressViewWrapper progressView, NotificationParams notificationParams) {
        progressView.setName(notificationParams.getName());
        File iconFile = notificationParams.getIconFile();
        if (iconFile == null || !iconFile.exists() || !setProgressIconFromFile(progressView, iconFile)) {
            setProgressViewIcon(context, progressView, NotificationParams.getDefaultIconName());
        }
        progressView.setStatus(notificationParams.getStatus());
        progressView.setSize(notificationParams.getProgressText());
        progressView.setPercentNum(notificationParams.getPercentText());
        progressView.setProgress(100, notificationParams.getProgress(), false);
        progressView.setControlBtnPaused(notificationParams.isPaused());
    }

    /**
     * Converts bytes to decimal megabytes by dividing by 1000 twice, not 1024, then formats the
     * float with the decoded pattern; for example, 2,500,000 bytes becomes 2.5f before formatting.
     * The lint suppression covers String.format using the default locale.
     */
    @SuppressLint("DefaultLocale")
    public static String formatMegabytes(long bytes) {
        return String.format(StringDecoder.decode(""), Float.valueOf((((float) bytes) / 1000.0f) / 1000.0f));
    }

    /**
     * Alias of formatMegabytes, used for every size text in this class.
     */
    public static String formatSize(long bytes) {
        return formatMegabytes(bytes);
    }

    /**
     * Reuses the DownloadParams stored as the task's tag, so the fields written below change that
     * same shared object. A task without such a tag gets a fresh instance carrying only size, id
     * and path. Returns null only for a null task.
     */
    public static DownloadParams buildDownloadParams(DownloadTask downloadTask) {
        DownloadParams downloadParams;
        if (downloadTask == null) {
            return null;
        }
        Object tag = downloadTask.getTag();
        if (tag instanceof DownloadParams) {
            downloadParams = (DownloadParams) tag;
        } else {
            downloadParams = new DownloadParams();
        }
        downloadParams.mAppSize = downloadTask.getSmallFileTotalBytes();
        downloadParams.mTaskId = downloadTask.getId();
        downloadParams.filePath = downloadTask.getTargetFilePath();
        return downloadParams;
    }

    /**
     * Returns false only when loading or setting the icon throws; the exception is logged and
     * reported, and fillProgressView then falls back to the bundled icon.
     */
    private boolean setProgressIconFromFile(ProgressViewWrapper progressView, File file) {
        try {
            progressView.setIcon(loadFileBitmap(file));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            com.kwad.sdk.service.ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * Loads the resource icon for progress views; fillProgressView ignores its result, so a
     * failure here leaves the view without an icon.
     */
    private boolean setProgressViewIcon(Context context, ProgressViewWrapper progressView, String str) {
        try {
            progressView.setIcon(loadResourceBitmap(context, str));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            com.kwad.sdk.service.ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * Loads the resource icon for finished views; as with the progress variant, a false result is
     * not acted on by the caller.
     */
    private boolean setViewIcon(Context context, NotificationViewWrapper notificationViewWrapper, String str) {
        try {
            notificationViewWrapper.setIcon(loadResourceBitmap(context, str));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            com.kwad.sdk.service.ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * Loads the file icon for finished views; a false result triggers the default-icon fallback in
     * fillNotificationView.
     */
    private boolean setViewIconFromFile(NotificationViewWrapper notificationViewWrapper, File file) {
        try {
            notificationViewWrapper.setIcon(loadFileBitmap(file));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            com.kwad.sdk.service.ExceptionCollector.gatherException(e);
            return false;
        }
    }

    @Override // com.kwad.sdk.DownloadNotificationListener
    public final void cancelNotification(int i) {
        // Does nothing while the SDK context is not yet available.
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        ((NotificationManager) context.getSystemService(StringDecoder.decode(""))).cancel(i);
    }

    @Override // com.kwad.sdk.DownloadNotificationListener
    public final void onApkDownloaded(File file) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        DownloadParams downloadParams = com.kwad.sdk.core.DownloadParamsCache.getInstance().getParams(file.getAbsolutePath());
        com.kwad.sdk.core.DownloadParamsCache.getInstance().removeParams(file.getAbsolutePath());
        if (downloadParams == null) {
            return;
        }
        AdTemplate adTemplate = com.kwad.sdk.core.DownloadParamsCache.getInstance().getAdTemplate(downloadParams.mDownloadid);
        if (adTemplate != null) {
            adTemplate.installFrom = StringDecoder.decode("");
        }
        NotificationParams notificationParams = NotificationParams.ofParams(downloadParams, StringDecoder.decode(""), StringDecoder.decode(""));
        NotificationViewWrapper viewWrapper = NotificationViewWrapper.create(context);
        if (viewWrapper == null) {
            return;
        }
        fillNotificationView(context, viewWrapper, notificationParams);
        showNotification(context, viewWrapper.build(), false, false,
                BaseCallback.getInstallIntent(context, file, downloadParams.mTaskId, downloadParams.requestInstallPermission),
                downloadParams.mTaskId, 1, 2);
    }

    @Override // com.kwad.sdk.DownloadNotificationListener
    public final void onDownloadFinished(DownloadTask downloadTask) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        DownloadParams downloadParams = buildDownloadParams(downloadTask);
        if (downloadParams == null) {
            return;
        }
        NotificationViewWrapper viewWrapper = NotificationViewWrapper.create(context);
        if (viewWrapper == null) {
            return;
        }
        fillNotificationView(context, viewWrapper, NotificationParams.ofTask(downloadTask, StringDecoder.decode(""), StringDecoder.decode("")));
        com.kwad.sdk.core.DownloadParamsCache.getInstance().putParams(downloadTask.getTargetFilePath(), downloadParams);
        com.kwad.sdk.core.DownloadParamsCache.getInstance().putParams(downloadParams.mPkgname, downloadParams);
        PendingIntent pendingIntent = BaseCallback.getInstallIntent(context, new File(downloadTask.getTargetFilePath()), downloadParams.mTaskId, downloadParams.requestInstallPermission);
        showNotification(context, viewWrapper.build(), false, false, pendingIntent, downloadTask.getId(), 1, 1);
    }

    @Override // com.kwad.sdk.DownloadNotificationListener
    public final void onDownloadProgress(DownloadTask downloadTask, boolean force) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        if (downloadTask.isNotificationRemoved()) {
            return;
        }
        ProgressViewWrapper progressView = ProgressViewWrapper.create(context, downloadTask.getId(), downloadTask.downloadEnablePause);
        if (progressView == null) {
            return;
        }
        fillProgressView(context, progressView, NotificationParams.ofTask(downloadTask, StringDecoder.decode(""), null));
        showNotification(context, progressView.build(), false, true, null, downloadTask.getId(), force ? 1 : 0, downloadTask.isCompleted() ? 1 : 0);
    }

    @Override // com.kwad.sdk.DownloadNotificationListener
    public final void onDownloadUpdate(DownloadTask downloadTask) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        if (downloadTask.isNotificationRemoved()) {
            return;
        }
        NotificationParams notificationParams = NotificationParams.ofTask(downloadTask, StringDecoder.decode(downloadTask.getSmallFileSoFarBytes() > 0 && downloadTask.getSmallFileTotalBytes() > 0 ? "" : ""), null);
        ProgressViewWrapper progressView = ProgressViewWrapper.create(context, downloadTask.getId(), downloadTask.downloadEnablePause);
        if (progressView == null) {
            return;
        }
        fillProgressView(context, progressView, notificationParams);
        showNotification(context, progressView.build(), false, true, null, downloadTask.getId(), 1, downloadTask.isCompleted() ? 1 : 0);
    }

    @Override // com.kwad.sdk.DownloadNotificationListener
    public final void onInstallStarted(String str) {
        Context context = ServiceProvider.getContext();
        DownloadParams downloadParams = com.kwad.sdk.core.DownloadParamsCache.getInstance().getParams(str);
        com.kwad.sdk.core.DownloadParamsCache.getInstance().removeParams(str);
        if (context == null || downloadParams == null) {
            return;
        }
        com.kwad.sdk.core.DownloadParamsCache.getInstance().removeParams(downloadParams.filePath);
        NotificationParams notificationParams = NotificationParams.ofParams(downloadParams, StringDecoder.decode(""), StringDecoder.decode(""));
        NotificationViewWrapper viewWrapper = NotificationViewWrapper.create(context);
        if (viewWrapper == null) {
            return;
        }
        fillNotificationView(context, viewWrapper, notificationParams);
        showNotification(context, viewWrapper.build(), false, false,
                BaseCallback.getLaunchIntent(context, downloadParams.mPkgname, downloadParams.mTaskId),
                downloadParams.mTaskId, 1, 2);
    }

    @Override // com.kwad.sdk.DownloadNotificationListener
    public final void prefetchAppIcon(DownloadTask downloadTask) {
        Object tag = downloadTask.getTag();
        if (tag instanceof DownloadParams) {
            String appIcon = ((DownloadParams) tag).mAppIcon;
            if (TextUtils.isEmpty(appIcon)) {
                return;
            }
            File iconFile = ServiceProvider.get(ImageCacheService.class).getCachedFile(appIcon);
            if (iconFile == null || !iconFile.exists()) {
                ServiceProvider.get(ImageCacheService.class).preload(true, appIcon, "", "");
            }
        }
    }

    /**
     * Builds the notification and hands it to the main-thread handler, which posts it.
     * forceUpdate == 1 skips throttling; state == 1 cancels the old notification first,
     * state == 2 keeps the notification even when the download task is gone.
     */
    private void showNotification(Context context, RemoteViews remoteViews, boolean ongoing, boolean withDeleteIntent, @Nullable PendingIntent pendingIntent, int notificationId, int forceUpdate, int state) {
        KsNotificationCompat.Builder builder = new KsNotificationCompat.Builder(context, StringDecoder.decode(""));
        // Low priority, only-alert-once and no auto-cancel keep repeated progress posts quiet and
        // leave the notification in place after a tap.
        builder.setWhen(System.currentTimeMillis()).setOngoing(false).setAutoCancel(false).setOnlyAlertOnce(true)
                .setPriority(-1).setContentIntent(pendingIntent).setSmallIcon(ResourceUtils.getAppIconId(context));
        setCustomStyle(builder, remoteViews);
        // The broadcast carries the notification id as an extra so a receiver can map it back to
        // its download task.
        if (withDeleteIntent) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), notificationId);
            builder.setDeleteIntent(BaseCallback.getBroadcastIntent(context, notificationId, intent));
        }
        // Dropping the messages already queued for this id keeps only the newest notification
        // waiting, so a throttled older update is discarded instead of being posted after this
        // one.
        handler.removeMessages(notificationId);
        // what is the id, arg1 the force flag, arg2 the state and obj the built Notification;
        // handleMessage reads them back in the same positions.
        handler.obtainMessage(notificationId, forceUpdate, state, builder.build()).sendToTarget();
    }

    /**
     * Uses the decorated custom style with the same view for the normal and expanded layouts; if
     * the compat builder throws anything, including a missing-method error, it falls back to
     * setContent with the view alone.
     */
    public static void setCustomStyle(KsNotificationCompat.Builder builder, RemoteViews remoteViews) {
        try {
            builder.setDecoratedCustomStyle().setCustomBigContentView(remoteViews).setCustomContentView(remoteViews);
        } catch (Throwable unused) {
            builder.setContent(remoteViews);
        }
    }

    /**
     * Owns lastUpdateTimes, the time of the last post for each notification id. The map is touched
     * only from handleMessage on the main thread, so it needs no locking.
     */
    public static final class NotificationHandler extends Handler {
        public final SparseArray<Long> lastUpdateTimes;

        public NotificationHandler() {
            super(Looper.getMainLooper());
            this.lastUpdateTimes = new SparseArray<>();
        }

        @Override // android.os.Handler
        public final void handleMessage(Message message) {
            boolean forceUpdate = message.arg1 == 1;
            boolean cancelFirst = message.arg2 == 1;
            boolean keepWithoutTask = message.arg2 == 2;
            Long lastUpdate = this.lastUpdateTimes.get(message.what);
            NotificationManager notificationManager = (NotificationManager) DownloadManager.getInstance().getContext().getSystemService(StringDecoder.decode(""));
            if (notificationManager == null) {
                return;
            }
            // Unless the state is 2, a notification whose task is no longer known to
            // DownloadManager is cancelled and its queued updates are dropped, so stale progress
            // cannot reappear.
            if (DownloadManager.getInstance().getTask(message.what) == null && !keepWithoutTask) {
                removeMessages(message.what);
                notificationManager.cancel(message.what);
                return;
            }
            // Updates of the same notification come at most every 110 ms; later ones are delayed
            if (!forceUpdate && lastUpdate != null && System.currentTimeMillis() - lastUpdate.longValue() < 110) {
                // Re-queues a copy, because the original is recycled after dispatch, for the
                // remaining time; e.g. last post at t=1000 and now 1040 gives 1000+110-1040 = 70
                // ms. The copy keeps what, arg1, arg2 and obj, so it goes through this same check
                // again.
                sendMessageDelayed(Message.obtain(message), (lastUpdate.longValue() + 110) - System.currentTimeMillis());
                return;
            }
            // State 1 removes the existing notification before the new one is posted under the
            // same id.
            if (cancelFirst) {
                notificationManager.cancel(message.what);
            }
            DownloadNotifier.postNotification(message.what, (Notification) message.obj);
            // The time is recorded after every post, even one that notifyNotification logged and
            // swallowed.
            this.lastUpdateTimes.put(message.what, Long.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * Value holder filled by one of two factories and read by the fill methods; getName turns a
     * missing name into an empty string, while the other getters may return null.
     */
    public static final class NotificationParams {
        public static String defaultIconName = StringDecoder.decode("");
        public String installText;
        public String progressText;
        public String status;
        public String totalSizeText;
        public int progress;
        public String name;
        public File iconFile = null;
        public boolean paused = false;

        public static String getDefaultIconName() {
            return defaultIconName;
        }

        /**
         * Builds the finished-style data from cached DownloadParams: the icon is set only when the
         * image cache already holds the file, the size comes from mAppSize, and the progress
         * fields keep their defaults.
         */
        public static NotificationParams fromParams(DownloadParams downloadParams, String str, String str2) {
            NotificationParams notificationParams = new NotificationParams();
            notificationParams.name = downloadParams.mAppName;
            if (!TextUtils.isEmpty(downloadParams.mAppIcon)) {
                File iconFile = ServiceProvider.get(ImageCacheService.class).getCachedFile(downloadParams.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    notificationParams.iconFile = iconFile;
                }
            }
            notificationParams.status = str;
            notificationParams.totalSizeText = DownloadNotifier.formatSize(downloadParams.mAppSize);
            notificationParams.installText = str2;
            return notificationParams;
        }

        /**
         * Name and icon come from the task's DownloadParams tag when there is one; otherwise the
         * name stays null and shows as empty. The progress text is the so-far and total sizes from
         * formatSize, joined by the decoded separator.
         */
        public static NotificationParams fromTask(DownloadTask downloadTask, String str, String str2) {
            NotificationParams notificationParams = new NotificationParams();
            Object tag = downloadTask.getTag();
            if (tag instanceof DownloadParams) {
                DownloadParams downloadParams = (DownloadParams) tag;
                File iconFile = ServiceProvider.get(ImageCacheService.class).getCachedFile(downloadParams.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    notificationParams.iconFile = iconFile;
                }
                notificationParams.name = downloadParams.mAppName;
            }
            notificationParams.paused = downloadTask.isPaused();
            notificationParams.status = str;
            notificationParams.installText = str2;
            StringBuilder sb = new StringBuilder();
            sb.append(DownloadNotifier.formatSize(downloadTask.getSmallFileSoFarBytes()));
            sb.append(StringDecoder.decode(""));
            sb.append(DownloadNotifier.formatSize(downloadTask.getSmallFileTotalBytes()));
            notificationParams.progressText = sb.toString();
            notificationParams.totalSizeText = DownloadNotifier.formatSize(downloadTask.getSmallFileTotalBytes());
            // Integer percent of bytes done, truncated; e.g. 1,500,000 of 4,000,000 bytes gives
            // 37.5, cast to 37.
            notificationParams.progress = (int) ((downloadTask.getSmallFileSoFarBytes() * 100.0f) / ((float) downloadTask.getSmallFileTotalBytes()));
            return notificationParams;
        }

        /**
         * Thin aliases used by the listener callbacks in place of fromParams and fromTask.
         */
        public static NotificationParams ofParams(DownloadParams downloadParams, String str, String str2) {
            return fromParams(downloadParams, str, str2);
        }

        public static NotificationParams ofTask(DownloadTask downloadTask, String str, String str2) {
            return fromTask(downloadTask, str, str2);
        }

        public final File getIconFile() {
            return this.iconFile;
        }

        public final String getInstallText() {
            return this.installText;
        }

        public final String getName() {
            String str = this.name;
            return str == null ? "" : str;
        }

        public final String getPercentText() {
            // Decoded prefix followed by the integer progress value.
            return StringBuilderUtil.appendAndToString(new StringBuilder(StringDecoder.decode("")), this.progress, "");
        }

        public final int getProgress() {
            return this.progress;
        }

        public final String getProgressText() {
            return this.progressText;
        }

        public final String getStatus() {
            return this.status;
        }

        public final String getTotalSizeText() {
            return this.totalSizeText;
        }

        public final boolean isPaused() {
            return this.paused;
        }
    }

    /**
     * Handles the two actions registered in registerReceiver2: one pauses the task, the other
     * marks its notification as removed, so onDownloadProgress and onDownloadUpdate stop posting
     * it.
     */
    public static final class NotificationReceiver extends BroadcastReceiver {
        public static void handlePauseAction(@NonNull Intent intent) {
            DownloadTask downloadTask = getTaskFromIntent(intent);
            if (downloadTask == null) {
                return;
            }
            DownloadManager.getInstance().pauseTask(downloadTask.getId());
        }

        public static void handleRemoveAction(@NonNull Intent intent) {
            DownloadTask downloadTask = getTaskFromIntent(intent);
            if (downloadTask == null) {
                return;
            }
            downloadTask.setNotificationRemoved(true);
        }

        @Nullable
        public static DownloadTask getTaskFromIntent(Intent intent) {
            int i = intent.getExtras().getInt(StringDecoder.decode(""), 0);
            if (i != 0) {
                return DownloadManager.getInstance().getTask(i);
            }
            return null;
        }

        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            // Broadcasts without extras are ignored, which also keeps getTaskFromIntent from
            // reading a null bundle.
            if (intent == null || intent.getExtras() == null) {
                return;
            }
            String action = intent.getAction();
            if (StringDecoder.decode("").equals(action)) {
                handlePauseAction(intent);
            } else if (StringDecoder.decode("").equals(action)) {
                handleRemoveAction(intent);
            }
        }
    }
}
