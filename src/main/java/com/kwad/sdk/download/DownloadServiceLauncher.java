/*
 * Sends commands to DownloadService by starting it with an Intent whose int extra selects the
 * action: 1 starts a download with its request, 2 pauses, and 4 passes an event string. Each
 * intent also carries the caller's id string. Exceptions from startService, such as a refused
 * background start on newer Android, are caught, so callers never see them.
 */
package com.kwad.sdk.download;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.Logger2;

public final class DownloadServiceLauncher {

    public static void startDownload(Context context, String str, DownloadTask.DownloadRequest downloadRequest) {
        // Only this method prints the stack trace; pause and event failures are swallowed
        // silently.
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decode(""), 1);
            intent.putExtra(StringDecoder.decode(""), str);
            intent.putExtra(StringDecoder.decode(""), downloadRequest);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pauseDownload(Context context, String str) {
        Logger2.d(StringDecoder.decode(""),
                StringDecoder.decode(""));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decode(""), 2);
            intent.putExtra(StringDecoder.decode(""), str);
            context.startService(intent);
        } catch (Exception unused) {
        }
    }

    public static void notifyDownloadEvent(Context context, String str, String str2) {
        Logger2.d(StringDecoder.decode(""),
                StringDecoder.decode(""));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            // Codes 1, 2 and 4 are the only ones sent from this class.
            intent.putExtra(StringDecoder.decode(""), 4);
            intent.putExtra(StringDecoder.decode(""), str);
            intent.putExtra(StringDecoder.decode(""), str2);
            context.startService(intent);
        } catch (Exception unused) {
        }
    }
}
