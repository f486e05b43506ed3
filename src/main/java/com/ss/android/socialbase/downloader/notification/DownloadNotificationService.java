/*
 * Receives intents on one background thread and turns them into notification posts, cancels,
 * retries of failed or Wi-Fi-paused downloads, or a pause of every download. At most two download
 * ids can hold a foreground notification, one slot per process kind. A slot is -1 when disabled, 0
 * when enabled and free, and otherwise holds the id that took it. When a held id is cancelled, its
 * slot is freed and onError is called on another visible task of the same kind. With autoResume
 * set, non-progress posts go through pendingNotifications with a delay worked out from
 * lastNotifyTime and maxDelayMs, and most of this state is static so the helpers share it.
 */
package com.ss.android.socialbase.downloader.notification;

import app.widget.core.StringDecoder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.constants.ManufacturerConstants;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadProcessRouter;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.RemoteDownloadManager;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.thread.SerialHandlerThread;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.logging.Logger;

import java.util.ArrayList;

public class DownloadNotificationService extends Service {
   public static final String TAG = DownloadNotificationService.class.getSimpleName();
   /**
    * Slot for downloads not routed to process type 1, or for any download when running in the
    * downloader process. onCreate enables it (sets it to 0) only when the settings mode is 1 or 3.
    */
   public static int primaryNotifyId = -1;
   /**
    * Slot for downloads of process type 1 seen from outside the downloader process. onCreate
    * enables it when the mode is 2 or 3.
    */
   public static int secondaryNotifyId = -1;
   /**
    * Cleared when a freed slot's manager is not in the foreground. After that, shouldShow rejects
    * every id and cancelAndResume stops right after cancelling; nothing here sets it back to true.
    */
   public static boolean canNotify = true;
   /**
    * When true, only notifications with the ongoing flag may take a slot, and a slot holder that
    * posts a non-ongoing notification loses its slot.
    */
   public static boolean ongoingOnly = false;
   /**
    * Minimum spacing between queued posts; onCreate loads it from settings and falls back to 900
    * when the value is outside 0..1200.
    */
   public static long maxDelayMs = 900L;
   /**
    * Turns on the queued path for non-progress posts and the extra time check on progress posts in
    * handleIntent.
    */
   public static boolean autoResume = false;
   /**
    * Time of the latest post or of the latest scheduled one, which can lie in the future;
    * postNotification measures its delay from this value.
    */
   public static volatile long lastNotifyTime;
   /**
    * Run time of the most recently scheduled queued post.
    */
   public static volatile long nextAllowedTime;
   /**
    * Single worker thread that runs all intent handling and delayed posts, so slot changes never
    * race with each other. It is null after onDestroy.
    */
   public SerialHandlerThread handler;
   /**
    * Queued notifications keyed by download id and guarded by their own monitor. A newer
    * notification for a queued id replaces the older one, so only the latest is shown.
    */
   public final SparseArray<Notification> pendingNotifications = new SparseArray<>(2);

   /**
    * Static bridges let the anonymous Runnables reach private members.
    */
   public static SerialHandlerThread getHandler(DownloadNotificationService service) {
      return service.handler;
   }

   public static void cancelNotificationFor(DownloadNotificationService service, NotificationManager manager, int id) {
      service.cancelAndResume(manager, id);
   }

   public static void showNotificationFor(DownloadNotificationService service, NotificationManager manager, int id, Notification notification) {
      service.showOrReplace(manager, id, notification);
   }

   public static boolean isEnabled() {
      return autoResume;
   }

   /**
    * Returns nextAllowedTime rather than lastNotifyTime; the progress check in handleIntent
    * compares against this value.
    */
   public static long getLastNotifyTime() {
      return nextAllowedTime;
   }

   /**
    * Called from onCreate; the thread is created once and reused until onDestroy.
    */
   private void ensureHandler() {
      if (this.handler == null) {
         this.handler = new SerialHandlerThread(StringDecoder.decode(""));
         this.handler.start();
      }

   }

