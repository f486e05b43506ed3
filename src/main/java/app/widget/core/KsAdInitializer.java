/*
 * Lazily creates one shared initializer. On init, it resolves an app id from the given
 * configuration or the stored fallback one. When the configuration or the id is missing, it logs a
 * failure and returns early. Otherwise it logs an event and the id. isInitialized asks the
 * Kuaishou SDK for its own state, separately from init.
 */
package app.widget.core;

import com.kwad.sdk.api.KsAdSDK;

import org.jetbrains.annotations.Nullable;

public final class KsAdInitializer extends AdBaseManager {

    @Nullable
    public static volatile KsAdInitializer instance = null;

    @Nullable
    public static final KsAdInitializer getInstance() {
        // Double-checked locking: the volatile field and the second null check inside the lock
        // mean only one instance is created, even when threads race here.
        if (instance == null) {
            synchronized (KsAdInitializer.class) {
                if (instance == null) {
                    instance = new KsAdInitializer();
                }
            }
        }
        return instance;
    }

    public String appId;
    public void init(@Nullable AdSlotConfig config) {
        StringBuilderUtil.begin("");
        // A null argument falls back to the config held by AdConfigManager; if that is also null,
        // init logs the failure and returns.
        if (config == null) {
            config = AdConfigManager.getConfig();
        }
        boolean canInit = true;

        if (config == null) {
            canInit = false;
            StringBuilderUtil.fail("");
        } else {
            appId = config.getValue(StringDecryptor.decode(StringDecoder.decode("")));
            // A config that lacks the app id logs a failure event, tagged with the Kuaishou type
            // name, and init stops.
            if (appId == null) {
                canInit = false;
                StringBuilderUtil.fail("");
                StorageHelper.logPairEvent(AdType.KUAISHOU.mName, StringDecryptor.decode(StringDecoder.decode("")));
            }
        }



        if (!canInit) {
            StringBuilderUtil.fail("");
            return;
        }

        final String mAppId = appId;
        StorageHelper.logSimpleEvent(StringDecryptor.decode(StringDecoder.decode("")));
        try {
            DebugLog2.logError(StringDecryptor.decode(StringDecoder.decode("")) + mAppId);
        } catch (Exception e) {
            DebugLog2.logWarn(StringDecryptor.decode(StringDecoder.decode("")) + e.getMessage());
            e.printStackTrace();
        }

    }


    public boolean isInitialized() {
        boolean initStatus = false;
        // Any exception from the SDK query is swallowed, and the method reports not initialized.
        try {
            initStatus = KsAdSDK.haseInit();
        } catch (Exception ignored) {
        }

        return initStatus;

    }

}
