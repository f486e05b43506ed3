/*
 * Deletes stale cache files from a directory under the app's data directory, ten seconds after
 * scheduleCleanup is called, on a background executor. getInstance returns one shared, lazily
 * created instance. scheduleCleanup records the time of the call and passes it to
 * deleteStaleFiles, which keeps each matching file modified no earlier than the earlier of that
 * time and the newest matching file's time.
 */
package com.kwad.components.core.cache2;

import app.widget.core.StringDecoder;

import android.content.Context;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.TaskExecutor;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

/**
 * 启动10秒后清理缓存目录中早于最新缓存文件、且早于启动时间的缓存文件。
 */
public final class CacheCleaner {

    public CacheCleaner() {
    }

    /**
     * Two passes over one listing: the first finds the newest modification time and the second
     * deletes older files. Example: files modified at 100 and 200 with initTime 300 give a border
     * of 200, so only the file at 100 is deleted; the newest file is kept because its time equals
     * the border.
     */
    private void deleteStaleFiles(Context context, long initTime) {
        final File cacheDir = getCacheDir(context);
        final File[] caches = cacheDir.listFiles(new FileFilter() {
            @Override
            public final boolean accept(File pathname) {
                final String name = pathname.getName();
                return name.startsWith(StringDecoder.decode("")) && name.endsWith(StringDecoder.decode(""));
            }
        });
        // listFiles returns null when the directory is missing or cannot be read, and then nothing
        // is deleted.
        if (caches != null && caches.length > 0) {
            long maxFileModifiedTime = 0L;
            for (File cache : caches) {
                maxFileModifiedTime = Math.max(maxFileModifiedTime, cache.lastModified());
            }
            final long borderTime = Math.min(initTime, maxFileModifiedTime);
            for (File cache : caches) {
                // The file may have gone since the listing, so existence is checked again; the
                // result of delete is not checked.
                if (cache.exists() && cache.lastModified() < borderTime) {
                    cache.delete();
                }
            }
        }
    }

    public static File getCacheDir(Context context) {
        return new File(context.getApplicationInfo().dataDir, StringDecoder.decode(""));
    }

    private static final class InstanceHolder {
        private static final CacheCleaner INSTANCE = new CacheCleaner();
    }

    public static CacheCleaner getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final void scheduleCleanup(final Context context) {
        final long startTime = System.currentTimeMillis();
        TaskExecutor.schedule(new Runnable() {
            @Override
            public final void run() {
                try {
                    deleteStaleFiles(context, startTime);
                } catch (Throwable e) {
                    Logger2.printStackTraceOnly(e);
                }
            }
        }, 10L, TimeUnit.SECONDS);
    }
}
