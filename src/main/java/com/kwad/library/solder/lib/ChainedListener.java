/*
 * Forwards every plugin lifecycle callback to the primary listener when it is set, and also sends
 * error callbacks to the secondary listener, so a second observer can watch failures without
 * receiving any progress events.
 */
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

/**
 * 持有其他的 listener，将事件转发至 primary，错误事件同时转发至 secondary。
 */
public class ChainedListener<P extends Plugin2, R extends PluginTask<P>> implements PluginCallback<P, R> {
    /**
     * Receives every event; when null, every event except errors is dropped.
     */
    public PluginCallback<P, R> primary;
    /**
     * Only onError reads this field; when null, errors reach the primary listener alone.
     */
    public PluginCallback<P, R> secondary;

    public ChainedListener(final PluginCallback<P, R> primary, final PluginCallback<P, R> secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onStart(final R task) {
        if (primary != null) {
            primary.onStart(task);
        }
    }

    @Override
    public final void onLoaded(final R task, final P plugin) {
        if (primary != null) {
            primary.onLoaded(task, plugin);
        }
    }

    /**
     * Unlike the other callbacks this method is not final, so a subclass can change how errors fan
     * out.
     */
    @Override
    public void onError(final R task, final PluginError error) {
        // Primary is notified before secondary, and each one is skipped on its own when null, so a
        // missing primary does not stop the secondary from seeing the error.
        if (this.primary != null) {
            primary.onError(task, error);
        }
        if (secondary != null) {
            secondary.onError(task, error);
        }
    }

    @Override
    public final void onDownloading(final R task) {
        if (this.primary != null) {
            primary.onDownloading(task);
        }
    }

    @Override
    public final void onDownloaded(final R task) {
        if (primary != null) {
            primary.onDownloaded(task);
        }
    }

    @Override
    public final void onInstalling(final R task) {
        if (primary != null) {
            primary.onInstalling(task);
        }
    }

    @Override
    public final void onInstalled(final R task) {
        if (primary != null) {
            primary.onInstalled(task);
        }
    }

    @Override
    public final void onFinish(final R task) {
        if (primary != null) {
            primary.onFinish(task);
        }
    }
}
