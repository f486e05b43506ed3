/*
 * A single factory method: the host returns a NotificationCompat.Builder for the given context and
 * channel id.
 */
package com.ss.android.socialbase.appdownloader.depend;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * The host's way of building download notifications.
 */
public interface DownloadStrategy {

    NotificationCompat.Builder buildNotificationBuilder(Context context, String channelId);
}
