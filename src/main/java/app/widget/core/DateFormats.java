/*
 * Offers two ways to format the current time as text. formatCurrentTime builds a new
 * SimpleDateFormat on every call, while formatNow reuses one formatter per thread through a
 * ThreadLocal.
 */
package app.widget.core;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormats {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
    public static final ThreadLocal<SimpleDateFormat> localDateFormat;

    static {
        new SimpleDateFormat(StringDecoder.decode(""));
        // SimpleDateFormat keeps mutable state while formatting, so each thread gets its own
        // instance from initialValue on its first get instead of sharing dateFormat.
        localDateFormat = new ThreadLocal<SimpleDateFormat>() {
            @Override
            public SimpleDateFormat initialValue() {
                return new SimpleDateFormat(StringDecoder.decode(""));
            }
        };
    }

    public static String formatCurrentTime() {
        Date date = new Date(System.currentTimeMillis());
        return new SimpleDateFormat(StringDecoder.decode("")).format(date);
    }

    public static String formatNow() {
        return localDateFormat.get().format(new Date());
    }
}
