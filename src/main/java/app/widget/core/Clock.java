package app.widget.core;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The device's time in seconds, set off by what the server's clock told ({@link #timeDelta}).
 */
public final class Clock {
    public static final AtomicLong timeDelta = new AtomicLong(0L);

    public static long now() {
        return System.currentTimeMillis() / 1000 + timeDelta.get();
    }
}
