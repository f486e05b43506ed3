/*
 * Gives each thread its own formatter for HTTP dates; the ThreadLocal creates it on first use in
 * that thread.
 */
package app.widget.core;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The HTTP date format (RFC 1123, in GMT), one per thread since a date format is not thread-safe.
 */
public final class HttpDateFormat {
    public static final ThreadLocal<DateFormat> FORMATS = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            // Locale.US fixes the English day and month names regardless of the device language,
            // and the time zone is fixed to GMT.
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            return format;
        }
    };

    /**
     * No instances; only the static get is used.
     */
    private HttpDateFormat() {
    }

    public static DateFormat get() {
        return FORMATS.get();
    }
}
