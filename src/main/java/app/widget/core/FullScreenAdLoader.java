/*
 * Base for full-screen ad loaders: it relays every ad callback to an outer listener set after
 * construction, and only logs when none is set. Subclasses load, check validity, release and name
 * their slot; on an error the base also stamps expireTime from the slot's configured lifetime.
 */
package app.widget.core;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FullScreenAdLoader implements AdListener {
    @NotNull
    public final Context context;
    @NotNull
    public final AdSlotConfig.AdConfigListener config;
    /**
     * Set by the owner before loading; while it is null, every callback is only logged.
     */
    public AdListener listener;
    public long expireTime;

    public FullScreenAdLoader(@NotNull Context context, @NotNull AdSlotConfig.AdConfigListener config) {
        Preconditions.requireArgument(context, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(config, ConfigDecoder.decode(StringDecoder.decode("")));
        this.context = context;
        this.config = config;
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        } else {
            SdkLogger.logError(ConfigDecoder.decode(StringDecoder.decode("")));
        }
    }

    @Override
    public void onAdError(@Nullable FullScreenAdLoader error) {
        // The slot name from getAdInfo is checked below before it is used to look up the slot's
        // config.
        String slotName = getAdInfo().mName;
        Preconditions.requireState(slotName, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(slotName, ConfigDecoder.decode(StringDecoder.decode("")));
        AdSlotConfig adConfig = AdConfigManager.getConfig();
        AdSlotConfig.AdConfigItem adConfigItem = adConfig != null ? adConfig.getConfigItem(slotName) : null;
        // mLifetime is in seconds: 600 gives 600,000 ms, which puts expireTime ten minutes after
        // now.
        long lifetime = adConfigItem != null ? adConfigItem.mLifetime * 1000L : 0;
        // A missing config, a missing slot or a lifetime of zero or less falls back to 30 × 60 ×
        // 1000 = 1,800,000 ms, which is thirty minutes.
        if (lifetime <= 0) {
            lifetime = 30 * 60 * 1000;
        }
        expireTime = System.currentTimeMillis() + lifetime;

        if (listener != null) {
            listener.onAdError(error);
        } else {
            SdkLogger.logError(ConfigDecoder.decode(StringDecoder.decode("")));
        }
    }

    @Override
    public void onAdMessage(@Nullable String message) {
        if (listener != null) {
            listener.onAdMessage(message);
        } else {
            SdkLogger.logError(ConfigDecoder.decode(StringDecoder.decode("")));
        }
    }

    @Override
    public void onADClick() {
        if (listener != null) {
            listener.onADClick();
        } else {
            SdkLogger.logError(ConfigDecoder.decode(StringDecoder.decode("")));
        }
    }

    @Override
    public void onADShow() {
        if (listener != null) {
            listener.onADShow();
        } else {
            SdkLogger.logError(ConfigDecoder.decode(StringDecoder.decode("")));
        }
    }

    @Override
    public void onAdStateChanged(boolean state) {
        if (listener != null) {
            listener.onAdStateChanged(state);
        } else {
            SdkLogger.logError(ConfigDecoder.decode(StringDecoder.decode("")));
        }
    }

    /**
     * Subclasses implement loading, the validity check, release, and the slot type whose name keys
     * the config lookup.
     */
    public abstract void load();

    public abstract boolean isValid();

    public abstract void release();

    @NotNull
    public abstract AdType getAdInfo();
}
