/*
 * Runnable that initializes the ad owner with the application context. It then registers the
 * original context with MainThreadHolder under this class's name, always after init has returned.
 */
package app.widget.core;

import android.content.Context;

public class InitTask implements Runnable {
    public final Context context;
    public final AdOwner initializer;

    public InitTask(AdOwner initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        this.initializer.init(this.context.getApplicationContext());
        MainThreadHolder.register(InitTask.class.getName(), this.context);
    }
}
