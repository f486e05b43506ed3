package app.widget.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Splash requests made before the ad SDK was ready.
 */
public final class PendingRequests {
    public static final List<AdLoader> entries = new ArrayList<>();
}
