/*
 * Reads a JSON object from the app config and, only when its switchOn field is 1, uses reflection
 * to load a configured class, call a static factory on it and then two getter methods on the
 * instance it returns. The resulting version and channel strings, plus whether a separate probe
 * class exists, are logged as a sampled commercial event. startReport is the entry point and moves
 * this work onto TaskExecutor, so the reflection and config parsing run off the caller's thread.
 */
package com.kwad.sdk.appversion;

import app.widget.core.StringDecoder;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.BaseCommercialModel;
import com.kwad.sdk.function.ParseFunction;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwai.adclient.kscommerciallogger.model.LogBusinessType;

import org.json.JSONObject;

public class SdkVersionReporter {

    public static void startReport() {
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                runReport();
            }
        });
    }

    @KsJson
    public static class SdkVersionConfig extends BaseCommercialModel {
        /**
         * Only the value 1 enables the report; any other value, including the default 0 when the
         * key is absent, stops reportSdkVersion.
         */
        public int switchOn;
        public String sdkClassName;
        public String factoryMethodName;
        public String versionMethodName;
        public String probeClassName;
        public String channelMethodName;
    }

    @KsJson
    public static class SdkVersionResult extends BaseCommercialModel {
        public String sdkVersion;
        /**
         * 1 when the probe class was found, otherwise 0.
         */
        public int classPresent;
        public String sdkChannel;
    }

    public static void reportSdkVersion() {
        final JSONObject sdkVersion = ServiceProvider.get(AppConfigService.class)
                .getAppConfigData(null, new ParseFunction() {
                    @Override
                    public final Object apply(Object object) {
                        return ((JSONObject) object).optJSONObject(StringDecoder.decode(""));
                    }
                });
        if (sdkVersion == null) {
            return;
        }
        final SdkVersionConfig config = new SdkVersionConfig();
        // A malformed config is swallowed, so a bad server value only skips the report rather than
        // failing the background task.
        try {
            config.parseJson(sdkVersion);
        } catch (Throwable t) {
            return;
        }
        if (config.switchOn != 1) {
            return;
        }
        final ClassLoader classLoader = ServiceProvider.getContext().getClassLoader();
        final SdkVersionResult result = checkSdkVersion(classLoader, config);
        // A null result means the configured class could not be loaded, so nothing is logged in
        // that case.
        if (result != null) {
            CommercialLogger.d(CommercialEventBuilder.create()
                    .setCategory(StringDecoder.decode(""))
                    .setRatio(0.01)
                    .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                    .setMsg(result)
                    .setBusinessType(LogBusinessType.SDK_INFO));
        }
    }

    @Nullable
    public static SdkVersionResult checkSdkVersion(ClassLoader classLoader, SdkVersionConfig config) {
        final Class<?> sdkClass = ReflectUtils.loadClass(config.sdkClassName, classLoader);
        // Returning null here is the only signal to the caller that the target class is missing.
        if (sdkClass == null) {
            return null;
        }
        final SdkVersionResult result = new SdkVersionResult();
        // The probe check does not take the class loader argument, unlike loadClass above.
        result.classPresent = ReflectUtils.classExists(config.probeClassName) ? 1 : 0;
        // The object returned by the static factory is the receiver for both getter calls, and
        // each result is cast to String.
        final Object ksSdkInstance = ReflectUtils.callStaticMethod(sdkClass, config.factoryMethodName);
        result.sdkVersion = (String) ReflectUtils.callMethod(ksSdkInstance, config.versionMethodName);
        result.sdkChannel = (String) ReflectUtils.callMethod(ksSdkInstance, config.channelMethodName);
        return result;
    }

    public static void runReport() {
        reportSdkVersion();
    }
}
