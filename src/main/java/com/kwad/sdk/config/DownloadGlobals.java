/*
 * Keeps a remotely configured block list and decides whether to block for a given Context. init
 * starts a one-time background task that installs an empty BlockConfig, then fills it from a JSON
 * object taken out of the app config data. shouldBlock reads the shared static config and returns
 * true only when both lists are non-empty, the context's class name matches a class pattern, and
 * some frame of the current thread's stack matches a class-and-method rule. Every match goes
 * through MatchUtils.matches, with the configured pattern as the first argument.
 */
package com.kwad.sdk.config;

import app.widget.core.StringDecoder;

import android.content.Context;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.function.ParseFunction;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.utils.MatchUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class DownloadGlobals {
    /**
     * Set by the first init call and never reset here, so later calls return early even if that
     * call's background task failed.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Shared across threads without locking; it stays null until the init task runs, and
     * shouldBlock treats null as nothing to block.
     */
    public static BlockConfig config;

    public static void init() {
        // 避免重复初始化
        if (initialized.getAndSet(true)) {
            return;
        }
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                // Installed before fetching, so getConfig() below is non-null and the config stays
                // an unparsed instance, not null, if fetching or parsing throws.
                setConfig(new BlockConfig());
                try {
                    JSONObject appConfigData = ServiceProvider.get(
                            AppConfigService.class).getAppConfigData(null,
                            new ParseFunction() {
                                @Override
                                public final Object apply(final Object input) {
                                    // Picks one nested object out of the config response; a null
                                    // response gives null to parse.
                                    final JSONObject response = (JSONObject) input;
                                    JSONObject jsonData;
                                    if (response != null) {
                                        jsonData = response.optJSONObject(StringDecoder.decode(""));
                                    } else {
                                        jsonData = null;
                                    }
                                    return jsonData;
                                }
                            });

                    // Fills the fields of the config object that was already published by
                    // setConfig.
                    getConfig().parseJson(appConfigData);
                } catch (Throwable e) {
                }
            }
        });
    }

    public static BlockConfig getConfig() {
        return config;
    }

    public static BlockConfig setConfig(final BlockConfig config) {
        DownloadGlobals.config = config;
        return config;
    }

    /**
     * Uses the runtime class name, so a subclass of Activity is matched by its own name; the first
     * matching pattern returns true.
     */
    public static boolean isBlockedClass(final Context context,
                                         final BlockConfig config) {
        final String clsName = context.getClass().getName();
        // Loops over a copy, so changes to the list during the loop do not affect it.
        for (String item : new CopyOnWriteArrayList<>(config.classNames)) {
            if (MatchUtils.matches(item, clsName)) {
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
                return true;
            }
        }
        return false;
    }

    public static boolean isBlockedStackElement(final StackTraceElement cls,
                                                final BlockConfig config) {
        final String name = cls.getClassName();
        final String methodName = cls.getMethodName();
        // A rule matches only if both its class and method patterns match the same frame.
        for (BlockConfig.StackRule item : new CopyOnWriteArrayList<>(config.stackRules)) {
            final String itemClass = item.className;
            final String itemMethod = item.methodName;
            if (MatchUtils.matches(itemClass, name)
                    && MatchUtils.matches(itemMethod, methodName)) {
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
                return true;
            }
        }
        return false;
    }

    // Blocks only when the context class matches and some frame of the current call stack matches a rule
    public static boolean shouldBlock(final Context context) {
        // Read once into a local, so every check below sees the same config even if setConfig
        // replaces it meanwhile.
        final BlockConfig config = DownloadGlobals.config;
        if (config == null) {
            return false;
        }
        if (MatchUtils.isEmpty(config.classNames)
                || MatchUtils.isEmpty(config.stackRules)) {
            return false;
        }
        if (!isBlockedClass(context, config)) {
            return false;
        }
        StackTraceElement[] allStackTraces = Thread.currentThread().getStackTrace();

        // Stops at the first frame that matches any rule; the class check above has already
        // passed.
        for (StackTraceElement item : allStackTraces) {
            if (isBlockedStackElement(item, config)) {
                return true;
            }
        }
        return false;
    }

    @KsJson
    public static class BlockConfig extends BaseJsonParse {
        public List<String> classNames;
        /**
         * Each rule pairs a class pattern with a method pattern.
         */
        public List<StackRule> stackRules;

        @KsJson
        public static class StackRule extends BaseJsonParse {
            public String className;
            public String methodName;
        }
    }
}
