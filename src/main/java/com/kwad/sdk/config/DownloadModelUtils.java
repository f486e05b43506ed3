/*
 * Swaps the contexts, class loaders and themes the SDK uses for versions backed by the plugin
 * environment, all behind one static switch. With the switch off every method hands its input
 * back, so callers may always route through here. wrapContextIfNeed picks a wrapper by the kind of
 * context it is given, and replaceTheme builds themes over the resources PluginEnvironment
 * supplies.
 */
package com.kwad.sdk.config;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import java.lang.reflect.Method;

// Wraps the contexts the SDK is handed so that they serve the plugin environment's resources,
// class loader and themes; off until the environment is ready and switches it on.
public final class DownloadModelUtils {
    /**
     * Volatile so that a setEnabled call on one thread is seen by readers on other threads without
     * locking.
     */
    private static volatile boolean sEnabled;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static boolean isSupportedContext(Context context) {
        return context != null && context.getApplicationContext() != null;
    }

    // The theme resource a context was made with; the app's theme when the context does not tell.
    public static int getThemeResId(Context context) {
        try {
            // getMethod finds only a public getThemeResId. A missing method, a null result that
            // fails to unbox, or a non-Integer result all fall to the catch. The catch still calls
            // the context, so context must not be null.
            Method method = context.getClass().getMethod("getThemeResId");
            return (Integer) method.invoke(context);
        } catch (Throwable e) {
            return context.getApplicationInfo().theme;
        }
    }

    public static LayoutInflater createLayoutInflater(Context base, Context wrapper) {
        return LayoutInflater.from(base).cloneInContext(wrapper);
    }

    public static Context wrapContextIfNeed(Context context) {
        // A context that already is a PluginContextDelegate or PluginActivityContext is returned
        // as it is, so it is not wrapped a second time.
        if (!sEnabled || context == null || context instanceof PluginContextDelegate
                || context instanceof PluginActivityContext) {
            return context;
        }
        if (context instanceof Application) {
            return new PluginApplication((Application) context,
                    new PluginActivityContext(context, PluginEnvironment.getInstance()));
        }
        if (context instanceof androidx.appcompat.view.ContextThemeWrapper) {
            return new PluginAppCompatThemeWrapper((androidx.appcompat.view.ContextThemeWrapper) context);
        }
        // Activities extend android.view.ContextThemeWrapper and so take this branch.
        if (context instanceof android.view.ContextThemeWrapper) {
            return new PluginThemeWrapper((android.view.ContextThemeWrapper) context);
        }
        return new PluginContextWrapper(context);
    }

    public static ClassLoader replaceExternalClassLoader(ClassLoader classLoader) {
        ClassLoader pluginClassLoader = PluginEnvironment.getInstance().getClassLoader();
        return sEnabled && pluginClassLoader != null ? pluginClassLoader : classLoader;
    }

    // A theme over the plugin resources, carrying the native theme's attributes and the given style.
    public static Resources.Theme replaceTheme(Resources.Theme nativeTheme, Resources.Theme theme, int themeResId) {
        Resources resources = PluginEnvironment.getInstance().getResources();
        if (!sEnabled || resources == null) {
            return theme != null ? theme : nativeTheme;
        }
        Resources.Theme pluginTheme = resources.newTheme();
        if (nativeTheme != null) {
            try {
                // A failed copy is ignored, which leaves the new theme holding only the style
                // applied below.
                pluginTheme.setTo(nativeTheme);
            } catch (Throwable ignored) {
            }
        }
        if (themeResId > 0) {
            // force true lets the style override what was copied from the native theme; a zero or
            // negative id skips this step.
            pluginTheme.applyStyle(themeResId, true);
        }
        return pluginTheme;
    }
}
