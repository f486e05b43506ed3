/*
 * Base class that holds one download's notification state (id, title, status, byte counts, start
 * time, visibility) for subclasses that build the notification in onError. Status changes and
 * progress updates call onError, and postNotification hands the built notification, tagged with
 * the current status, to NotificationDispatcher, whose one-second throttle applies to status 4.
 * The service reads downloadId and visible when choosing a task to refill a freed foreground slot.
 */
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public abstract class NotificationTask {
   /**
    * 0 means no download, and postNotification sends nothing for it.
    */
   public int downloadId;
   public String title;
   /**
    * Status 4 marks progress and is the value the dispatcher throttles.
    */
   public int status;
   public long currentBytes;
   public long totalBytes;
   public long startTime;
   public Notification notification;
   /**
    * Read by the service's replacement search; only visible tasks are chosen.
    */
   public boolean visible;
   public int updateCount;

   public NotificationTask(int downloadId, String title) {
      this.status = 0;
      this.downloadId = downloadId;
      this.title = title;
   }

   public int getDownloadId() {
      return this.downloadId;
   }

   public void updateStatus(int status, BaseException exception, boolean inProgress) {
      this.setStatus(status, exception, inProgress, false);
   }

   /**
    * A repeated status is skipped unless force is set. Example: going from status 4 to 4 unforced
    * does not call onError.
    */
   public void setStatus(int status, BaseException exception, boolean inProgress, boolean force) {
      if (!force && this.status == status) {
         return;
      }

      this.status = status;
      this.onError(exception, inProgress);
   }

   public void setCurrentBytes(long currentBytes) {
      this.currentBytes = currentBytes;
   }

   /**
    * Always calls onError, even when nothing changed, and forces the status to 4 so the post is
    * throttled as progress.
    */
   public void setProgress(long currentBytes, long totalBytes) {
      this.currentBytes = currentBytes;
      this.totalBytes = totalBytes;
      this.status = 4;
      this.onError(null, false);
   }

   public void postNotification(Notification notification) {
      if (this.downloadId != 0 && notification != null) {
         // Sends the status held at call time along with the notification.
         NotificationDispatcher.getInstance().sendNotification(this.downloadId, this.status, notification);
      }
   }

   /**
    * Builds and posts the notification. The exception is null from progress updates, and
    * inProgress tells whether the download is running.
    */
   public abstract void onError(BaseException exception, boolean inProgress);

   /**
    * A null info is ignored; otherwise the id and title are overwritten.
    */
   public void bindInfo(DownloadInfo info) {
      if (info != null) {
         this.downloadId = info.getId();
         this.title = info.getTitle();
      }
   }

   public long getCurrentBytes() {
      return this.currentBytes;
   }

   public void setTotalBytes(long totalBytes) {
      this.totalBytes = totalBytes;
   }

   public long getTotalBytes() {
      return this.totalBytes;
   }

   public String getTitle() {
      return this.title;
   }

   public int getStatus() {
      return this.status;
   }

   public long getStartTime() {
      // The first call stamps the current time, so start time is when it was first read, not when
      // the task was created.
      if (this.startTime == 0L) {
         this.startTime = System.currentTimeMillis();
      }

      return this.startTime;
   }

   public synchronized void incrementUpdateCount() {
      ++this.updateCount;
   }

   public boolean isVisible() {
      return this.visible;
   }
}
