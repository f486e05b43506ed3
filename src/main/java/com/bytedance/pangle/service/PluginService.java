/*
 * Base class whose callbacks follow Android's Service lifecycle; only onBind must be overridden.
 * plugin stays null until attach is called. The defaults do nothing, onStartCommand answers 0 and
 * onUnbind answers false.
 */
package com.bytedance.pangle.service;

import android.content.Intent;
import android.os.IBinder;

import com.bytedance.pangle.plugin.Plugin;

/**
 * A service inside a plugin, run by PluginServiceManager with the lifecycle of an Android service.
 */
public abstract class PluginService {
    public Plugin plugin;

    public void attach(Plugin plugin) {
        this.plugin = plugin;
    }

    public void onCreate() {
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        return 0;
    }

    public abstract IBinder onBind(Intent intent);

    public boolean onUnbind(Intent intent) {
        return false;
    }

    public void onDestroy() {
    }
}
