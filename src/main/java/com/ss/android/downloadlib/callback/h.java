/*
 * Schedules delayed checks that rebuild a download's notification, one check per kind of trigger,
 * and reports each outcome as a JSON event. Each entry point picks a delay, either fixed at 5 or
 * read from the per-download settings with 5 as the default, and passes it to one of three private
 * schedulers. A scheduler returns unless a per-download switch reads 1. Otherwise it caches the
 * icon URL and posts a task that tags the JSON with a type, then records either a skip code or the
 * result of the rebuild, and reports it.
 */
package com.ss.android.downloadlib.callback;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.ss.android.downloadlib.addownload.k;
import com.ss.android.downloadlib.d_2;
import com.ss.android.downloadlib.jump.m;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONObject;

public class h {

    private h() {

    }

    /**
     * Single shared instance, created when the holder class a is first loaded.
     */
    public static h a() {
        return a.a();
    }


    public static class a {
        public static h a = new h();

        public static h a() {
            return a;
        }

    }

    /**
     * Caches the record's icon URL under its id, but only when none is cached yet and the record
     * exists.
     */
    public void a(int downloadId) {
        if (com.ss.android.socialbase.appdownloader.e.c.a().a(downloadId) == null) {
            DownloadInfo info = Downloader.getInstance(k.a()).getDownloadInfo(downloadId);
            if (info != null) {
                com.ss.android.socialbase.appdownloader.e.c.a().a(downloadId, info.getIconUrl());
            }
        }
    }

    /**
     * Type-1 check with a fixed 5-second delay.
     */
    public void a(final com.ss.android.downloadad.api.a.b model) {
        b(model, 5L);
    }

    /**
     * Type-3 scheduler: the posted task records 1003 and skips the rebuild when m.c reports true
     * for model.e().
     */
    public void a(@NonNull final com.ss.android.downloadad.api.a.b model, long delay) {
        final int downloadId = model.s();
        com.ss.android.socialbase.downloader.g.a settings = com.ss.android.socialbase.downloader.g.a.a(downloadId);
        int enabled = settings.b(StringDecoder.decode(""));
        if (enabled != 1) {
            return;
        }
        a(downloadId);
        // The delay is scaled by 1000, so the default of 5 is posted as 5000, and a setting of 0
        // posts with no wait.
        d_2.a().a(new Runnable() {
            @Override
            public void run() {



                // The record is read when the task runs, so the checks see its state after the
                // delay rather than at scheduling time.
                DownloadInfo info = Downloader.getInstance(k.a()).getDownloadInfo(downloadId);
                JSONObject object = new JSONObject();
                m.a(object, StringDecoder.decode(""), Integer.valueOf(3));
                com.ss.android.downloadlib.g.f.c(info, object);
                if (m.c(model.e())) {
                    m.a(object, StringDecoder.decode(""), Integer.valueOf(1003));
                } else {
                    h.a(h.this, downloadId, model, object);
                }
                // This report is sent even when a rebuild has already sent its own event, so a
                // successful rebuild yields two reports.
                com.ss.android.downloadlib.d.a.a().b(StringDecoder.decode(""), object, model);
            }
        }, delay * 1000L);

    }

    /**
     * A null model is ignored. Otherwise the type-1 scheduler runs with the configured delay; for
     * example, an unset value gives 5 seconds.
     */
    public void b(com.ss.android.downloadad.api.a.b model) {
        if (model == null) {
            return;
        }
        int downloadId = model.s();
        com.ss.android.socialbase.downloader.g.a settings = com.ss.android.socialbase.downloader.g.a.a(downloadId);

        int delay = settings.a(StringDecoder.decode(""), 5);
        b(model, delay);
    }


    /**
     * Type-2 scheduler: records 1002 and skips the rebuild when m.b(model) is true.
     */
    private void c(@NonNull final com.ss.android.downloadad.api.a.b model, long delay) {
        final int downloadId = model.s();
        com.ss.android.socialbase.downloader.g.a settings = com.ss.android.socialbase.downloader.g.a.a(downloadId);
        int enabled = settings.b(StringDecoder.decode(""));
        if (enabled != 1) {
            return;
        }
        a(downloadId);
        d_2.a().a(new Runnable() {
            @Override
            public void run() {

                DownloadInfo info = Downloader.getInstance(k.a()).getDownloadInfo(downloadId);
                JSONObject object = new JSONObject();
                m.a(object, StringDecoder.decode(""), Integer.valueOf(2));
                com.ss.android.downloadlib.g.f.c(info, object);

                if (m.b(model)) {
                    m.a(object, StringDecoder.decode(""), Integer.valueOf(1002));
                } else {
                    h.a(h.this, downloadId, model, object);
                }
                com.ss.android.downloadlib.d.a.a().b(StringDecoder.decode(""), object, model);
            }
        }, delay * 1000L);
    }