   /**
    * True only when notifying is still allowed, the id holds neither slot, at least one slot is
    * free, the ongoing rule passes, and on API 26+ a channel is set. It does not check which slot
    * is free; showOrReplace checks the slot of the matching kind. Example: primary 0, secondary
    * -1, id 5 with a channel on API 30 gives true.
    */
   private boolean shouldShow(int id, Notification notification) {
      if (!canNotify) {
         return false;
      } else if (primaryNotifyId != id && secondaryNotifyId != id) {
         if (primaryNotifyId == 0 || secondaryNotifyId == 0) {
            // flag 2 is the ongoing-event flag
            if (ongoingOnly && (notification.flags & 2) == 0) {
               return false;
            } else {
               // From Android 8 a notification without a channel is not shown, so it must not take
               // a foreground slot.
               return Build.VERSION.SDK_INT < 26 || !TextUtils.isEmpty(notification.getChannelId());
            }
         }
      }

      // Also reached when the id already holds a slot, so the holder is only re-notified and not
      // promoted again.
      return false;
   }

   /**
    * An id with no slot is simply cancelled. A slot holder has its slot freed, its manager's
    * foreground notification stopped and the notification cancelled, and then a replacement task
    * is looked for.
    */
   private void cancelAndResume(NotificationManager manager, final int id) {
      if (primaryNotifyId != id && secondaryNotifyId != id) {
         try {
            manager.cancel(id);
         } catch (Throwable ignored) {
         }
      } else {
         boolean useSecondary;
         if (primaryNotifyId == id) {
            primaryNotifyId = 0;
            useSecondary = false;
         } else {
            secondaryNotifyId = 0;
            useSecondary = true;
         }

         try {
            RemoteDownloadManager downloadManager = DownloadProcessRouter.getInstance().getDownloadManager(id);
            // A manager that is no longer in the foreground disables all later promotions through
            // canNotify.
            if (!downloadManager.isInForeground()) {
               canNotify = false;
               Logger.warn(TAG, StringDecoder.decode("") + id + StringDecoder.decode("") + useSecondary);
            }

            Logger.info(TAG, StringDecoder.decode("") + id + StringDecoder.decode("") + useSecondary);
            // Asks the manager to leave the foreground before the cancel below.
            downloadManager.stopForegroundNotification(false, true);
         } catch (Throwable e) {
            e.printStackTrace();
         }

         try {
            manager.cancel(id);
         } catch (Throwable ignored) {
         }

         if (!canNotify) {
            return;
         }

         try {
            SparseArray<NotificationTask> tasks = NotificationDispatcher.getInstance().getTasks();
            NotificationTask candidate = null;
            if (tasks != null) {
               // Scans from the highest key down, because SparseArray keeps keys ascending, and
               // takes the first task that is not the freed id, holds no slot, is visible and has
               // the same process kind as the freed slot.
               int index = tasks.size() - 1;

               while(true) {
                  if (index < 0) {
                     break;
                  }

                  NotificationTask task = tasks.valueAt(index);
                  if (task != null) {
                     int taskId = task.getDownloadId();
                     if (taskId != id && taskId != primaryNotifyId && taskId != secondaryNotifyId && task.isVisible() && (DownloadProcessRouter.getInstance().getProcessType(task.getDownloadId()) == 1 && !DownloadUtils.isDownloaderProcess()) == useSecondary) {
                        candidate = task;
                        break;
                     }
                  }

                  --index;
               }
            }

            if (candidate != null) {
               final int candidateId = candidate.getDownloadId();

               try {
                  // The candidate's current notification is removed before onError is asked to
                  // rebuild it.
                  manager.cancel(candidateId);
               } catch (Throwable e) {
                  e.printStackTrace();
               }

               boolean isDownloading;
               // Download status 1 is passed to onError as inProgress.
               if (Downloader.getInstance(this).getStatus(candidateId) == 1) {
                  isDownloading = true;
               } else {
                  isDownloading = false;
               }

               Logger.info(TAG, StringDecoder.decode("") + candidateId);
               candidate.onError(null, isDownloading);
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * When shouldShow allows it and the slot of the id's kind is free, the id claims that slot and
    * its manager starts a foreground notification. A slot holder that posts a non-ongoing
    * notification under ongoingOnly is released instead. In every case the notification is then
    * posted normally.
    */
   private void showOrReplace(NotificationManager manager, int id, Notification notification) {
      if (this.shouldShow(id, notification)) {
         try {
            boolean useSecondary = true;
            if (DownloadProcessRouter.getInstance().getProcessType(id) != 1 || DownloadUtils.isDownloaderProcess()) {
               useSecondary = false;
            }

            // && binds tighter than ||, so this reads as (primary kind and primary slot free) or
            // (secondary kind and secondary slot free).
            if (!useSecondary && primaryNotifyId == 0 || useSecondary && secondaryNotifyId == 0) {
               RemoteDownloadManager downloadManager = DownloadProcessRouter.getInstance().getDownloadManager(id);
               // The slot is claimed only if the manager's service is connected and not yet in the
               // foreground; otherwise the slot stays free for a later post.
               if (downloadManager.isServiceConnected() && !downloadManager.isInForeground()) {
                  Logger.info(TAG, StringDecoder.decode("") + id + StringDecoder.decode("") + useSecondary);
                  if (useSecondary) {
                     secondaryNotifyId = id;
                  } else {
                     primaryNotifyId = id;
                  }

                  downloadManager.startForegroundNotification(id, notification);
               } else {
                  Logger.info(TAG, StringDecoder.decode("") + useSecondary);
               }
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      } else if ((primaryNotifyId == id || secondaryNotifyId == id) && ongoingOnly && (notification.flags & 2) == 0) {
         this.cancelAndResume(manager, id);
      }

      try {
         long now = System.currentTimeMillis();
         // Only moves forward, because postNotification may already have set a future scheduled
         // time.
         if (lastNotifyTime < now) {
            lastNotifyTime = now;
         }

         // Runs even after cancelAndResume above, so a released holder is shown again as a plain
         // notification.
         manager.notify(id, notification);
      } catch (Throwable ignored) {
      }

   }

   /**
    * If the id is already queued, only the queued notification is replaced, and the runnable
    * already scheduled shows the latest one.
    */
   private void postNotification(final NotificationManager manager, final int id, Notification notification) {
      synchronized(this.pendingNotifications) {
         int index = this.pendingNotifications.indexOfKey(id);
         if (index >= 0 && index < this.pendingNotifications.size()) {
            this.pendingNotifications.setValueAt(index, notification);
            return;
         }
      }

      // Wait until maxDelayMs has passed since the last shown notification, at most 20 seconds.
      long delay = maxDelayMs - (System.currentTimeMillis() - lastNotifyTime);
      // Example: with maxDelayMs 900 and the last post 300 ms ago, delay is 600; if the last post
      // is scheduled 500 ms ahead, delay is 1400.
      if (delay <= 0L) {
         delay = 0L;
      }

      if (delay > 20000L) {
         delay = 20000L;
      }

      // Both fields move to the run time so the next call queues behind this one. Three ids
      // arriving at time t get delays of 0, 900 and 1800.
      lastNotifyTime = nextAllowedTime = System.currentTimeMillis() + delay;
      if (delay <= 0L) {
         this.showOrReplace(manager, id, notification);
      } else if (this.handler != null) {
         synchronized(this.pendingNotifications) {
            this.pendingNotifications.put(id, notification);
         }

         this.handler.postDelayed(new Runnable() {
            public void run() {
               DownloadNotificationService.flushPendingFor(DownloadNotificationService.this, manager, id);
            }
         }, delay);
      }
   }

   /**
    * Takes the queued entry out under the lock and shows it. There is nothing to show if the id
    * was not queued.
    */
   private void flushPending(NotificationManager manager, int id) {
      Notification notification;
      synchronized(this.pendingNotifications) {
         notification = this.pendingNotifications.get(id);
         this.pendingNotifications.remove(id);
      }

      if (notification != null) {
         this.showOrReplace(manager, id, notification);
      }
   }

   public static void flushPendingFor(DownloadNotificationService service, NotificationManager manager, int id) {
      service.flushPending(manager, id);
   }

   public static void showPendingFor(DownloadNotificationService service, NotificationManager manager, int id, Notification notification) {
      service.postNotification(manager, id, notification);
   }

   public static long getMaxDelay() {
      return maxDelayMs;
   }

   public IBinder onBind(Intent intent) {
      return null;
   }

   /**
    * Slots are enabled only while still -1, so a re-created service keeps an id that already holds
    * a slot. Mode 3 enables both slots; mode 0 enables neither.
    */
   public void onCreate() {
      super.onCreate();
      this.ensureHandler();
      AppContextHolder.setContext(this);
      DownloadSettings settings = DownloadSettings.getDefault();
      int mode = settings.getInt(StringDecoder.decode(""), 0);
      boolean enablePrimary = true;
      if (mode != 1 && mode != 3 || primaryNotifyId != -1) {
         enablePrimary = false;
      }

      if (enablePrimary) {
         primaryNotifyId = 0;
      }

      if ((mode == 2 || mode == 3) && secondaryNotifyId == -1) {
         secondaryNotifyId = 0;
      }

      ongoingOnly = settings.resolveBoolean(StringDecoder.decode(""), false);
      autoResume = settings.resolveBoolean(StringDecoder.decode(""), false);
      maxDelayMs = settings.getLong(StringDecoder.decode(""), 900L);
      if (maxDelayMs < 0L || maxDelayMs > 1200L) {
         maxDelayMs = 900L;
      }

   }

   /**
    * Clearing the handler makes handleIntent and postNotification skip their work afterwards.
    */
   public void onDestroy() {
      super.onDestroy();
      if (this.handler != null) {
         try {
            this.handler.quit();
         } catch (Throwable ignored) {
         }

         this.handler = null;
      }

   }

   /**
    * 2 is START_NOT_STICKY, so the system does not restart the service with a null intent after
    * killing it.
    */
   public int onStartCommand(final Intent intent, int flags, int startId) {
      this.handleIntent(intent);
      return 2;
   }

   /**
    * A null intent or an empty action is ignored, and all work runs on the handler thread. Every
    * action reads the download id extra, which defaults to 0.
    */
   private void handleIntent(final Intent intent) {
      if (intent != null) {
         final String action = intent.getAction();
         if (!TextUtils.isEmpty(action)) {
            if (this.handler != null) {
               this.handler.post(new Runnable() {
                  public void run() {
                     final NotificationManager notificationManager = (NotificationManager)DownloadNotificationService.this.getSystemService(StringDecoder.decode(""));
                     final int downloadId = intent.getIntExtra(StringDecoder.decode(""), 0);
                     // Post action: needs a nonzero id, a notification and a NotificationManager.
                     if (action.equals(StringDecoder.decode(""))) {
                        final Notification notification = (Notification)intent.getParcelableExtra(StringDecoder.decode(""));
                        final int status = intent.getIntExtra(StringDecoder.decode(""), 0);
                        if (downloadId != 0 && notification != null && notificationManager != null) {
                           // Progress posts are shown directly, not queued, only while the
                           // download runs and its info allows progress notifications. With
                           // autoResume they also need more than maxDelayMs since nextAllowedTime.
                           if (status == 4) {
                              if (!Downloader.getInstance(AppContextHolder.getAppContext()).isDownloading(downloadId)) {
                                 return;
                              }

                              DownloadInfo downloadInfo = Downloader.getInstance(AppContextHolder.getAppContext()).getDownloadInfo(downloadId);
                              boolean canShow;
                              if (DownloadNotificationService.isEnabled()) {
                                 canShow = downloadInfo != null && downloadInfo.canNotifyProgress() && System.currentTimeMillis() - DownloadNotificationService.getLastNotifyTime() > DownloadNotificationService.getMaxDelay();
                              } else {
                                 canShow = downloadInfo != null && downloadInfo.canNotifyProgress();
                              }

                              if (canShow) {
                                 DownloadNotificationService.showNotificationFor(DownloadNotificationService.this, notificationManager, downloadId, notification);
                                 downloadInfo.setLastNotifyProgressTime();
                              }
                           } else if (status != -2 && status != -3) {
                              if (!DownloadNotificationService.isEnabled()) {
                                 DownloadNotificationService.showNotificationFor(DownloadNotificationService.this, notificationManager, downloadId, notification);
                              } else {
                                 DownloadNotificationService.showPendingFor(DownloadNotificationService.this, notificationManager, downloadId, notification);
                              }
                           } else if (DownloadNotificationService.isEnabled()) {
                              DownloadNotificationService.showPendingFor(DownloadNotificationService.this, notificationManager, downloadId, notification);
                           } else if (DownloadNotificationService.getHandler(DownloadNotificationService.this) != null) {
                              DownloadNotificationService.getHandler(DownloadNotificationService.this).postDelayed(new Runnable() {
                                 public void run() {
                                    DownloadNotificationService.showNotificationFor(DownloadNotificationService.this, notificationManager, downloadId, notification);
                                 }
                              }, status == -2 ? 50L : 200L);
                           }
                        }
                     } else if (action.equals(StringDecoder.decode(""))) {
                        // Cancel action: id 0 is ignored.
                        if (downloadId != 0) {
                           DownloadNotificationService.cancelNotificationFor(DownloadNotificationService.this, notificationManager, downloadId);
                        }
                     } else if (action.equals(StringDecoder.decode(""))) {
                        try {
                           // Retry action: stops without the permission, without a
                           // ConnectivityManager, or when no network is connected.
                           if (!DownloadUtils.checkPermission(DownloadNotificationService.this, StringDecoder.decode(""))) {
                              return;
                           }

                           ConnectivityManager connectivityManager = (ConnectivityManager)DownloadNotificationService.this.getApplicationContext().getSystemService(StringDecoder.decode(""));
                           if (connectivityManager == null) {
                              return;
                           }

                           NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                           if (networkInfo != null && networkInfo.isConnected()) {
                              ArrayList types = new ArrayList();
                              // The manufacturer type, when set, goes first in the list of types
                              // passed to both restart calls.
                              if (!TextUtils.isEmpty(ManufacturerConstants.customType)) {
                                 types.add(ManufacturerConstants.customType);
                              }

                              types.add(StringDecoder.decode(""));
                              Context appContext = DownloadNotificationService.this.getApplicationContext();
                              if (appContext != null) {
                                 Downloader.getInstance(appContext).restartAllFailedDownloadTasks(types);
                                 Downloader.getInstance(appContext).restartAllPauseReserveOnWifiDownloadTasks(types);
                                 return;
                              }
                           }
                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                     } else {
                        // Four further actions pause every download; any other action is ignored.
                        if (!action.equals(StringDecoder.decode("")) && !action.equals(StringDecoder.decode("")) && !action.equals(StringDecoder.decode("")) && !action.equals(StringDecoder.decode(""))) {
                           return;
                        }

                        try {
                           Downloader.getInstance(DownloadNotificationService.this).pauseAll();
                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                     }

                  }
               });
            }

         }
      }
   }
}
