/*
 * Binder interface through which callers start, bind, unbind and stop plugin services. Every call
 * except unbind names the plugin by package name, and unbind goes by the callback that was used to
 * bind. PluginServiceStub is the binder base that implementations extend.
 */
package com.bytedance.pangle;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Starts, binds and stops the services that plugins declare.
 */
public interface IPluginService extends IInterface {
    ComponentName startService(Intent intent, String pluginPackageName) throws RemoteException;

    boolean bindService(Intent intent, IServiceCallback callback, int flags, String pluginPackageName) throws RemoteException;

    void unbindService(IServiceCallback callback) throws RemoteException;

    boolean stopService(Intent intent, String pluginPackageName) throws RemoteException;

    abstract class PluginServiceStub extends Binder implements IPluginService {
    }
}
