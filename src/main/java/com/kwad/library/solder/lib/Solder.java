/*
 * Acts as the plugin store that ties together a loader, an installer, file storage, a config and a
 * reporter, and runs per-plugin tasks on the config's executor. submit turns a method code into an
 * install or load action, cancels any task already tracked for the same plugin id, attaches this
 * store to the task and records the new handle under that id. runLoad is the work done on the
 * executor thread; it can also be called directly, and then it fills in the store if the task has
 * none.
 */
package com.kwad.library.solder.lib;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginReporter;
import com.kwad.library.solder.lib.plugin.FileStorage;
import com.kwad.library.solder.lib.plugin.Loader;
import com.kwad.library.solder.lib.plugin.PluginStore;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.plugin.PluginUpdater;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class Solder implements PluginStore {
    public final Loader loader;
    public final PluginUpdater installer;
    public final FileStorage storage;
    public final PluginConfig config;
    public final PluginReporter callbacks;
    /**
     * Maps plugin id to its latest handle; the synchronized getTask and putTask read and write it
     * and create it on first use.
     */
    public Map<String, TaskHandle> tasks;

    public Solder(
            final Loader loader, final PluginUpdater installer, final FileStorage storage,
            final PluginConfig config, final PluginReporter callbacks) {
        this.loader = loader;
        this.installer = installer;
        this.storage = storage;
        this.config = config;
        this.callbacks = callbacks;
    }


    private TaskHandle startTask(@NonNull final PluginTask task, @NonNull final Action action) {

        // stop currently running, if need
        final TaskHandle handle = getTask(task.getPluginId());

        // A new task for an id cancels the previous one, so only the latest task for that id is
        // tracked.
        if (handle != null) {
            handle.cancel();
        }

        // fill in the blank
        task.setStorage(this);

        // The store is attached before submission so the loader and the notify helpers can reach
        // the callbacks from the worker thread.
        final Future<PluginTask> future = config.getExecutor().submit(new Callable<PluginTask>() {
            @Override
            public final PluginTask call() {
                return doLoad();
            }

            private PluginTask doLoad() {

                return runLoad(task, action);
            }
        });

        final TaskHandle taskHandle = new TaskHandle(task, future);

        // save current task
        putTask(task.getPluginId(), taskHandle);

        return taskHandle;
    }

    @Nullable
    private synchronized TaskHandle getTask(final String pluginId) {
        tasks = ensureMap(tasks);

        if (pluginId != null) {
            return tasks.get(pluginId);
        } else {
            return null;
        }
    }

    private synchronized void putTask(final String pluginId, final TaskHandle handle) {
        tasks = ensureMap(tasks);

        if (pluginId != null) {
            tasks.put(pluginId, handle);
        }
    }

    public static Map<String, TaskHandle> ensureMap(final Map<String, TaskHandle> tasks) {

        // Replaces null or the shared empty map with a new HashMap, because Collections.EMPTY_MAP
        // rejects put.
        return tasks == null || tasks == Collections.EMPTY_MAP ? new HashMap<String, TaskHandle>()
                : tasks;
    }

    public final PluginTask runLoad(@NonNull final PluginTask task, @NonNull final Action action) {
        // Covers direct calls that skip startTask, where nothing has set the store yet.
        if (task.getStorage() == null) {
            task.setStorage(this);
        }

        new StringBuilder(StringDecoder.decode("")).append(task.getPluginId()).append(StringDecoder.decode("")).append(task.getLog());
        action.execute(task);
        return task;
    }


    public final TaskHandle submit(@NonNull final PluginTask task, @NonNull final int method) {
        // Any method other than Action.INSTALL (1) gives a load action, for example Action.LOAD
        // (16) or 0.
        return startTask(task, Action.create(this, method));
    }

    public final void cancelTask(@NonNull final PluginTask task) {
        final TaskHandle handle = getTask(task.getPluginId());
        if (handle != null) {
            handle.cancel();
        }

        // The entry is set to null rather than removed, so a later getTask returns null and the
        // next submit has nothing to cancel.
        putTask(task.getPluginId(), null);
    }


    @Override
    public final PluginConfig getConfig() {

        return config;
    }

    @Override
    public final Loader getLoader() {

        return loader;
    }

    @Override
    public final PluginUpdater getInstaller() {

        return installer;
    }

    @Override
    public final FileStorage getStorage() {

        return storage;
    }

    @Override
    public final PluginReporter getCallbacks() {

        return callbacks;
    }

    public static abstract class Action {
        public static final int INSTALL = 1;
        public static final int LOAD = 16;
        public final PluginStore host;

        public Action(final PluginStore host) {
            this.host = host;
        }

        public static Action create(final PluginStore host, final int actionType) {

            if (actionType == INSTALL) {
                return new InstallAction(host);
            } else {
                return new LoadAction(host);
            }
        }

        public abstract void execute(PluginTask task);

        public static final class LoadAction extends Action {

            public LoadAction(final PluginStore host) {
                super(host);
            }

            @Override
            public final void execute(final PluginTask task) {
                // Runs the full loader path, which may call the installer itself.
                host.getLoader().loadPlugin(task);
            }
        }

        public static final class InstallAction extends Action {

            public InstallAction(final PluginStore host) {
                super(host);
            }

            @Override
            public final void execute(final PluginTask task) {
                // The installer's boolean result is ignored here; runLoad returns the task to the
                // future either way.
                host.getInstaller().update(task);
            }
        }
    }

    public static final class TaskHandle {
        public final PluginTask task;
        public final Future<PluginTask> future;

        public TaskHandle(final PluginTask task, final Future<PluginTask> future) {
            this.task = task;
            this.future = future;
        }

        /**
         * The task is marked cancelled first so code that checks isCanceled stops, then the future
         * is cancelled and its thread interrupted if it is running.
         */
        public final void cancel() {
            task.cancel();
            future.cancel(true);
        }
    }
}
