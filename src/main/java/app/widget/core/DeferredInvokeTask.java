/*
 * Captures the arguments of a handler call so the call can run later as a Runnable. run() passes
 * the context, request code and flag to the owner's handle method, then registers this class's
 * name with the context through MainThreadHolder.
 */
package app.widget.core;

import android.content.Context;

public class DeferredInvokeTask implements Runnable {
    public final ActionHandler owner;
    public final Context context;
    public final int requestCode;
    public final boolean enabled;

    @Override
    public void run() {
        this.owner.handle(this.context, this.requestCode, this.enabled);
        MainThreadHolder.register(DeferredInvokeTask.class.getName(), this.context);
    }

    public DeferredInvokeTask(ActionHandler owner, Context context, int requestCode, boolean enabled) {
        this.owner = owner;
        this.context = context;
        this.requestCode = requestCode;
        this.enabled = enabled;
    }
}
