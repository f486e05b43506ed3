/*
 * Runnable that hands a ViewGroup to an AdSupplierBase.Callback's onAdd when run, so the call can
 * be posted for later execution.
 */
package app.widget.core;

import android.view.ViewGroup;

public class GroupAddTask implements Runnable {
    public final AdSupplierBase.Callback callback;
    public final ViewGroup group;

    @Override
    public void run() {
        this.callback.onAdd(this.group);
    }

    public GroupAddTask(AdSupplierBase.Callback callback, ViewGroup group) {
        this.callback = callback;
        this.group = group;
    }
}
