/*
 * Process-wide singleton that keeps notification tasks by download id and sends post and cancel
 * requests to DownloadNotificationService as intents. sendNotification drops a progress post
 * (status 4) for an id if one was sent less than a second earlier, then starts the service, which
 * handles the request on its own thread. For finished downloads, refreshDownload sets visibility
 * 3, saves it, removes the task and cancels its notification. The service reads the task array to
 * pick a replacement when a foreground slot is freed.
 */
package com.ss.android.socialbase.downloader.notification;

import app.widget.core.StringDecoder;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadCache;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.logging.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class NotificationDispatcher {
   /**
    * Volatile, so double-checked creation in getInstance publishes a fully built instance.
    */
   public static volatile NotificationDispatcher instance;
   /**
    * Tasks keyed by download id, guarded by the array's own monitor.
    */
   public final SparseArray<NotificationTask> tasks = new SparseArray<>();
   public final long minIntervalMs = 1000L;
   public static final Object lock = new Object();
   public final Set<String> activeKeys = new HashSet<>();
   /**
    * Last progress send time per download id, guarded by the map itself.
    */
   public final Map<Integer, Long> lastNotifyTimes = new HashMap<>();

   public static NotificationDispatcher getInstance() {
      if (instance == null) {
         synchronized(NotificationDispatcher.class) {
            if (instance == null) {
               instance = new NotificationDispatcher();
            }
         }
      }

      return instance;
   }

   /**
    * updateVisibility runs first, so a finished download gets visibility 3 and then passes
    * isCompletedVisible. Example: a finished download with visibility 0 is set to 3, then removed
    * and cancelled.
    */
   public void refreshDownload(int downloadId) {
      DownloadInfo info = Downloader.getInstance(AppContextHolder.getAppContext()).getDownloadInfo(downloadId);
      if (info != null) {
         this.updateVisibility(info);
         this.removeIfCompleted(info);
      }
   }

   public static boolean isShownVisibility(int visibility) {
      return visibility == 1 || visibility == 3;
   }

   /**
    * Needs both a finished status and visibility 1 or 3.
    */
   public static boolean isCompletedVisible(DownloadInfo info) {
      return info.isDownloadOverStatus() && isShownVisibility(info.getNotificationVisibility());
   }

   public void removeIfCompleted(DownloadInfo info) {
      if (isCompletedVisible(info)) {
         this.removeAndCancel(info.getId());
      }

   }

   /**
    * Removes the task first, then asks the service to cancel; id 0 sends no request.
    */
   public void removeAndCancel(int downloadId) {
      this.removeTask(downloadId);
      if (downloadId != 0) {
         getInstance().cancelNotification(downloadId);
      }

   }

   public void sendNotification(int downloadId, int status, Notification notification) {
      Context context = AppContextHolder.getAppContext();
      // A missing context, id 0 or a null notification sends nothing.
      if (context != null && downloadId != 0 && notification != null) {
         // Progress updates for the same download are sent at most once per second.
         if (status == 4) {
            synchronized(this.lastNotifyTimes) {
               Long lastTime = this.lastNotifyTimes.get(downloadId);
               long now = System.currentTimeMillis();
               // Math.abs also drops a post when the clock has moved back less than a second.
               // Example: last send at 1000, a post at 1800 is dropped, one at 2000 is sent and
               // recorded.
               if (lastTime != null && Math.abs(now - lastTime) < 1000L) {
                  return;
               }

               // The time is recorded before the send, so a failed startService still counts
               // toward the throttle.
               this.lastNotifyTimes.put(downloadId, now);
            }
         }

         try {
            Intent intent = new Intent(context, DownloadNotificationService.class);
            intent.setAction(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), status);
            intent.putExtra(StringDecoder.decode(""), downloadId);
            intent.putExtra(StringDecoder.decode(""), notification);
            context.startService(intent);
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Does nothing without a download cache. Finished downloads have any visibility overwritten
    * with 3, and a save error leaves the in-memory change in place.
    */
   public void updateVisibility(DownloadInfo info) {
      DownloadCache cache = AppContextHolder.getDownloadCache();
      if (cache != null) {
         if (info.isDownloadOverStatus()) {
            info.setNotificationVisibility(3);

            try {
               cache.saveDownloadInfo(info);
            } catch (SQLiteException e) {
               e.printStackTrace();
            }
         }

      }
   }

   /**
    * A task for an id already present replaces the old one.
    */
   public void addTask(NotificationTask task) {
      if (task != null) {
         synchronized(this.tasks) {
            this.tasks.put(task.getDownloadId(), task);
         }
      }
   }

   /**
    * Returns the shared array itself; the lock covers only reading the reference, not later use.
    */
   public SparseArray<NotificationTask> getTasks() {
      synchronized(this.tasks) {
         return this.tasks;
      }
   }

   /**
    * Id 0 is treated as no download and returns null.
    */
   public NotificationTask removeTask(int downloadId) {
      if (downloadId == 0) {
         return null;
      } else {
         synchronized(this.tasks) {
            NotificationTask task = this.tasks.get(downloadId);
            if (task != null) {
               this.tasks.remove(downloadId);
               Logger.debugDefault(StringDecoder.decode("") + downloadId);
            }

            return task;
         }
      }
   }

   public NotificationTask getTask(int downloadId) {
      if (downloadId == 0) {
         return null;
      } else {
         synchronized(this.tasks) {
            return this.tasks.get(downloadId);
         }
      }
   }

   /**
    * Sends the cancel action; the service frees the slot if this id holds one.
    */
   public void cancelNotification(int downloadId) {
      Context context = AppContextHolder.getAppContext();
      if (context != null && downloadId != 0) {
         try {
            Intent intent = new Intent(context, DownloadNotificationService.class);
            intent.setAction(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), downloadId);
            context.startService(intent);
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

   }
}
