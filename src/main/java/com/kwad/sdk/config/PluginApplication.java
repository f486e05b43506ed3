/*
 * Presents a PluginActivityContext as an Application. Resources, assets, the class loader and the
 * application context come from the plugin context. Services, broadcasts, activity starts,
 * setTheme and activity lifecycle callbacks are forwarded to the host Application, and
 * getDelegatedContext returns the host. The constructor first tries to set a field of this object
 * to the plugin context by reflection; if that throws, it attaches the plugin context as the base
 * context instead.
 */
package com.kwad.sdk.config;

import app.widget.core.StringDecoder;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.kwad.sdk.utils.ReflectUtils;

public final class PluginApplication extends Application implements PluginContextDelegate {
	public final PluginActivityContext pluginContext;
	public final Application hostApp;

	public PluginApplication(final Application hostApp, final PluginActivityContext pluginContext) {
		this.hostApp = hostApp;
		this.pluginContext = pluginContext;

		try {
			// The field name is a decoded constant. Any Throwable here, such as a missing field,
			// leads to attachBaseContext, so the plugin context is still installed.
			ReflectUtils.injectField(this, StringDecoder.decode(""), pluginContext);
		} catch (Throwable e) {
			this.attachBaseContext(pluginContext);
		}
	}

	@Override
	public final boolean bindService(Intent service, ServiceConnection conn, int flags) {

		return hostApp.bindService(service, conn, flags);
	}

	@Override
	public final Context getApplicationContext() {
		// This returns what pluginContext returns, which is a PluginApplication built from that
		// context's base. It need not be this object.
		return pluginContext.getApplicationContext();
	}

	@Override
	public final AssetManager getAssets() {

		// Assets, the class loader and resources all follow the plugin context, and through it the
		// PluginEnvironment, not the host Application.
		return pluginContext.getAssets();
	}

	@Override
	public final ClassLoader getClassLoader() {

		return pluginContext.getClassLoader();
	}

	@NonNull
	@Override
	public final Context getDelegatedContext() {
		return hostApp;
	}

	@Override
	public final Resources getResources() {

		return pluginContext.getResources();
	}

	@Override
	public final void registerActivityLifecycleCallbacks(final ActivityLifecycleCallbacks callback) {

		// Callbacks go to the host, so they see the host's activities. Unregistering must also go
		// through this class to reach the same Application.
		hostApp.registerActivityLifecycleCallbacks(callback);
	}

	@Override
	public final void sendBroadcast(final Intent intent) {
		hostApp.sendBroadcast(intent);
	}

	@Override
	public final void setTheme(int resid) {

		hostApp.setTheme(resid);
	}

	@Override
	public final void startActivities(Intent[] intents) {

		hostApp.startActivities(intents);
	}

	@Override
	public final void startActivities(Intent[] intents, @Nullable Bundle options) {

		hostApp.startActivities(intents, options);
	}

	@Override
	public final void startActivity(Intent intent) {

		hostApp.startActivity(intent);
	}

	@Override
	public final void startActivity(Intent intent, @Nullable Bundle options) {

		hostApp.startActivity(intent, options);
	}

	/**
	 * Only callable from API level O upward, where the host method exists.
	 */
	@Nullable
	@RequiresApi(api = Build.VERSION_CODES.O)
	@Override
	public final ComponentName startForegroundService(Intent service) {

		return hostApp.startForegroundService(service);
	}

	@Nullable
	@Override
	public final ComponentName startService(Intent service) {

		return hostApp.startService(service);
	}

	@Override
	public final boolean stopService(Intent name) {

		return hostApp.stopService(name);
	}

	@Override
	public final void unbindService(final ServiceConnection conn) {

		hostApp.unbindService(conn);
	}

	@Override
	public final void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
		hostApp.unregisterActivityLifecycleCallbacks(callback);
	}
}
