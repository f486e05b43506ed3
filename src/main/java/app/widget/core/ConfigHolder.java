/*
 * A process-wide singleton with one mutable observer field that stays null until it is set. Both
 * the static instance and getInstance return the same object.
 */
package app.widget.core;

import com.bytedance.applog.IOaidObserver;

/**
 * Holds the OAID observer the analytics start hands in; ConversionReporter requires it once an OAID arrives.
 */
public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();

    public IOaidObserver callback;

    public static ConfigHolder getInstance() {
        return instance;
    }
}
