/*
 * Receives a plugin task's stage events, each with the task itself; onLoaded also gets the loaded
 * plugin, and onError gets the PluginError. CallbackHolder gives every method an empty body, so a
 * caller can subclass it and override only the stages it needs.
 */
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

/**
 * 插件任务各阶段的回调
 */
public interface PluginCallback<P extends Plugin2, R extends PluginTask<P>> {

    void onStart(R task);

    void onLoaded(R task, P plugin);

    void onError(R task, PluginError error);

    /**
     * PluginReporter has no method that forwards this event.
     */
    void onDownloading(R task);

    void onDownloaded(R task);

    void onInstalling(R task);

    void onInstalled(R task);

    void onFinish(R task);

    /**
     * 不处理任何事件的回调
     */
    class CallbackHolder<P extends Plugin2, R extends PluginTask<P>> implements PluginCallback<P, R> {
        @Override
        public void onStart(R task) {
        }

        @Override
        public void onLoaded(R task, P plugin) {
        }

        @Override
        public void onError(R task, PluginError error) {
        }

        @Override
        public void onDownloading(R task) {
        }

        @Override
        public void onDownloaded(R task) {
        }

        @Override
        public void onInstalling(R task) {
        }

        @Override
        public void onInstalled(R task) {
        }

        @Override
        public void onFinish(R task) {
        }
    }
}
