/*
 * Android service that turns start intents into download-task actions. It reads an integer task id
 * from the intent. Depending on the action string, it then runs the controller's task processing
 * on the shared executor, refreshes the task directly, or forwards a service-action notification.
 * Intents that are null, have no action, or carry id 0 are ignored.
 */
package com.ss.android.socialbase.downloader.impls;

import app.widget.core.StringDecoder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadController;

public class DownloadHandleService extends Service {
   public static final String TAG = DownloadHandleService.class.getSimpleName();

   private void handleIntent(Intent intent) {
      if(intent != null) {
         String action = intent.getAction();
         if(!TextUtils.isEmpty(action)) {
            // A missing extra yields the default 0, which the check below treats as no task, so
            // nothing is done.
            int id = intent.getIntExtra(StringDecoder.decode(""), 0);
            if(id != 0) {
               if(action.equals(StringDecoder.decode(""))) {
                  // Processing runs on the shared executor, not on the service's calling thread.
                  // Any exception is only printed, so a failed task does not stop the service.
                  AppContextHolder.getExecutor().execute(new Runnable() {
                     @Override
                     public void run() {
                        try {
                           DownloadController.getInstance().processTask(id);
                        } catch (Exception e) {
                           e.printStackTrace();
                        }

                     }
                  });
               } else {
                  if(action.equals(StringDecoder.decode(""))) {
                     DownloadController.getInstance().refreshTask(id);
                  } else if(action.equals(StringDecoder.decode(""))) {
                     AppContextHolder.onServiceAction();
                  }
               }

            }
         }
      }
   }

   @Override
   public IBinder onBind(Intent intent) {
      // Returning null means clients cannot bind; the service is used only through start intents.
      return null;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      AppContextHolder.setContext(this);
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      super.onStartCommand(intent, flags, startId);
      this.handleIntent(intent);
      // 2 is Service.START_NOT_STICKY, so the system does not recreate the service with a null
      // intent after killing it.
      return 2;
   }
}
