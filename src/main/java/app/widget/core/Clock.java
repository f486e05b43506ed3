/*
 * Keeps an app-wide offset, in seconds, between the server's clock and the device's; now adds it
 * to device seconds. calibrate parses an HTTP date and replaces the offset only when the new value
 * differs from it by more than the tolerance.
 */
package app.widget.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The device's time in seconds, set off by what the server's clock told ({@link #timeDelta}).
 */
public final class Clock {
    public static final AtomicLong timeDelta = new AtomicLong(0L);

    public static long now() {
        return System.currentTimeMillis() / 1000 + timeDelta.get();
    }

    /**
     * Sets {@link #timeDelta} from the server's HTTP date when it is off from the present delta
     * by more than {@code toleranceSeconds}.
     */
    public static void calibrate(String serverDate, Date clientNow, int toleranceSeconds) {
        try {
            // Locale.US so English day and month names parse whatever the device's language; a new
            // format per call since SimpleDateFormat is not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            // Example: a server time of 12:00:30 against a client time of 12:00:00 gives 30; with
            // 28 stored and a tolerance of 5, |30 - 28| = 2 keeps 28.
            long delta = (format.parse(serverDate).getTime() - clientNow.getTime()) / 1000;
            if (Math.abs(delta - timeDelta.get()) > toleranceSeconds) {
                timeDelta.set(delta);
            }
        } catch (ParseException e) {
            // A malformed date leaves the offset unchanged.
            e.printStackTrace();
        }
    }
}
