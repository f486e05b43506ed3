/*
 * Lazily created singleton that reads an ad key from configuration and records whether it is
 * usable in ready. init uses the given config or falls back to AdConfigManager.getConfig(), and
 * with neither it only warns. A null value under the decoded key logs a pair event and leaves
 * ready untouched. A non-null value logs an event and sets ready to true only when the key is
 * non-empty.
 */
package app.widget.core;

import android.content.Context;
import android.text.TextUtils;

import org.jetbrains.annotations.Nullable;

public final class SettingsLoader extends AdBaseManager {
    @Nullable
    public volatile static SettingsLoader instance;
    public boolean ready = false;
    public String configKey;
    
    @Nullable
    public static SettingsLoader getInstance() {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads, and the second check stops two threads from both creating one.
        if (instance == null) {
            synchronized (SettingsLoader.class) {
                if (instance == null) {
                    instance = new SettingsLoader();
                }
            }
        }
        return instance;
    }

    public void init(@Nullable AdSlotConfig config) {
        boolean enabled = false;
        MessageBuilder.debug("");
        if (config == null) {
            config = AdConfigManager.getConfig();
        }
        if (config == null) {
            MessageBuilder.warn("");
        } else {
            configKey = config.getValue(ConfigDecoder.decode(StringDecoder.decode("")));
            if (configKey != null) enabled = true;
            else {
                MessageBuilder.warn("");
                StorageHelper.logPairEvent(AdType.TENCENT.mName, ConfigDecoder.decode(StringDecoder.decode("")));
            }
        }
        if (enabled) {
            StorageHelper.logSimpleEvent(ConfigDecoder.decode(StringDecoder.decode("")));
            Context localContext = AppContextHolder2.getAppContext();
            if (localContext != null) {
                Context ignored = localContext.getApplicationContext();
            }
            String resolvedKey = this.configKey;
            Preconditions.requireArgument(resolvedKey, ConfigDecoder.decode(StringDecoder.decode("")));
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")));
            // An empty but non-null key still passed the enabled check, so it ends up here with
            // ready set to false.
            if (TextUtils.isEmpty(resolvedKey)) {
                MessageBuilder.warn("");
                ready = false;
            } else {
                ready = true;
                SdkLogger.logError(ConfigDecoder.decode(StringDecoder.decode("")) + resolvedKey);
            }
        } else {
            MessageBuilder.warn("");
        }
    }
}
