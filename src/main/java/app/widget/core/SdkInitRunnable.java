/*
 * Runs the owner's init with the stored context, then registers this class name with the context.
 * The registration is skipped if init throws.
 */
package app.widget.core;

import android.content.Context;

public class SdkInitRunnable implements Runnable {
    public final NativeAdOwner initializer;
    public final Context context;

    public SdkInitRunnable(NativeAdOwner initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.init(context);
        MainThreadHolder.register(SdkInitRunnable.class.getName(), context);
    }
}
