/*
 * Delivers one progress and total pair to each progress listener of a task. It loops over a copy
 * of the listener list, so a listener can add or remove listeners during its callback without
 * breaking the loop.
 */
package app.widget.core;

import java.util.ArrayList;

public class ProgressNotifier implements Runnable {

    public final AbstractTask<?> owner;
    public final long progress;
    public final long total;

    public ProgressNotifier(AbstractTask<?> owner, long progress, long total) {
        this.owner = owner;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public void run() {
        for (ResourceMarker listener : new ArrayList<>(owner.progressListeners)) {
            listener.onProgress(progress, total);
        }
    }
}
