/*
 * Runs the Updater's check with the stored context, then registers that context with
 * MainThreadHolder.
 */
package app.widget.core;

import android.content.Context;

public class ContextTask implements Runnable {

    public final Updater task;
    public final Context context;

    public ContextTask(Updater task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public void run() {
        task.checkUpdate(context);
        // Skipped if checkUpdate throws.
        MainThreadHolder.register(ContextTask.class.getName(), context);
    }
}
