/*
 * Keeps a started service in the foreground with a non-clearable notification, whose tap sends
 * STOP_ACTION back to the same service to end it. start and stop are static entry points, and stop
 * only sends its intent on Android O and later. onCreate caches the NotificationManager.
 * onStartCommand either tears everything down for STOP_ACTION, or reposts the notification and
 * returns START_STICKY so the system recreates the service after killing it.
 */
package com.dl.niuniu.small.widget.ui.service;

import app.widget.core.ErrorReporter;
import app.widget.core.AppLog2;
import app.widget.core.AppConstants;
import app.widget.core.AppHelper;
import app.widget.core.StringDecoder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dl.niuniu.small.R;

public class ProcessProtectService extends Service {
    /**
     * Shared by the notification's PendingIntent and stop(), so tapping the notification and
     * calling stop take the same path.
     */
    public static final String STOP_ACTION = StringDecoder.decode("");
    public NotificationManager notificationManager;

    /**
     * The channel id is secondaryKey unless the stored pref under primaryKey is non-empty.
     * Creating a channel whose id already exists only updates it, so this can run on every start
     * command.
     */
    public final void showForegroundNotification() {
        getApplicationContext();
        String channelId = AppConstants.secondaryKey;
        String dyncChannelStr = AppHelper.getStringPref(
                AppConstants.primaryKey, ""
        );
        if (!TextUtils.isEmpty(dyncChannelStr)) {
            channelId = dyncChannelStr;
        }
        NotificationCompat.Builder builder = null;
        //获取一个Notification构造器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager)
                        getSystemService(StringDecoder.decode(""));
            }
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    StringDecoder.decode(""),
                    importance);
            //不显示角标
            notificationChannel.setShowBadge(false);
            //不显示控制灯
            notificationChannel.enableLights(false);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(this, channelId);
        } else {
            // Before Android O the builder's channel id is not used, so the package name serves
            // only as a placeholder.
            builder = new NotificationCompat.Builder(this,
                    getPackageName());
        }
        builder.setSmallIcon(R.mipmap.app_icon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(false);

        String tltleName = getApplicationContext().getString(R.string.fore_notification_title);
        String msg = getApplicationContext().getString(R.string.fore_notification_desc);
        builder.setContentTitle(tltleName).setContentText(msg);


        Context context = getApplicationContext();
        Intent intent = new Intent(context, ProcessProtectService.class);
        intent.setAction(STOP_ACTION);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
        // FLAG_IMMUTABLE is required when targeting API 31 and later.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        Notification notifyBuild = builder.build();
        // Assignment replaces every flag the builder set, leaving only FLAG_NO_CLEAR.
        notifyBuild.flags = Notification.FLAG_NO_CLEAR;
        // notify and startForeground share id 1001, so they show a single notification, which
        // cancel(1001) removes.
        notificationManager.notify(1001, notifyBuild);

        startForeground(1001, notifyBuild);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            // STOP_ACTION returns START_NOT_STICKY so the system does not restart the service
            // after stopSelf.
            if (STOP_ACTION.equals(action)) {
                try {
                    notificationManager.cancel(1001);
                    stopForeground(true);
                    stopSelf();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return START_NOT_STICKY;
            }
        }
        try {
            String action = intent.getAction();
            // Removing the foreground state first lets the notification be rebuilt with the
            // current channel and text.
            stopForeground(true);
            showForegroundNotification();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return START_STICKY;
    }

    /**
     * Uses startService rather than startForegroundService. A failure, such as a background-start
     * restriction on Android O and later, is reported instead of thrown to the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ProcessProtectService.class);
        try {
            context.startService(intent);
            AppLog2.info(StringDecoder.decode(""));
        } catch (Exception ex) {
            ErrorReporter.reportError(ex);
            AppLog2.info(StringDecoder.decode(""));
        }
    }

    public static void stop(Context context) {
        Context con = context;
        Intent intent = new Intent(con, ProcessProtectService.class);
        intent.setAction(STOP_ACTION);
        // Below Android O no stop intent is sent at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                context.startService(intent);
            } catch (Exception ex) {
            }
        }
        AppLog2.info(StringDecoder.decode(""));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager)
                getSystemService(StringDecoder.decode(""));
    }
}