    /**
     * Type-2 check with a fixed 5-second delay; d uses the configured delay instead.
     */
    public void c(@NonNull final com.ss.android.downloadad.api.a.b model) {
        c(model, 5L);
    }

    public void d(@NonNull final com.ss.android.downloadad.api.a.b model) {

        com.ss.android.socialbase.downloader.g.a settings = com.ss.android.socialbase.downloader.g.a.a(model.s());

        int delay = settings.a(StringDecoder.decode(""), 5);

        c(model, delay);
    }

    /**
     * Type-3 check with a fixed 5-second delay; f reads the delay from settings.
     */
    public void e(@NonNull final com.ss.android.downloadad.api.a.b model) {
        a(model, 5L);

    }

    public void f(@NonNull final com.ss.android.downloadad.api.a.b model) {

        com.ss.android.socialbase.downloader.g.a settings = com.ss.android.socialbase.downloader.g.a.a(model.s());

        int delay = settings.a(StringDecoder.decode(""), 5);

        a(model, delay);
    }

    /**
     * Type-1 scheduler: the rebuild runs only for an existing record whose real status is -2 and
     * that is not paused for Wi-Fi. Otherwise 1001 is recorded.
     */
    private void b(@NonNull final com.ss.android.downloadad.api.a.b model, long delay) {
        final int downloadId = model.s();
        com.ss.android.socialbase.downloader.g.a settings = com.ss.android.socialbase.downloader.g.a.a(downloadId);
        int enabled = settings.b(StringDecoder.decode(""));
        if (enabled != 1) {
            return;
        }
        a(downloadId);
        d_2.a().a(new Runnable() {
            @Override
            public void run() {
                DownloadInfo info = Downloader.getInstance(k.a()).getDownloadInfo(downloadId);
                JSONObject object = new JSONObject();
                m.a(object, StringDecoder.decode(""), Integer.valueOf(1));
                com.ss.android.downloadlib.g.f.c(info, object);

                if (info == null || -2 != info.getRealStatus() || info.isPauseReserveOnWifi()) {
                    m.a(object, StringDecoder.decode(""), Integer.valueOf(1001));
                } else {
                    h.a(h.this, downloadId, model, object);
                }
                com.ss.android.downloadlib.d.a.a().b(StringDecoder.decode(""), object, model);
            }
        }, delay * 1000L);
    }

    // Rebuilds the download notification and reports the result.
    private void a(int downloadId, com.ss.android.downloadad.api.a.b model, JSONObject object) {
        // Records 1004 when e.d.a() is false and 1005 when the record is gone; both cases return
        // before any notification work.
        if (!com.ss.android.socialbase.appdownloader.e.d.a()) {
            m.a(object, StringDecoder.decode(""), Integer.valueOf(1004));
            return;
        }
        DownloadInfo downloadInfo = Downloader.getInstance(k.a()).getDownloadInfo(downloadId);
        if (downloadInfo == null) {
            m.a(object, StringDecoder.decode(""), Integer.valueOf(1005));
            return;
        }
        // Any existing notification for this id is dropped first, so the new one replaces it.
        if (com.ss.android.socialbase.downloader.notification.b.a().e(downloadId) != null) {
            com.ss.android.socialbase.downloader.notification.b.a().f(downloadId);
        }

        com.ss.android.socialbase.appdownloader.e.a notificationTask = new com.ss.android.socialbase.appdownloader.e.a(k.a(), downloadId,
                downloadInfo.getTitle(), downloadInfo.getSavePath(), downloadInfo.getName(), downloadInfo.getExtra());
        // Byte counts and status come from the freshly read record.
        notificationTask.a(downloadInfo.getCurBytes());
        notificationTask.b(downloadInfo.getTotalBytes());
        notificationTask.a(downloadInfo.getStatus(), null, false, false);
        // The task is registered with the notification manager before being shown with a(null,
        // false).
        com.ss.android.socialbase.downloader.notification.b.a().a(notificationTask);
        notificationTask.a(null, false);
        com.ss.android.downloadlib.d.a.a().b(StringDecoder.decode(""), object, model);
    }

    /**
     * Static bridge that the anonymous tasks use to reach the private rebuild step.
     */
    public static void a(h scheduler, int downloadId, com.ss.android.downloadad.api.a.b model, JSONObject object) {
        scheduler.a(downloadId, model, object);
    }

}
