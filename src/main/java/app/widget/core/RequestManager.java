/*
 * Ties image load requests to a host lifecycle. It tracks requests and targets, pauses and clears
 * running requests on stop, restarts unfinished ones on start, and tears everything down on
 * destroy. The constructor registers this manager and a connectivity monitor with the lifecycle,
 * and registers the manager with the GlideApi engine; onDestroy reverses each registration.
 * Builders from as() share this manager's engine and context. The start and stop callbacks assert
 * the main thread, and clear() reposts itself there.
 */
package app.widget.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;

public class RequestManager implements LifecycleListener2 {
    /**
     * Options that decode to Bitmap, applied by asBitmap and locked so the shared instance cannot
     * be altered in place.
     */
    public static final RequestOptions DEFAULT_OPTIONS;

    static {
        RequestOptions bitmapOptions = new RequestOptions().decode(Bitmap.class);
        bitmapOptions.lock();
        DEFAULT_OPTIONS = bitmapOptions;
        new RequestOptions().decode(GifDrawable.class).lock();
        RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA).priority(Priority.LOW).skipMemoryCache(true);
    }

    /**
     * 引擎
     */
    public final GlideApi engine;
    public final Context context;
    /**
     * 连接监视器
     */
    public final ResultHandler connectivityMonitor;
    /**
     * Targets bound to this manager; untrackRequest removes single targets from it and onDestroy
     * empties it.
     */
    public final TargetTracker pendingRequests = new TargetTracker();
    public final RequestManagerTreeNode lifecycleListener;
    public final ChangeListener lifecycle;
    public final RequestTracker requestTracker;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted by the constructor when it runs off the main thread, so lifecycle registration still
     * happens on the main thread; onDestroy removes it if it is still pending.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            lifecycle.onAdded(RequestManager.this);
        }
    };
    /**
     * A per-manager copy of the engine defaults, made with autoClone so later changes produce
     * copies instead of mutating this instance.
     */
    public RequestOptions defaultRequestOptions;

    public RequestManager(
            @NonNull GlideApi engine,
            @NonNull ChangeListener lifecycle,
            @NonNull RequestManagerTreeNode lifecycleListener,
            @NonNull Context context) {
        this.engine = engine;
        this.lifecycle = lifecycle;
        this.lifecycleListener = lifecycleListener;
        this.requestTracker = new RequestTracker();
        this.context = context;

        // 获取应用程序上下文
        final Context applicationContext = context.getApplicationContext();
        // 创建ConnectivityFactory对象
        final ConnectivityFactory connectivityListener =
                new ConnectivityFactory(this.requestTracker);

        // 检查网络状态权限
        final boolean permissionGranted = ContextCompat.checkSelfPermission(
                applicationContext, DefaultMonitorFactory.PERMISSION) == 0;
        // A check result of 0 is PackageManager.PERMISSION_GRANTED; without it a NoOpMonitor
        // replaces the real connectivity monitor, and this debug log only records which one was
        // chosen.
        if (Log.isLoggable(DefaultMonitorFactory.TAG, 3)) {
            Log.d(DefaultMonitorFactory.TAG,
                    StringDecoder.decode(permissionGranted
                            ? ""
                            : ""));
        }

        // 实例化连接监视器
        this.connectivityMonitor =
                permissionGranted
                        ? new ConnectivityMonitor(applicationContext, connectivityListener)
                        : new NoOpMonitor();

        // On a background thread onAdded(this) is deferred, so it may run after the constructor
        // returns, while the monitor is still added directly below.
        if (Util.isOnBackgroundThread()) {
            mainHandler.post(refreshRunnable);
        } else {
            lifecycle.onAdded(this);
        }

        lifecycle.onAdded(this.connectivityMonitor);

        // 设置默认请求选项
        final RequestOptions requestOptions = engine.glideContext.defaultRequestOptions.clone();
        requestOptions.autoClone();
        this.defaultRequestOptions = requestOptions;

        // 将RequestManager注册到GlideApi中
        engine.registerRequestManager(this);
    }

    /**
     * 清除指定目标的请求，目标为空时直接返回。
     */
    public void clear(@Nullable final Target<?> target) {
        if (target == null) { // 如果目标为空
            return; // 直接返回
        }
        // 如果是在主线程中
        if (Util.isOnMainThread()) {
            // The request is cleared directly only when neither this manager's tracker nor another
            // manager registered with the engine owned it; a target with no request already makes
            // untrackRequest return true.
            if (!untrackRequest(target) // 如果请求未被跟踪或取消跟踪
                    && !this.engine.removeFromManagers(target) // 并且引擎不包含该请求
                    && target.getRequest() != null) { // 并且目标的请求不为空
                final Request request = target.getRequest(); // 获取请求
                target.setRequest((Request) null); // 将目标的请求设置为空
                request.clear(); // 清除请求
            }
        } else {
            // The call is reposted when made off the main thread, so the target is cleared later,
            // not before clear returns.
            this.mainHandler.post(new Runnable() { // 否则，将清除操作放入主线程的消息队列中
                @Override
                public void run() {
                    RequestManager.this.clear(target); // 在主线程中执行清除操作
                }
            });
        }
    }

    /**
     * Returns true when the target has no request, or when its request was removed from this
     * tracker, in which case the target is also dropped from pendingRequests and detached. False
     * means this manager did not own the request.
     */
    public boolean untrackRequest(@NonNull Target<?> target) {
        final Request request = target.getRequest();
        if (request == null) {
            // This target must have already been cleared.
            return true;
        }
        if (this.requestTracker.removeRequest(request, true)) {
            this.pendingRequests.targets.remove(target);
            target.setRequest((Request) null);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Snapshots are iterated because clear and removeRequest change the underlying collections
        // during the loops.
        this.pendingRequests.onDestroy();
        for (Target<?> target : Util.getSnapshot(this.pendingRequests.targets)) {
            clear(target);
        }
        this.pendingRequests.targets.clear();
        final RequestTracker requestTracker = this.requestTracker;
        for (Request request : Util.getSnapshot(requestTracker.requests)) {
            requestTracker.removeRequest(request, false);
        }
        requestTracker.pendingRemoval.clear();
        this.lifecycle.onRemoved(this);
        this.lifecycle.onRemoved(this.connectivityMonitor);
        // Removing a still-pending refresh keeps a late lifecycle.onAdded from re-registering a
        // destroyed manager.
        this.mainHandler.removeCallbacks(refreshRunnable);
        this.engine.unregisterRequestManager(this);
    }

    /**
     * 重新开始
     *
     */
    @Override
    public void onStart() {
        // Throws unless called on the main thread.
        Util.assertMainThread();
        // 获取请求跟踪器
        final RequestTracker requestTracker = this.requestTracker;
        // 将请求跟踪器设为不是暂停状态
        requestTracker.isPaused = false;
        // 遍历已跟踪的请求
        for (Request request : Util.getSnapshot(requestTracker.requests)) {
            // Only requests that are neither finished nor running are begun, so completed loads
            // are not repeated and running ones are not restarted.
            if (!request.isComplete() && !request.isRunning()) {
                request.begin(); // 重新启动请求
            }
        }
        // 清除待移除列表
        requestTracker.pendingRemoval.clear();
        // Requests parked in pendingRemoval by onStop are released just above, and then the
        // targets get their own start callback.
        this.pendingRequests.onStart();
    }

    /**
     * 停止
     *
     */
    @Override
    public void onStop() {
        Util.assertMainThread();
        // 获取请求跟踪器
        final RequestTracker requestTracker = this.requestTracker;
        // 设置暂停状态为true
        requestTracker.isPaused = true;
        // 获取请求跟踪器的请求列表中所有不为null的请求，并遍历
        for (Request request : Util.getSnapshot(requestTracker.requests)) {
            // Running requests are cleared and kept in pendingRemoval until the next onStart;
            // finished or idle requests stay untouched.
            if (request.isRunning()) {
                request.clear(); // 清除请求
                requestTracker.pendingRemoval.add(request);
            }
        }
        this.pendingRequests.onStop();
    }

    /**
     * Returns a Drawable request builder for the given string model, null allowed.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadFromString(@Nullable String string) {
        // The model is set directly, and isModelSet records that a model was given even when
        // string is null.
        ImageRequestBuilder<Drawable> tImageRequestBuilder2 = asDrawable();
        tImageRequestBuilder2.model = string;
        tImageRequestBuilder2.isModelSet = true;
        return tImageRequestBuilder2;
    }

    /**
     * Returns a request builder that loads a {@link android.graphics.Bitmap}.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Bitmap> asBitmap() {
        // Applies the shared, locked Bitmap options to a fresh builder.
        ImageRequestBuilder<Bitmap> bitmapBuilder = as(Bitmap.class);
        bitmapBuilder.apply(DEFAULT_OPTIONS);
        return bitmapBuilder;
    }

    /**
     * Returns a request builder that loads a {@link android.graphics.drawable.Drawable}.
     *
     * @see #as(Class)
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    @CheckResult
    @NonNull
    public <ResourceType> ImageRequestBuilder<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Each call builds a new builder bound to this manager and its engine and context, so
        // builders never share state.
        final ImageRequestBuilder<ResourceType> tImageRequestBuilder2
                = new ImageRequestBuilder<ResourceType>(this.engine, this, resourceClass, this.context);
        return tImageRequestBuilder2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The result is the default Object text, then the tracker and the tree node, each followed
        // by a decoded separator.
        StringBuilderUtil.appendPair(sb,super.toString(),"");
        sb.append(this.requestTracker).append(StringDecoder.decode("")).append(this.lifecycleListener).append(StringDecoder.decode("")); // 返回字符串表示形式
        return sb.toString();
    }

    /**
     * Connectivity listener handed to ConnectivityMonitor, holding the same RequestTracker as the
     * manager.
     */
    public static class ConnectivityFactory implements ResultHandler.ResultListener {

        public final RequestTracker tracker;

        public ConnectivityFactory(@NonNull RequestTracker tracker) {
            this.tracker = tracker;
        }
    }

}
