/*
 * Runs plugin services inside the host process, following the platform's start/bind/stop lifecycle
 * without going through the system. Each public entry point does one of three things: it runs a
 * locked helper directly on the main thread, posts it to the main looper, or queues it in
 * pendingTasks while Zeus.hasInit() is false. The helpers share several maps keyed by
 * ComponentName: the created service instances, the binder from each service's first onBind, the
 * callbacks bound to each service, and the started and stopping flags. stopServiceIfUnused
 * destroys a service only in two cases: it was never started and has no connections, or it was
 * started, asked to stop and has no connections.
 */
package com.bytedance.pangle.service.binding;

import app.widget.core.StringDecoder;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.bytedance.pangle.IPluginService;
import com.bytedance.pangle.IServiceCallback;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;
import com.bytedance.pangle.service.PluginService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class PluginServiceManager extends IPluginService.PluginServiceStub {
    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully constructed object.
     */
    public static volatile PluginServiceManager instance;
    /**
     * Holds the result of the first onBind per component and reuses it for every later bind until
     * destroyService drops it. containsKey is true even for a stored null, so onBind runs at most
     * once per service lifetime.
     */
    public final HashMap<ComponentName, IBinder> binders = new HashMap<>();
    // 保存要解绑的binder，为了避免重复解绑需要有set结构
    public final HashMap<ComponentName, BinderSet> connections = new HashMap<>();
    // 删除connections的binder时同时删除它key的intent，避免重复调用onUnbind
    public final BinderKeyMap<Intent> intentsByBinder = new BinderKeyMap<>();

    /**
     * A component is present here from the moment onCreate succeeds until destroyService removes
     * it just before onDestroy.
     */
    public final HashMap<ComponentName, PluginService> services = new HashMap<>();
    /**
     * Components that went through startLocked; together with stoppingServices this decides
     * whether removing the last connection destroys the service.
     */
    public final HashSet<ComponentName> startedServices = new HashSet<>();
    /**
     * Components for which requestStop was called while clients were still bound; destroyService
     * clears the entry.
     */
    public final HashSet<ComponentName> stoppingServices = new HashSet<>();
    /**
     * Start and bind requests made before initialisation; this class only appends to the list, and
     * running the queued tasks is left to other code.
     */
    public final List<Runnable> pendingTasks = new ArrayList<>();

    /**
     * Moves calls made on other threads onto the main looper, so service lifecycle callbacks are
     * delivered on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * The outer check skips locking once the instance exists; the inner check stops two racing
     * threads from each creating one.
     */
    public static PluginServiceManager getInstance() {
        if (instance == null) {
            synchronized (PluginServiceManager.class) {
                if (instance == null) {
                    instance = new PluginServiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the service on first use (onCreate runs via createService), marks it started and
     * delivers onStartCommand with zero flags and start id. If creation fails nothing is recorded
     * and the component is returned either way.
     */
    private synchronized ComponentName startLocked(Intent intent, String pluginPackageName) {
        ComponentName intentComponent = intent.getComponent();
        if (!services.containsKey(intentComponent)) {
            PluginService service = createService(intent, pluginPackageName);
            if (service == null) {
                return intentComponent;
            }
            services.put(intentComponent, service);
        }
        // The flag is set only after the instance is stored, so a failed creation never leaves a
        // started flag without a service.
        startedServices.add(intentComponent);

        PluginService service = services.get(intentComponent);
        if (service != null) {
            service.onStartCommand(intent, 0, 0);
        }
        return intentComponent;
    }

    /**
     * Ensures the service exists, runs onBind once per service, then records the callback and
     * delivers onServiceConnected. Returns false only when the service could not be created; a
     * null binder still returns true, but it registers no connection and sends no callback.
     */
    private synchronized boolean bindLocked(Intent intent, IServiceCallback callback, String pluginPackageName) throws RemoteException {
        ComponentName intentComponent = intent.getComponent();
        if (!services.containsKey(intentComponent)) {
            PluginService service = createService(intent, pluginPackageName);
            if (service == null) {
                return false;
            }
            services.put(intentComponent, service);
        }
        //bindService
        PluginService service = services.get(intentComponent);
        if (!binders.containsKey(intentComponent)) {
            IBinder binder = service.onBind(intent);
            binders.put(intentComponent, binder);
        }

        IBinder binder = binders.get(intentComponent);
        if (binder != null) {
            if (connections.containsKey(intentComponent)) {
                // BinderSet.contains also matches a different proxy whose getId is equal, so a
                // client rebinding through a new proxy gets no second onServiceConnected.
                if (connections.get(intentComponent).contains(callback)) {
                    // callback already bound to the service
                    return true;
                } else {
                    connections.get(intentComponent).add(callback);
                    // The bind intent is kept per callback so unbindLocked can hand the same
                    // intent to onUnbind.
                    intentsByBinder.put(callback, intent);
                }
            } else {
                BinderSet set = new BinderSet();
                set.add(callback);
                connections.put(intentComponent, set);
                intentsByBinder.put(callback, intent);
            }
            // By this point the callback is already registered in connections, so a
            // RemoteException thrown here does not undo the registration.
            callback.onServiceConnected(intentComponent, binder);
        }
        return true;
    }

    /**
     * Finds the first component whose connection set holds the callback and removes the callback
     * and its intent. If that empties the set, it drops the set and calls onUnbind with the stored
     * intent. Only one component is released per call, and the break also stops iteration over
     * keySet after connections.remove has changed the map.
     */
    private synchronized void unbindLocked(IServiceCallback callback) {
        for (ComponentName component : connections.keySet()) {
            BinderSet set = connections.get(component);
            if (set.contains(callback)) {
                set.remove(callback);
                Intent intent = intentsByBinder.remove(callback);
                if (set.size() == 0) {
                    connections.remove(component);
                    PluginService service = services.get(component);
                    if (service != null) {
                        service.onUnbind(intent);
                    }
                }
                // This runs even when other clients remain; in that case stopServiceIfUnused
                // destroys nothing, because connections still holds the component.
                stopServiceIfUnused(component);
                break;
            }
        }
    }

    // return true if service destroyed
    private boolean stopServiceIfUnused(ComponentName component) {
        // Example: a service that was only bound is destroyed as soon as its last connection goes;
        // a started one survives until requestStop has also been called.
        if (!startedServices.contains(component)) {
            if (connections.get(component) == null) {
                destroyService(component);
                return true;
            }
        } else {
            if (stoppingServices.contains(component) && !connections.containsKey(component)) {
                destroyService(component);
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the component as stopping and destroys it at once if no client is bound; otherwise
     * destruction waits for the last unbind. Returns true only when the service was destroyed now;
     * an unknown component is ignored and yields false.
     */
    public final synchronized boolean requestStop(ComponentName component) {
        if (services.containsKey(component)) {
            stoppingServices.add(component);
            return stopServiceIfUnused(component);
        }
        return false;
    }

    /**
     * Clears every per-component record before onDestroy, so a later start or bind rebuilds the
     * service, with a fresh onBind. Connections are left alone, because both callers reach this
     * point only when the component has none.
     */
    private void destroyService(ComponentName component) {
        PluginService service = services.remove(component);
        stoppingServices.remove(component);
        binders.remove(component);
        startedServices.remove(component);
        if (service != null) {
            service.onDestroy();
        }
    }

    /**
     * onCreate runs only when instantiation succeeded; a null return means nothing was created.
     */
    public static PluginService createService(Intent intent, String pluginPackageName) {
        PluginService service = loadServiceInstance(intent, pluginPackageName);
        if (service != null) {
            service.onCreate();
        }
        return service;
    }

    /**
     * Loads the plugin, resolves the intent's class name with the plugin's class loader,
     * instantiates it through its no-argument constructor and attaches the plugin. Any failure is
     * reported and turned into null, including a plugin that PluginManager does not know or a
     * class that is not a PluginService.
     */
    public static PluginService loadServiceInstance(Intent intent, String pluginPackageName) {
        boolean isPluginPreloaded = false;
        ComponentName intentComponent = intent.getComponent();
        Plugin matchPlugin = PluginManager.getInstance().getPlugin(pluginPackageName);
        try {
            // The load result is used only in the error report.
            isPluginPreloaded = Zeus.loadPlugin(pluginPackageName);
            Class<?> serviceClass = matchPlugin.mClassLoader.loadClass(intentComponent.getClassName());
            PluginService service = (PluginService) serviceClass.newInstance();
            service.attach(matchPlugin);
            return service;
        } catch (Exception e) {
            ZeusLogger.errReport(StringDecoder.decrypt(""), StringDecoder.decrypt("") + isPluginPreloaded, e);
            return null;
        }
    }

    @Override
    public final ComponentName startService(final Intent intent, final String pluginPackageName) {
        if (Zeus.hasInit()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return startLocked(intent, pluginPackageName);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startLocked(intent, pluginPackageName);
                    }
                });
            }
        } else {
            pendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    startLocked(intent, pluginPackageName);
                }
            });
        }
        return intent.getComponent();
    }

    @Override
    public final void unbindService(final IServiceCallback serviceCallback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unbindLocked(serviceCallback);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    unbindLocked(serviceCallback);
                }
            });
        }
    }

    @Override
    public final boolean bindService(final Intent intent, final IServiceCallback serviceCallback, int i, final String str) throws RemoteException {
        if (Zeus.hasInit()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return bindLocked(intent, serviceCallback, str);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            bindLocked(intent, serviceCallback, str);
                        } catch (RemoteException e) {
                            ZeusLogger.errReport(StringDecoder.decrypt(""), StringDecoder.decrypt(""), e);
                        }
                    }
                });
            }
        } else {
            pendingTasks.add(new Runnable() {
                @Override
                public void run() {

                    try {
                        bindLocked(intent, serviceCallback, str);
                    } catch (RemoteException e) {
                        ZeusLogger.errReport(StringDecoder.decrypt(""), StringDecoder.decrypt(""), e);
                    }
                }
            });
        }
        return true;
    }

    @Override
    public final boolean stopService(final Intent intent, String str) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            PluginServiceManager.getInstance().requestStop(intent.getComponent());
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    getInstance().requestStop(intent.getComponent());
                }
            });
        }
        return true;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    /**
     * A set of client callbacks that treats two entries as the same client when their getId values
     * are equal, so separate proxies for one client match. The plain HashSet lookup is tried
     * first; the id scan is linear, and an element whose getId throws RemoteException is skipped.
     */
    public final class BinderSet extends HashSet<IServiceCallback> {
        @Override
        public final boolean contains(@Nullable Object binder) {
            if (super.contains(binder)) {
                return true;
            }
            if (!(binder instanceof IServiceCallback)) return false;
            IServiceCallback targetBinder = (IServiceCallback) binder;
            for (IServiceCallback b : this) {
                try {
                    if (b.getId() == targetBinder.getId()) {
                        return true;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // ignore
                }
            }
            return false;
        }

        @Override
        public final boolean remove(@Nullable Object binder) {
            if (super.remove(binder)) {
                return true;
            }
            IServiceCallback wanted = null;
            for (IServiceCallback b : this) {
                try {
                    if (b.getId() == ((IServiceCallback) binder).getId()) {
                        wanted = b;
                        break;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // ignore
                }
            }
            // If no id matched, wanted is still null, and removing null from a set with no null
            // element returns false.
            return super.remove(wanted);
        }
    }

    /**
     * A map keyed by callbacks, with the same id-based matching for containsKey and remove; get
     * and put keep plain HashMap lookup.
     */
    public final class BinderKeyMap<T> extends HashMap<IServiceCallback, T> {
        @Override
        public final boolean containsKey(@Nullable Object binder) {
            if (super.containsKey(binder)) {
                return true;
            }
            if (!(binder instanceof IServiceCallback)) return false;
            IServiceCallback targetBinder = (IServiceCallback) binder;
            for (IServiceCallback b : this.keySet()) {
                try {
                    if (b.getId() == targetBinder.getId()) {
                        return true;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // ignore
                }
            }
            return false;
        }

        @Override
        @Nullable
        public final T remove(@Nullable Object binder) {
            // A stored null value looks the same as a missing key here, so the id scan runs in
            // that case too.
            T t = super.remove(binder);
            if (t != null) {
                return t;
            }
            IServiceCallback wanted = null;
            for (IServiceCallback b : this.keySet()) {
                try {
                    if (b.getId() == ((IServiceCallback) binder).getId()) {
                        wanted = b;
                        break;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // ignore
                }
            }
            return super.remove(wanted);
        }
    }
}
