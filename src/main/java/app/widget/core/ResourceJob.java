/*
 * Tracks one resource load. Callers register callbacks on the main thread, and a static
 * main-thread handler processes the finished, failed or cancelled job. When the outcome is already
 * known, addCallback answers at once instead of queuing. On success the handler wraps the resource
 * in an EngineResource, reports to the Engine, and delivers it to each callback not in
 * ignoredCallbacks. After that, release resets all state and returns the job to its pool for
 * reuse.
 */
package app.widget.core;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * A class that manages a load by adding callbacks for the load and notifying
 * callbacks when the load completes.
 */
public class ResourceJob<R>
        implements DecodeJob.Callback<R>, ObjectPools.Poolable {
    /**
     * Shared by all jobs; each message carries the job in obj and the outcome in what, with 1 for
     * loaded, 2 for failed and 3 for cancelled.
     */
    public static final Handler MAIN_THREAD_HANDLER =
            new Handler(Looper.getMainLooper(), new MainThreadCallback());
    public static final ResourceJob.JobFactory DEFAULT_FACTORY = new ResourceJob.JobFactory();

    /**
     * Callbacks waiting for the outcome; addCallback and release assert the main thread, and the
     * handler also runs there.
     */
    public final List<ResourceCallback> callbacks = new ArrayList<>(2);
    public final StateVerifier stateVerifier = new StateVerifier.Default();
    public final Executor2 diskCacheExecutor;
    public final Executor2 sourceExecutor;
    public final Executor2 sourceUnlimitedExecutor;
    public final Executor2 animationExecutor;

    public final EngineJobListener engineJobListener;
    public final Pools.Pool<ResourceJob<?>> pool;
    public final ResourceJob.JobFactory jobFactory;

    public CacheKey key;
    public boolean isCacheable;

    public boolean useUnlimitedSourceExecutor;
    public boolean useAnimationPool;
    public boolean onlyRetrieveFromCache;

    public Resource<?> resource;
    public DataSource dataSource;
    public boolean hasResource;
    public GlideException exception;
    public boolean hasLoadFailed;
    public List<ResourceCallback> ignoredCallbacks;
    public EngineResource<?> engineResource;

    public DecodeJob<R> decodeJob;
    /**
     * Volatile so that a write from any thread is visible to the main-thread handler when it reads
     * the flag.
     */
    public volatile boolean isCancelled;

    public ResourceJob(
            Executor2 diskCacheExecutor,
            Executor2 sourceExecutor,
            Executor2 sourceUnlimitedExecutor,
            Executor2 animationExecutor,
            EngineJobListener engineJobListener,
            Pools.Pool<ResourceJob<?>> pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.engineJobListener = engineJobListener;
        this.pool = pool;
        this.jobFactory = DEFAULT_FACTORY;
    }


        public void addCallback(ResourceCallback callback) {
        Util.assertMainThread();
        stateVerifier.verify();
   // A late callback gets the outcome directly: the stored EngineResource if loaded, the stored
   // exception if failed; only while the job is still running is it queued.
   if (hasResource) {
            callback.deliver(engineResource, dataSource);
        } else if (hasLoadFailed) {
            callback.fail(exception);
        } else {
           callbacks.add(callback);
        }
    }

    public void reschedule(DecodeJob<?> job) {
  // The unlimited source executor wins when both flags are set; the animation pool is chosen only
  // when the unlimited flag is off; otherwise the plain source executor runs the job.
  Executor2 executor =
                useUnlimitedSourceExecutor
                        ? sourceUnlimitedExecutor
                        : useAnimationPool ? animationExecutor : sourceExecutor;
    executor.executor.execute(job);
        }


      @VisibleForTesting
    public static class JobFactory {
  }

    /**
     * Clears every field so a pooled instance starts clean, then hands the job back to the pool;
     * it runs after callbacks have been served.
     */
    public final void release(boolean isRemovedFromQueue) {
        Util.assertMainThread();
        callbacks.clear();
        key = null;
        engineResource = null;
        resource = null;
        if (ignoredCallbacks != null) {
            ignoredCallbacks.clear();
        }
        hasLoadFailed = false;
        isCancelled = false;
        hasResource = false;
        DecodeJob<R> decodeJob = this.decodeJob;
        // The decode job is torn down only when its release manager agrees for the given removal
        // state; decodeJob must be non-null at this point.
        if (decodeJob.releaseManager.release(isRemovedFromQueue)) {
            decodeJob.releaseInternal();
        }
        this.decodeJob = null;
        exception = null;
        dataSource = null;
   pool.release(this);
    }

    @Override
    @NonNull
    public StateVerifier getVerifier() {
        return stateVerifier;
    }

    public static class MainThreadCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
           ResourceJob<?> job = (ResourceJob<?>) message.obj;
            switch (message.what) {
                case 1: {
                    // 加载完成
                    job.stateVerifier.verify();
                    if (job.isCancelled) {
                        // A cancelled job delivers nothing; the decoded resource is recycled at
                        // once.
                        job.resource.recycle();
                    } else {
                        // A completion with no waiting callbacks, or a second completion for the
                        // same job, throws instead of delivering.
                        if (job.callbacks.isEmpty()) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        if (job.hasResource) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        EngineResource<?> engineResource = job.engineResource =
                                new EngineResource<>(job.resource, job.isCacheable, true);
                        job.hasResource = true;
                        // This acquire holds the resource during delivery, so no callback can drop
                        // the count to zero mid-loop. For example, with two callbacks the count is
                        // 1 here, 3 after the loop, and 2 after the release below, one per
                        // callback.
                        engineResource.acquire();
                        ((Engine) job.engineJobListener).onEngineJobComplete(job, job.key, job.engineResource);
                        int size = job.callbacks.size();
                        for (int i = 0; i < size; i++) {
                            ResourceCallback callback = job.callbacks.get(i);
                            List<ResourceCallback> ignored = job.ignoredCallbacks;
                            if (ignored == null || !ignored.contains(callback)) {
                                job.engineResource.acquire();
                                callback.deliver(job.engineResource, job.dataSource);
                            }
                        }
                        job.engineResource.release();
                    }
                    // After delivery or recycling the job is reset and pooled; none of its fields
                    // can be relied on after this call.
                    job.release(false);
                    break;
                }
                case 2: {
                    // 加载失败
                    job.stateVerifier.verify();
                    if (!job.isCancelled) {
                        if (job.callbacks.isEmpty()) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        if (job.hasLoadFailed) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        job.hasLoadFailed = true;
                        ((Engine) job.engineJobListener).onEngineJobComplete(job, job.key, null);
                        // The Engine has been told the job completed with a null resource; the
                        // failure then goes to each callback not in ignoredCallbacks.
                        for (ResourceCallback callback : job.callbacks) {
                            List<ResourceCallback> ignored = job.ignoredCallbacks;
                            if (ignored == null || !ignored.contains(callback)) {
                                callback.fail(job.exception);
                            }
                        }
                    }
                    job.release(false);
                    break;
                }
                case 3: {
                    // 已取消
                    job.stateVerifier.verify();
                    // A cancel message is valid only for a job already flagged as cancelled.
                    if (!job.isCancelled) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ((Engine) job.engineJobListener).onEngineJobCancelled(job, job.key);
                    job.release(false);
                    break;
                }
                default:
                    // Any other what code throws, with the code appended to the message.
                    throw new IllegalStateException(StringDecoder.decode("") + message.what);
            }
            return true;
        }
    }
}
