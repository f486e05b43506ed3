/*
 * Sends analytics events through MobclickAgent.onEvent. Every logging and reporting method calls
 * reportEvent with a scope, the event id, an optional label and a fourth value. The checked
 * variants pass a decoded scope, and the others pass a literal one. reportEvent does nothing until
 * analyticsBridge is set. Once it is set, reportEvent builds a parameter map from the non-empty id
 * and label, builds the event name from a decoded prefix, the scope and the id, and sends both
 * with the application context. The five lifecycle methods have empty bodies. The static block
 * runs a fixed series of ConfigDecoder.decode calls once, at class initialisation.
 */
package app.widget.core;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StorageHelper {

    /**
     * Null until assigned from outside this class, and while null every logging call returns
     * without effect. When set, it must be an AdSessionHolder, because reportEvent casts it to
     * that type.
     */
    public static AnalyticsBridge analyticsBridge;

    /**
     * Empty body, like flush, pause, resume and stop, so calling any of them has no effect on
     * event reporting.
     */
    @JvmStatic
    public static final void release() {

    }

    @JvmStatic
    public static final void flush() {
    }

    @JvmStatic
    public static final void pause() {
    }

    @JvmStatic
    public static final void resume() {
    }

    @JvmStatic
    public static final void stop() {
    }

    static {
        // Runs once when the class is first initialised. Each decoded result is discarded, so only
        // side effects of the decode calls remain.
        ConfigDecoder.decode(StringDecoder.decode(""));
        ConfigDecoder.decode(StringDecoder.decode(""));
        ConfigDecoder.decode(StringDecoder.decode(""));
        ConfigDecoder.decode(StringDecoder.decode(""));
        ConfigDecoder.decode(StringDecoder.decode(""));
        ConfigDecoder.decode(StringDecoder.decode(""));
        ConfigDecoder.decode(StringDecoder.decode(""));
        ConfigDecoder.decode(StringDecoder.decode(""));
    }

    @JvmStatic
    public static final void logSimpleEvent(@Nullable String eventId) {
        reportEvent("", eventId, null, null);
    }

    @JvmStatic
    public static final void logPairEvent(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, null);
    }

    @JvmStatic
    public static final void reportEventA(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void reportEventB(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, null);
    }

    @JvmStatic
    public static final void reportEventC(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void reportEventD(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logSimpleEvent2(@Nullable String eventId) {
        reportEvent("", eventId, null, null);
    }

    @JvmStatic
    public static final void logPairEvent2(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logSimpleEvent3(@Nullable String eventId) {
        reportEvent("", eventId, null, null);
    }

    @JvmStatic
    public static final void logPairEvent3(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logSimpleEvent4(@Nullable String eventId) {
        reportEvent("", eventId, null, null);
    }

    @JvmStatic
    public static final void logSimpleEvent5(@Nullable String eventId) {
        reportEvent("", eventId, null, null);
    }

    @JvmStatic
    public static final void reportEventChecked(@Nullable String eventId, @NotNull String value1, @NotNull String value2, @NotNull String value3, @NotNull String value4) {
        Preconditions.requireArgument(value1, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(value2, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(value3, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(value4, ConfigDecoder.decode(StringDecoder.decode("")));
        // Unlike the plain logging methods, this passes a decoded scope, so the event name differs
        // from theirs for the same eventId.
        reportEvent(ConfigDecoder.decode(StringDecoder.decode("")), eventId, value2, "");
    }

    @JvmStatic
    public static final void reportEventChecked2(@Nullable String eventId, @NotNull String value1, @NotNull String value2, @NotNull String value3, @NotNull String value4) {
        Preconditions.requireArgument(value1, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(value2, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(value3, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(value4, ConfigDecoder.decode(StringDecoder.decode("")));
        reportEvent(ConfigDecoder.decode(StringDecoder.decode("")), eventId, value2, "");
    }

    @JvmStatic
    public static final void reportEventChecked3(@Nullable String eventId, @NotNull String value1, @NotNull String value2, @NotNull String value3, @NotNull String value4) {
        Preconditions.requireArgument(value1, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(value2, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(value3, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(value4, ConfigDecoder.decode(StringDecoder.decode("")));
        reportEvent(ConfigDecoder.decode(StringDecoder.decode("")), eventId, value2, "");
    }

    @JvmStatic
    public static final void logPairEvent4(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent5(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent6(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent7(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent8(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent9(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent10(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent11(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent12(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent13(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent14(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent15(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent16(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent17(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent18(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent19(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent20(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent21(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent22(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent23(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent24(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent25(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, null);
    }

    @JvmStatic
    public static final void logPairEvent26(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent27(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent28(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent29(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent30(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent31(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent32(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent33(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent34(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, null);
    }

    @JvmStatic
    public static final void logPairEvent35(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent36(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent37(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void logPairEvent38(@Nullable String eventId, @Nullable String label) {
        reportEvent("", eventId, label, "");
    }

    @JvmStatic
    public static final void reportEvent(@Nullable String scope, @Nullable String keyId, @Nullable String value1, @Nullable String value2) {
        // The early return keeps calls made before the bridge is assigned from failing. Those
        // events are dropped, not queued.
        if (analyticsBridge == null) {
            return;
        }
        AdConfigManager.getConfig();
        // Copied to a local so the null check and the cast below see one value, even if the field
        // is reassigned meanwhile.
        AnalyticsBridge bridge = analyticsBridge;
        // Reachable only if the field was cleared after the first check. That case is reported as
        // a state error, and throw null raises a NullPointerException if throwStateError returns.
        if (bridge == null) {
            Preconditions.throwStateError();
            throw null;
        }
        String prefix = ConfigDecoder.decode(StringDecoder.decode(""));
        // Throws ClassCastException if the bridge is any other AnalyticsBridge implementation,
        // before any parameter is collected.
        AdSessionHolder holder = (AdSessionHolder) bridge;
        HashMap<String, String> params = new HashMap<>();

        // TextUtils.isEmpty treats null and "" alike, so either is left out. For example, keyId
        // "e1" with value1 null gives a one-entry map.
        if (!TextUtils.isEmpty(keyId)) {
            params.put(StringDecoder.decode(""), keyId);
        }
        if (!TextUtils.isEmpty(value1)) {
            params.put(StringDecoder.decode(""), value1);
        }

        AdSessionState source = holder.source;
        String eventName = MessageBuilder.joinParts("", MessageBuilder.startBuilder(prefix), scope);
        // the session state must be the default implementation and present
        if ((AdSessionGuard) source == null) {
            throw null;
        }

        // keyId goes into the event name as well as the parameters. The context passed is the
        // application held by AppInitializer.Holder.INSTANCE.
        MobclickAgent.onEvent(AppInitializer.Holder.INSTANCE.application, MessageBuilder.startBuilder(eventName).append(StringDecoder.decode("")).append(keyId).toString(), params);
    }
}
