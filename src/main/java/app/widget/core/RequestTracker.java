/*
 * Holds a request manager's requests. The set holds them only weakly, through a WeakHashMap, while
 * paused requests sit in a strongly held list.
 */
package app.widget.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The requests of a request manager, with those stopped while it is paused.
 */
public class RequestTracker {
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    /** Requests stopped by a pause, held strongly until they are begun again. */
    public final List<Request> pendingRemoval = new ArrayList<>();
    public boolean isPaused;

    /** Clears the request if this tracker holds it, and recycles it when that is safe. */
    public boolean removeRequest(@Nullable Request request, boolean isSafeToRecycle) {
        if (request == null) {
            // Having nothing to remove counts as success.
            return true;
        }
        boolean isOwnedByUs = requests.remove(request);
        // pendingRemoval.remove runs first in the ||, so it always runs, even when the set already
        // held the request.
        isOwnedByUs = pendingRemoval.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            request.clear();
            if (isSafeToRecycle) {
                request.recycle();
            }
        }
        return isOwnedByUs;
    }
}
