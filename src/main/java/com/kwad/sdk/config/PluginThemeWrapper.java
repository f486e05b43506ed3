/*
 * Wraps a platform ContextThemeWrapper and passes theme id 0 to super. Resources and assets come
 * from the PluginEnvironment singleton, and the class loader from replaceExternalClassLoader.
 * System services and component callbacks go to the wrapped context. The id in themeResId comes
 * from DownloadModelUtils and is used for the replacement theme built in getTheme.
 */
package com.kwad.sdk.config;

import app.widget.core.StringDecoder;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

public final class PluginThemeWrapper extends ContextThemeWrapper implements PluginContextDelegate {
	public final ContextThemeWrapper baseContext;
	public LayoutInflater mInflater;
	public int themeResId;
	public Resources.Theme theme;

	public PluginThemeWrapper(ContextThemeWrapper target) {
		super(target, 0);
		baseContext = target;
		themeResId = DownloadModelUtils.getThemeResId(target);
	}

	@Override
	public final Context getApplicationContext() {
		// Wrapped on each call and never cached.
		return DownloadModelUtils.wrapContextIfNeed(baseContext.getApplicationContext());
	}

	@Override
	public final AssetManager getAssets() {

		// Throws NullPointerException while PluginEnvironment has not loaded its resource wrapper,
		// because getResources returns null then.
		return PluginEnvironment.getInstance().getResources().getAssets();
	}

	@Override
	public final Context getBaseContext() {
		return super.getBaseContext();
	}

	@Override
	public final ClassLoader getClassLoader() {
		return DownloadModelUtils.replaceExternalClassLoader(super.getClassLoader());
	}

	@NonNull
	@Override
	public final Context getDelegatedContext() {
		return baseContext;
	}

	@Override
	public final Resources getResources() {

		return PluginEnvironment.getInstance().getResources();
	}

	@Override
	public final Object getSystemService(String name) {
		// A single service name, a decoded constant, returns a LayoutInflater built once from the
		// base context with this wrapper passed in. All other names go to the base context.
		if (StringDecoder.decode("").equals(name)) {
			if (mInflater == null) {
				mInflater = DownloadModelUtils.createLayoutInflater(baseContext, this);
			}
			return mInflater;
		} else {
			return baseContext.getSystemService(name);
		}
	}

	@Override
	public final Resources.Theme getTheme() {
		Resources.Theme nativeTheme = null;
		try {
			nativeTheme = super.getTheme();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A theme is built when none is cached or the cached one is the object super returned. A
		// failing super.getTheme passes null to replaceTheme.
		if (theme == null || theme == nativeTheme) {
			theme = DownloadModelUtils.replaceTheme(nativeTheme, theme, themeResId);
		}
		return theme;
	}

	@Override
	public final void registerComponentCallbacks(ComponentCallbacks callback) {

		baseContext.registerComponentCallbacks(callback);
	}

	@Override
	public final void setTheme(int resid) {
		// The id is stored so the next theme getTheme builds uses it.
		themeResId = resid;
		super.setTheme(resid);
	}

	@Override
	public final void unregisterComponentCallbacks(ComponentCallbacks callback) {
		baseContext.unregisterComponentCallbacks(callback);
	}
}
