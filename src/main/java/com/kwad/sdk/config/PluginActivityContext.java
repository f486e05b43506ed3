/*
 * Wraps a host context so that resources, assets and the class loader come from the given
 * PluginEnvironment. System services and component callbacks still go to the wrapped context. The
 * theme id comes from DownloadModelUtils.getThemeResId at construction. getApplicationContext and
 * getSystemService create their results lazily and keep them in fields, so later calls can return
 * the same object.
 */
package com.kwad.sdk.config;

import app.widget.core.StringDecoder;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

public final class PluginActivityContext extends ContextThemeWrapper {
    public final Context baseContext;
    public final PluginEnvironment environment;
    public LayoutInflater mInflater;
    /**
     * Filled only when the base context is an Application or already a PluginApplication. For any
     * other base it stays null, so every call wraps again.
     */
    public PluginApplication cachedAppContext;

    public PluginActivityContext(Context context, PluginEnvironment env) {
        super(context, DownloadModelUtils.getThemeResId(context));
        this.baseContext = context;
        this.environment = env;
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final Context createConfigurationContext(Configuration overrideConfiguration) {
        Context context = super.createConfigurationContext(overrideConfiguration);
        return DownloadModelUtils.wrapContextIfNeed(context);
    }

    @Override
    public final Context getApplicationContext() {
        if (cachedAppContext != null) {
            return cachedAppContext;
        }
        // Three cases. A base that is already a PluginApplication is cached as is. An Application
        // is wrapped and the result cached; the cast below throws ClassCastException unless
        // wrapContextIfNeed returned a PluginApplication for it. Any other context is wrapped and
        // returned without caching.
        Context context = this.baseContext;
        if (!(context instanceof PluginApplication)) {
            boolean isApplication = context instanceof Application;
            context = DownloadModelUtils.wrapContextIfNeed(context);
            // 仅当原始上下文是 Application 时才缓存包装结果
            if (!isApplication) {
                return context;
            }
        }
        return cachedAppContext = (PluginApplication) context;
    }

    @Override
    public final ApplicationInfo getApplicationInfo() {
        return super.getApplicationInfo();
    }

    @Override
    public final AssetManager getAssets() {
        // Assets come from the environment's resource wrapper. That wrapper is null until the
        // environment has loaded its resources, so this throws NullPointerException before then.
        return environment.getResources().getAssets();
    }

    @Override
    public final Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public final ClassLoader getClassLoader() {
        return environment.getClassLoader();
    }

    @Override
    public final Resources getResources() {
        return environment.getResources();
    }

    @Override
    public final Object getSystemService(String name) {
        // One service name, compared with a decoded constant, gets a LayoutInflater built once
        // from the base context with this wrapper passed in. Every other name is answered by the
        // base context.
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
        return super.getTheme();
    }

    @Override
    public final void registerComponentCallbacks(ComponentCallbacks callback) {
        // Callbacks are registered on the base context, not on this wrapper. The matching
        // unregister call below also targets the base, so both reach the same context.
        baseContext.registerComponentCallbacks(callback);
    }

    @Override
    public final void setTheme(int resid) {
        super.setTheme(resid);
    }

    @Override
    public final void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public final void unregisterComponentCallbacks(ComponentCallbacks callback) {
        baseContext.unregisterComponentCallbacks(callback);
    }
}
