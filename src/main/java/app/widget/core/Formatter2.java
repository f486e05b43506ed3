package app.widget.core;

import java.util.Locale;

/**
 * Formats the download engine's messages and names, independent of the device's locale.
 */
public final class Formatter2 {

    public static String format(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }
}
