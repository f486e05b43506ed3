/*
 * Each method fetches the task's listener when the event happens and passes the event on only if
 * one is set, so a task without a listener runs silently. onComplete reaches the callback as
 * onFinish, and no method forwards onDownloading. The raw PluginTask and PluginCallback types
 * leave the plugin and task generics unchecked, which is why the unchecked warning is suppressed.
 */
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

/**
 * 将加载、安装各阶段的事件转发给任务的回调
 */
@SuppressWarnings("unchecked")
public class PluginReporter {

    public void onStart(PluginTask task) {
        PluginCallback callback = task.getListener();
        if (callback != null) {
            callback.onStart(task);
        }
    }

    public void onLoaded(PluginTask task, Plugin2 plugin) {
        PluginCallback callback = task.getListener();
        if (callback != null) {
            callback.onLoaded(task, plugin);
        }
    }

    /**
     * Errors go only to the listener; with none set, the error stops here unseen.
     */
    public void onError(PluginTask task, PluginError error) {
        PluginCallback callback = task.getListener();
        if (callback != null) {
            callback.onError(task, error);
        }
    }

    public void onDownloaded(PluginTask task) {
        PluginCallback callback = task.getListener();
        if (callback != null) {
            callback.onDownloaded(task);
        }
    }

    public void onInstalling(PluginTask task) {
        PluginCallback callback = task.getListener();
        if (callback != null) {
            callback.onInstalling(task);
        }
    }

    public void onInstalled(PluginTask task) {
        PluginCallback callback = task.getListener();
        if (callback != null) {
            callback.onInstalled(task);
        }
    }

    public void onComplete(PluginTask task) {
        PluginCallback callback = task.getListener();
        if (callback != null) {
            callback.onFinish(task);
        }
    }

    // A canceled task ends without an event: its callback hears nothing more.
    public void onCancel(PluginTask task) {
    }
}
