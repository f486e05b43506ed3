/*
 * Keeps the download library's lazily built thread pools behind a singleton created in a static
 * holder. post and postToSecondary send work to two separate cached pools with no upper thread
 * bound. Their MaybeSync variants run the Runnable inline instead, but only when asked to and only
 * off the main thread. postDelayed uses a scheduled pool, and postToCorePool a pool with core size
 * five. clearDownloadData2 uses the cached pool to wipe a fixed set of SharedPreferences files and
 * the data of every cached download.
 */
package com.ss.android.downloadlib;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadCache;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.impls.DownloadManagerImpl;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.thread.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutors {

    /**
     * Core size 0 with a SynchronousQueue: each task runs on an idle thread or a new one, and
     * threads idle for 30 seconds exit.
     */
    public ExecutorService cachedExecutor;

    /**
     * Same shape as cachedExecutor but a separate pool, so work posted here never waits on threads
     * busy with post.
     */
    public ExecutorService secondaryExecutor;

    public ScheduledExecutorService scheduledExecutor;

    public ExecutorService corePoolExecutor;

    /**
     * Private, so the only instance is the one built in SingletonHolder.
     */
    private TaskExecutors() {
    }

    public static TaskExecutors getInstance() {
        return SingletonHolder.getInstance();
    }

    public void post(Runnable runnable) {
        postMaybeSync(runnable, false);
    }

    /**
     * The delay is in milliseconds. Any Throwable from scheduling is printed and swallowed, so the
     * caller is never told that the task was not scheduled.
     */
    public void postDelayed(Runnable runnable, long delayed) {
        try {
            getScheduledExecutor().schedule(runnable, delayed, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * A null runnable is ignored. With sync true on a worker thread the runnable has finished
     * before this returns; on the main thread it is always handed to the cached pool.
     */
    public void postMaybeSync(Runnable runnable, boolean sync) {
        if (runnable == null) {
            return;
        }

        // Runs inline only when allowed and the caller is off the main thread
        if (sync && !IntentUtils.isMainThread()) {
            runnable.run();
        } else {
            getCachedExecutor().execute(runnable);
        }
    }

    /**
     * Double-checked creation locked on the class; the pool's thread names start with the
     * AppDownloadManager class name.
     */
    public ExecutorService getCachedExecutor() {
        if (cachedExecutor == null) {
            synchronized (TaskExecutors.class) {
                if (cachedExecutor == null) {
                    // The SynchronousQueue holds no tasks, so with the maximum at
                    // Integer.MAX_VALUE execute never queues: it reuses an idle thread or starts
                    // another.
                    cachedExecutor = new ThreadPoolExecutor(0,
                            Integer.MAX_VALUE,
                            30L,
                            TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>(), new NamedThreadFactory(AppDownloadManager.class.getName() + StringDecoder.decode("")));
                }
            }
        }
        return cachedExecutor;
    }

    public void postToSecondary(Runnable runnable) {
        postToSecondaryMaybeSync(runnable, false);
    }

    /**
     * Same inline-or-pool rule as postMaybeSync, but queued work goes to the secondary pool.
     */
    public void postToSecondaryMaybeSync(Runnable runnable, boolean sync) {
        if (runnable == null) {
            return;
        }

        if (sync && !IntentUtils.isMainThread()) {
            runnable.run();
        } else {
            getSecondaryExecutor().execute(runnable);
        }

    }

    public ExecutorService getSecondaryExecutor() {
        if (secondaryExecutor == null) {
            synchronized (TaskExecutors.class) {
                if (secondaryExecutor == null) {
                    secondaryExecutor = new ThreadPoolExecutor(0,
                            Integer.MAX_VALUE,
                            30L,
                            TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>(),
                            new NamedThreadFactory(AppDownloadManager.class.getName() + StringDecoder.decode("")));
                }
            }
        }
        return secondaryExecutor;
    }

    /**
     * A null runnable is ignored. Unlike post there is no inline option; the task always goes to
     * the core pool.
     */
    public void postToCorePool(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        getCorePoolExecutor().execute(runnable);
    }

    public ScheduledExecutorService getScheduledExecutor() {
        if (scheduledExecutor == null) {
            synchronized (TaskExecutors.class) {
                if (scheduledExecutor == null) {
                    // Core size 0, so the scheduled pool starts threads only when tasks are
                    // scheduled.
                    scheduledExecutor = new ScheduledThreadPoolExecutor(0, new NamedThreadFactory(AppDownloadManager.class.getName() + StringDecoder.decode("")));
                }
            }
        }
        return scheduledExecutor;
    }


    public ExecutorService getCorePoolExecutor() {
        if (corePoolExecutor == null) {
            synchronized (TaskExecutors.class) {
                if (corePoolExecutor == null) {
                    // The first five tasks each start a core thread, which by default is kept when
                    // idle. Beyond five busy threads, the SynchronousQueue makes extra threads
                    // that exit after 30 seconds idle.
                    corePoolExecutor = new ThreadPoolExecutor(5,
                            Integer.MAX_VALUE,
                            30L,
                            TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>(),
                            new NamedThreadFactory(AppDownloadManager.class.getName() + StringDecoder.decode("")));
                }
            }
        }
        return corePoolExecutor;
    }


    /**
     * JVM class initialization runs the static block once, on the first getInstance call, and
     * makes that single instance visible to every thread.
     */
    public static class SingletonHolder {
        public static TaskExecutors instance;

        static {
            instance = new TaskExecutors();
        }

        public static TaskExecutors getInstance() {
            return instance;

        }
    }

    /**
     * Runs on the cached pool and holds the TaskExecutors.class monitor. Any lazy pool creation on
     * another thread waits until the clearing ends.
     */
    public void clearDownloadData2() {
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (TaskExecutors.class) {
                    try {
                        // Each named preferences file is cleared with apply, so the disk writes
                        // finish in the background after this loop.
                        String[] split = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
                        for (String str : split) {
                            SharedPreferences sp = DownloadContext.getContext().getSharedPreferences(str, Context.MODE_PRIVATE);
                            if (sp != null) {
                                SharedPreferences.Editor mEdit = sp.edit();
                                mEdit.clear().apply();
                            }
                        }
                        DownloadCache downloadCache = AppContextHolder.getDownloadCache();
                        // Only a DownloadManagerImpl exposes the info map; with any other cache
                        // the run stops after the preferences are cleared.
                        if (!(downloadCache instanceof DownloadManagerImpl)) {
                            return;
                        }
                        DownloadManagerImpl downloadManagerImpl = (DownloadManagerImpl) downloadCache;
                        SparseArray<DownloadInfo> cache = downloadManagerImpl.getInfoStore().getDownloadInfoMap();
                        // Walking from the last index keeps the remaining lower indices valid if
                        // clearDownloadData removes entries from this same map.
                        for (int i = cache.size() - 1; i >= 0; i--) {
                            int key = cache.keyAt(i);
                            DownloadInfo downloadInfo = cache.get(key);
                            if (downloadInfo != null) {
                                // Any Throwable ends the run silently, so downloads later in the
                                // walk may keep their data.
                                Downloader.getInstance(DownloadContext.getContext()).clearDownloadData(downloadInfo.getId());
                            }
                        }
                    } catch (Throwable ignore) {
                    }
                }
            }
        });
    }


}
