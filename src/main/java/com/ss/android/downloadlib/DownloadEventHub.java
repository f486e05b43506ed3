/*
 * Keeps a registry of AdDownloadBinding handlers, one per download, and fans download events out
 * to registered callbacks on the main thread. Active handlers are keyed by download URL. When a
 * settings flag equals 1 and DownloadUrlCache has a hash for the URL, they are keyed by that hash
 * instead. Released handlers move to an idle list; startDownload reuses them first, and old idle
 * ones are purged at most every 300,000 ms. getHandler, releaseHandler, bindEventConfigFull and
 * setHandlerFlag each recompute the key with the same rule as startDownload, so any change to key
 * selection must be made in all of them. Each dispatch method posts one Runnable that walks the
 * listener list.
 */
package com.ss.android.downloadlib;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.listener.DownloadEventCallback;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.AdDownloadBinding;
import com.ss.android.downloadlib.addownload.AdDownloadTask;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.DownloadUrlCache;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadEventHub {

    /**
     * Pool of detached handlers; reuse takes index 0, the oldest. The copy-on-write list lets
     * recycleIdleHandlers iterate while other threads add handlers.
     */
    public final List<AdDownloadBinding> idleHandlers = new CopyOnWriteArrayList<>();
    /**
     * Key is the download URL, the URL's hash, or a key from DownloadUrlCache.getDownloadKey,
     * depending on which branch of startDownload created the handler.
     */
    public final Map<String, AdDownloadBinding> activeHandlers = new ConcurrentHashMap<>();
    /**
     * Holds DownloadEventCallback instances or SoftReferences to them; the dispatch loops ignore
     * any other object.
     */
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    /**
     * Every dispatch method posts through this handler, so callbacks always run on the main looper
     * thread, in posting order.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts at 0, so the first maybeRecycleIdle call always purges.
     */
    public long lastCleanupTime;
    /**
     * Volatile, so the double-checked lock in getInstance never exposes a half-built hub.
     */
    public static volatile DownloadEventHub instance;

    public static DownloadEventHub getInstance() {
        if (instance == null) {
            synchronized (DownloadEventHub.class) {
                if (instance == null) {
                    instance = new DownloadEventHub();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so that two callers cannot take the same idle handler. The emptiness check is
     * repeated here because startDownload checks the pool without the lock, and it may have
     * drained in between; creation is the fallback.
     */
    private synchronized void reuseHandlerWithKey(Context context, int savePathType, DownloadStatusChangeListener listener, DownloadModel downloadModel, String key) {
        if (idleHandlers.size() <= 0) {
            createHandlerWithKey(context, savePathType, listener, downloadModel, key);
        } else {
            AdDownloadBinding controller = idleHandlers.remove(0);
            // The handler is rebound to the new context, listener, model and expected key before
            // startTask, then registered under key. The key-to-URL pair is also recorded in
            // DownloadUrlCache.
            controller.bindContext(context).addStatusListener(savePathType, listener).bindModel(downloadModel).setExpectedMd5(key).startTask();
            activeHandlers.put(key, controller);
            DownloadUrlCache.getInstance().addHashMapping(key, downloadModel.getDownloadUrl());
        }
    }

    /**
     * Same reuse as reuseHandlerWithKey, but the handler is keyed by the raw URL and nothing is
     * recorded in DownloadUrlCache.
     */
    private synchronized void reuseHandler(Context context, int savePathType, DownloadStatusChangeListener listener, DownloadModel downloadModel) {
        if (idleHandlers.size() <= 0) {
            createHandler(context, savePathType, listener, downloadModel);
        } else {
            AdDownloadBinding controller = idleHandlers.remove(0);
            controller.bindContext(context).addStatusListener(savePathType, listener).bindModel(downloadModel).startTask();
            activeHandlers.put(downloadModel.getDownloadUrl(), controller);
        }
    }

    /**
     * A null model is silently ignored, so no handler is registered.
     */
    private void createHandlerWithKey(Context context, int savePathType, DownloadStatusChangeListener listener, DownloadModel downloadModel, String key) {
        if (downloadModel == null) {
            return;
        }
        AdDownloadBinding adDownloadTask = new AdDownloadTask();
        adDownloadTask.bindContext(context).addStatusListener(savePathType, listener).bindModel(downloadModel).setExpectedMd5(key).startTask();
        activeHandlers.put(key, adDownloadTask);
        DownloadUrlCache.getInstance().addHashMapping(key, downloadModel.getDownloadUrl());
    }

    /**
     * Throttles purging by wall-clock time. For example, if the last purge was at 1,000,000 ms, a
     * call at 1,200,000 returns early (200,000 < 300,000), and a call at 1,300,001 purges and
     * resets the timestamp.
     */
    private void maybeRecycleIdle() {
        long now = System.currentTimeMillis();
        if (now - lastCleanupTime < 300000) return; // 5 分钟内只清理一次
        lastCleanupTime = now;

        if (!idleHandlers.isEmpty()) {
            recycleIdleHandlers();
        }
    }

    private void createHandler(Context context, int savePathType, DownloadStatusChangeListener listener, DownloadModel downloadModel) {
        if (downloadModel == null) {
            return;
        }
        AdDownloadBinding adDownloadTask = new AdDownloadTask();
        adDownloadTask.bindContext(context).addStatusListener(savePathType, listener).bindModel(downloadModel).startTask();
        activeHandlers.put(downloadModel.getDownloadUrl(), adDownloadTask);
    }

    /**
     * A handler is dropped only if it is not running and its detach time is more than 300,000 ms
     * old. Its download is removed first, and all matches are then taken out of the list in one
     * removeAll.
     */
    private void recycleIdleHandlers() {
        long now = System.currentTimeMillis();
        List<AdDownloadBinding> toRemove = new ArrayList<>();

        for (AdDownloadBinding handler : idleHandlers) {
            if (!handler.isRunning() && now - handler.getDetachTime() > 300000) {
                handler.removeDownload();
                toRemove.add(handler);
            }
        }
        if (!toRemove.isEmpty()) {
            idleHandlers.removeAll(toRemove);
        }
    }


    /**
     * Returns null for an empty key, when no handlers are active, or when the stored binding is
     * not an AdDownloadTask.
     */
    public AdDownloadTask getHandler(String key) {
        if (activeHandlers == null || activeHandlers.size() == 0 || TextUtils.isEmpty(key)) {
            return null;
        }
        // The flag is read on every call, so changing the setting at runtime changes the key used
        // here, and handlers stored under the other key are not found.
        boolean isHashcode = DownloadContext.getSettings().optInt(StringDecoder.decode(""), 0) == 1;

        // Handlers are keyed by the url hash when hash keys are enabled and the url has one, otherwise by the url
        String useHashcode = key;
        String hashcode = DownloadUrlCache.getInstance().getHashForUrl(key);
        if (isHashcode && !TextUtils.isEmpty(hashcode)) {
            useHashcode = hashcode;
        }

        AdDownloadBinding controller = activeHandlers.get(useHashcode);
        if (controller instanceof AdDownloadTask) {
            return (AdDownloadTask) controller;
        } else {
            return null;
        }
    }

    /**
     * A model without a download URL is ignored.
     */
    public void startDownload(Context context, int savePathType, DownloadStatusChangeListener listener, DownloadModel downloadModel) {
        if (downloadModel == null || TextUtils.isEmpty(downloadModel.getDownloadUrl())) {
            return;
        }
        boolean isHashcode = DownloadContext.getSettings().optInt(StringDecoder.decode(""), 0) == 1;
        AdDownloadBinding downloadHandler = null;
        String hashcode = DownloadUrlCache.getInstance().getHashForUrl(downloadModel.getDownloadUrl());

        // When hash keys are on and a hash exists, the lookup uses the hash, and an
        // AdDownloadModel with an empty task key takes that hash as its task key.
        if (isHashcode && !TextUtils.isEmpty(hashcode)) {
            downloadHandler = activeHandlers.get(hashcode);
            if (downloadModel instanceof AdDownloadModel) {
                AdDownloadModel adDownloadModel = (AdDownloadModel) downloadModel;
                String taskKey = adDownloadModel.getTaskKey();
                if (TextUtils.isEmpty(taskKey)) {
                    adDownloadModel.setTaskKey(hashcode);
                }
            }
        } else {
            downloadHandler = activeHandlers.get(downloadModel.getDownloadUrl());
        }

        // An existing handler for the same key is rebound and restarted rather than replaced, so
        // each key keeps one handler.
        if (downloadHandler != null) {
            downloadHandler.bindContext(context).addStatusListener(savePathType, listener).bindModel(downloadModel).startTask();
        } else {
            String realKey;
            // Idle handlers are preferred over new ones. With hash keys on, the key is the known
            // hash, otherwise getDownloadKey, and if that is empty too the URL. For example, flag
            // 1, no hash, getDownloadKey returning k1: the handler is stored under k1, k1 is
            // recorded against the URL, and an empty task key becomes k1.
            if (!idleHandlers.isEmpty()) {
                if (isHashcode) {
                    if (!TextUtils.isEmpty(hashcode)) {
                        reuseHandlerWithKey(context, savePathType, listener, downloadModel, hashcode);
                    } else {
                        realKey = DownloadUrlCache.getInstance().getDownloadKey(downloadModel);
                        if (!TextUtils.isEmpty(realKey)) {
                            reuseHandlerWithKey(context, savePathType, listener, downloadModel, realKey);
                            if (downloadModel instanceof AdDownloadModel) {
                                AdDownloadModel adDownloadModel = (AdDownloadModel) downloadModel;
                                String taskKey = adDownloadModel.getTaskKey();
                                if (TextUtils.isEmpty(taskKey)) {
                                    adDownloadModel.setTaskKey(realKey);
                                }
                            }
                        } else {
                            reuseHandler(context, savePathType, listener, downloadModel);
                        }
                    }
                } else {
                    reuseHandler(context, savePathType, listener, downloadModel);
                }
            } else {
                // Mirrors the idle branch above, but creates a new AdDownloadTask for each key
                // choice.
                if (isHashcode) {
                    if (!TextUtils.isEmpty(hashcode)) {
                        createHandlerWithKey(context, savePathType, listener, downloadModel, hashcode);
                    } else {
                        realKey = DownloadUrlCache.getInstance().getDownloadKey(downloadModel);
                        if (!TextUtils.isEmpty(realKey)) {
                            createHandlerWithKey(context, savePathType, listener, downloadModel, realKey);
                            if (downloadModel instanceof AdDownloadModel) {
                                AdDownloadModel adDownloadModel = (AdDownloadModel) downloadModel;
                                String taskKey = adDownloadModel.getTaskKey();
                                if (TextUtils.isEmpty(taskKey)) {
                                    adDownloadModel.setTaskKey(realKey);
                                }
                            }
                        } else {
                            createHandler(context, savePathType, listener, downloadModel);
                        }
                    }
                } else {
                    createHandler(context, savePathType, listener, downloadModel);
                }
            }
        }
    }

    /**
     * An AdDownloadModel event is delivered to each callback on the main thread. SoftReferences
     * that have been cleared are skipped.
     */
    public void dispatchModelEvent(final DownloadModel downloadModel, @Nullable final DownloadController downloadController, @Nullable final DownloadEventConfig downloadEventConfig) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The copy-on-write iterator walks a snapshot, so listeners added while events are
                // being delivered are not called in this pass.
                Iterator<Object> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    Object listener = iterator.next();
                    if (listener instanceof DownloadEventCallback) {
                        ((DownloadEventCallback) listener).onModelEvent(downloadModel, downloadController, downloadEventConfig);
                    } else if (listener instanceof SoftReference) {
                        if (((SoftReference<?>) listener).get() instanceof DownloadEventCallback) {
                            ((DownloadEventCallback) ((SoftReference<?>) listener).get()).onModelEvent(downloadModel, downloadController, downloadEventConfig);
                        }
                    }
                }
            }
        });
    }

    /**
     * A null listener is ignored. When the setting is true the callback is held only softly, and
     * it can be collected unless the caller keeps its own reference. Duplicates are not checked,
     * so adding the same callback twice delivers each event twice.
     */
    public void addListener(DownloadEventCallback listener) {
        if (listener != null) {
            DownloadSettings downloadSettings = DownloadSettings.getDefault();
            boolean resolveBooleanValue = downloadSettings.resolveBoolean(StringDecoder.decode(""), false);
            if (resolveBooleanValue) {
                listeners.add(new SoftReference<>(listener));
            } else {
                listeners.add(listener);
            }
        }
    }

    /**
     * Status changes are delivered the same way as model events: posted to the main thread and
     * passed to every live callback.
     */
    public void dispatchStatusChange(final DownloadInfo downloadInfo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<Object> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    Object listener = iterator.next();
                    if (listener instanceof DownloadEventCallback) {
                        ((DownloadEventCallback) listener).onStatusChange(downloadInfo);
                    } else if (listener instanceof SoftReference) {
                        if (((SoftReference<?>) listener).get() instanceof DownloadEventCallback) {
                            ((DownloadEventCallback) ((SoftReference<?>) listener).get()).onStatusChange(downloadInfo);
                        }
                    }
                }
            }
        });
    }

    /**
     * failException and str are passed through unchanged to each callback's onFailure.
     */
    public void dispatchFailure(final DownloadInfo downloadInfo, final BaseException failException, final String str) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<Object> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof DownloadEventCallback) {
                        ((DownloadEventCallback) next).onFailure(downloadInfo, failException, str);
                    } else if (next instanceof SoftReference) {
                        if (((SoftReference<?>) next).get() instanceof DownloadEventCallback) {
                            ((DownloadEventCallback) ((SoftReference<?>) next).get()).onFailure(downloadInfo, failException, str);
                        }
                    }
                }
            }
        });
    }

    /**
     * Calls onInfo on each live callback, with the same main-thread posting and SoftReference
     * handling as the other dispatchers.
     */
    public void dispatchInfo(final DownloadInfo downloadInfo, final String str) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<Object> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    Object listener = iterator.next();
                    if (listener instanceof DownloadEventCallback) {
                        ((DownloadEventCallback) listener).onInfo(downloadInfo, str);
                    } else if (listener instanceof SoftReference) {
                        if (((SoftReference<?>) listener).get() instanceof DownloadEventCallback) {
                            ((DownloadEventCallback) ((SoftReference<?>) listener).get()).onInfo(downloadInfo, str);
                        }
                    }
                }
            }
        });
    }

    /**
     * The handler moves to the idle pool only when removeListener for this savePathType returns
     * true. It is then dropped from the active map, and when hash-keyed its hash mapping is
     * removed as well. The purge check runs whenever a handler was found, even if it stayed
     * active.
     */
    public void releaseHandler(String key, int savePathType) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        boolean isHashcode = DownloadContext.getSettings().optInt(StringDecoder.decode(""), 0) == 1;

        String hashcode = DownloadUrlCache.getInstance().getHashForUrl(key);
        AdDownloadBinding adDownloadController2 = isHashcode && !TextUtils.isEmpty(hashcode) ? activeHandlers.get(hashcode) : activeHandlers.get(key);
        if (adDownloadController2 != null) {
            if (adDownloadController2.removeListener(savePathType)) {
                idleHandlers.add(adDownloadController2);
                if (isHashcode && !TextUtils.isEmpty(hashcode)) {
                    activeHandlers.remove(hashcode);
                    DownloadUrlCache.getInstance().removeByHash(hashcode);
                } else {
                    activeHandlers.remove(key);
                }

            }
            maybeRecycleIdle();
        }
    }

    /**
     * Shorthand for bindEventConfigFull without item-click or button-click listeners.
     */
    public void bindEventConfig(String url, long id, int savePathType, DownloadEventConfig downloadEventConfig, DownloadController downloadController) {
        bindEventConfigFull(url, id, savePathType, downloadEventConfig, downloadController, null, null);
    }


    /**
     * Shorthand for bindEventConfigFull with a button-click listener but no item-click listener.
     */
    public void bindEventConfigWithButton(String url, long id, int savePathType, DownloadEventConfig downloadEventConfig, DownloadController downloadController, IDownloadButtonClickListener iDownloadButtonClickListener) {
        bindEventConfigFull(url, id, savePathType, downloadEventConfig, downloadController, null, iDownloadButtonClickListener);
    }


    /**
     * Does nothing unless startDownload already registered a handler for this URL. Otherwise it
     * sets the id, config, controller and both listeners (nulls included), then calls
     * performAction for savePathType.
     */
    public void bindEventConfigFull(String url, long id, int savePathType, DownloadEventConfig downloadEventConfig, DownloadController downloadController, OnItemClickListener onItemClickListener, IDownloadButtonClickListener iDownloadButtonClickListener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        boolean isHashcode = DownloadContext.getSettings().optInt(StringDecoder.decode(""), 0) == 1;
        String hashcode = DownloadUrlCache.getInstance().getHashForUrl(url);

        AdDownloadBinding downloadHandler = isHashcode && !TextUtils.isEmpty(hashcode) ? activeHandlers.get(hashcode) : activeHandlers.get(url);
        if (downloadHandler != null) {
            downloadHandler.setDownloadId(id).bindEventConfig(downloadEventConfig).bindController(downloadController).setItemClickListener(onItemClickListener).setButtonClickListener(iDownloadButtonClickListener).performAction(savePathType);
        }

    }

    /**
     * The flag is passed to the handler's cancelOrStart; an unknown or empty key is ignored.
     */
    public void setHandlerFlag(String key, boolean flag) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        boolean isHashcode = DownloadContext.getSettings().optInt(StringDecoder.decode(""), 0) == 1;
        String hashcode = DownloadUrlCache.getInstance().getHashForUrl(key);
        AdDownloadBinding adDownloadController2 = isHashcode && !TextUtils.isEmpty(hashcode) ? activeHandlers.get(hashcode) : activeHandlers.get(key);
        if (adDownloadController2 != null) {
            adDownloadController2.cancelOrStart(flag);
        }
    }

    /**
     * Lets other code post onto the same main-thread queue, so its work stays ordered with the
     * dispatches.
     */
    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Calls onSecondaryInfo on each live callback, posted to the main thread like the other
     * dispatchers.
     */
    public void dispatchSecondaryInfo(final DownloadInfo downloadInfo, final String str) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<Object> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof DownloadEventCallback) {
                        ((DownloadEventCallback) next).onSecondaryInfo(downloadInfo, str);
                    } else if (next instanceof SoftReference) {
                        if (((SoftReference<?>) next).get() instanceof DownloadEventCallback) {
                            ((DownloadEventCallback) ((SoftReference<?>) next).get()).onSecondaryInfo(downloadInfo, str);
                        }
                    }
                }
            }
        });
    }
}
