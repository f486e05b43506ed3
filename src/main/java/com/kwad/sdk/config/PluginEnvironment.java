/*
 * Process-wide plugin state held in a singleton. init runs once and finds a Resources field inside
 * an SDK implementation object by reflection. It replaces that field with a PluginResources that
 * combines the original resources with the application context's resources, and records the
 * original, context and wrapper resources plus a class loader. Several context wrappers read
 * getResources and getClassLoader from here; both return null until loading succeeds.
 */
package com.kwad.sdk.config;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.core.IKsAdSDK;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.service.api.ExceptionService;
import com.kwad.sdk.service.api.FeatureService;
import com.kwad.sdk.utils.ReflectUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

public class PluginEnvironment {
    public ClassLoader pluginClassLoader;
    public Resources hostResources;
    public Resources pluginResources;
    public PluginResources resourceWrapper;
    /**
     * True only after a load succeeded. Set false when dynamic mode is off or loading fails, and
     * left unchanged when the feature service is disabled.
     */
    public boolean isReady;
    public final AtomicBoolean initDone = new AtomicBoolean(false);

    public final boolean isInitialized() {
        return initDone.get();
    }

    public final ClassLoader getClassLoader() {
        return pluginClassLoader;
    }

    public final Resources getResources() {
        return resourceWrapper;
    }

    public static boolean isDynamicEnabled() {
        return ServiceProvider.get(AppConfigService.class).isDynamicEnabled();
    }

    public final void init() {
        // Returns at once after any earlier call finished, even one whose load failed, so a failed
        // load is never retried.
        if (initDone.get()) {
            return;
        }
        try {
            // Loading is tried only when the feature service is enabled.
            if (ServiceProvider.get(FeatureService.class).isEnabled()) {
                if (isDynamicEnabled() && loadPluginResources()) {
                    // The class loader recorded is the one that loaded this class itself.
                    pluginClassLoader = getClass().getClassLoader();
                    DownloadModelUtils.setEnabled(isPreloadEnabled());
                    Logger2.d(StringDecoder.decode(""), toString());
                    isReady = true;
                } else {
                    isReady = false;
                }
            }
        } catch (Throwable e) {
            // Any failure is reported and init is still marked done below.
            ServiceProvider.get(ExceptionService.class).gatherException(e);
        }
        initDone.set(true);
    }

    private boolean loadPluginResources() {
        try {
            Context context = ServiceProvider.getContext();

            // An unsupported context is reported as an IllegalArgumentException and ends loading
            // with false.
            if (!DownloadModelUtils.isSupportedContext(context)) {
                ServiceProvider.get(ExceptionService.class).gatherException(new IllegalArgumentException(StringDecoder.decode("")));
                return false;
            }
            // The named class is loaded without running its static initializer at this point. Its
            // no-argument static method is then called to get the instance to search.
            Class<?> sdkImpl = Class.forName(
                    StringDecoder.decode(""), false, getClass().getClassLoader());
            Method getInstance = sdkImpl.getDeclaredMethod(StringDecoder.decode(""));
            Object sdkInstance = getInstance.invoke(null);

            Field[] fields = sdkImpl.getDeclaredFields();
            for (Field field : fields) {
                // Fields typed IKsAdSDK, Context or AtomicBoolean are skipped. Every other
                // non-null field value is scanned for a field whose type is exactly Resources.
                if (field.getType() == IKsAdSDK.class ||
                        field.getType() == Context.class ||
                        field.getType() == AtomicBoolean.class) {
                    continue;
                }

                Object dexImpl = ReflectUtils.getFieldValue(field, sdkInstance);
                if (dexImpl != null) {
                    Field[] mImplFields = dexImpl.getClass().getDeclaredFields();
                    for (Field mImplField : mImplFields) {
                        // The first exactly-typed Resources field wins. It is replaced by a
                        // wrapper of the original and the context's resources, all three are
                        // recorded, and the search ends with true.
                        if (mImplField.getType() == Resources.class) {
                            mImplField.setAccessible(true);
                            Resources originRes = (Resources) mImplField.get(dexImpl);
                            Resources pluginRes = context.getResources();
                            PluginResources wrapper = new PluginResources(originRes, pluginRes);
                            ReflectUtils.setFieldValue(mImplField, dexImpl, wrapper);
                            pluginResources = pluginRes;
                            hostResources = originRes;
                            resourceWrapper = wrapper;
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            ServiceProvider.get(ExceptionService.class).gatherException(e);
        }
        // Reached when no matching field exists or an exception was reported.
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        return new StringBuilder(StringDecoder.decode("")).append(pluginResources)
                .append(StringDecoder.decode("")).append(hostResources)
                .append(StringDecoder.decode("")).append(resourceWrapper)
                .append(StringDecoder.decode("")).append(isReady).append('}').toString();
    }

    public static PluginEnvironment getInstance() {
        return InstanceHolder.getInstance();
    }

    public static boolean isPreloadEnabled() {
        return ServiceProvider.get(AppConfigService.class).isPreloadEnabled();
    }

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the first getInstance call
         * triggers, so the instance is built lazily and only once.
         */
        public static final PluginEnvironment INSTANCE = new PluginEnvironment();

        public static PluginEnvironment getInstance() {
            return INSTANCE;
        }
    }
}
