/*
 * Runnable that attaches the given container through the action handler when it runs, for example
 * when posted to a thread.
 */
package app.widget.core;

import android.view.ViewGroup;

public class ViewAttachTask implements Runnable {
    public final ViewGroup container;
    public final ActionHandler handler;

    public ViewAttachTask(ActionHandler actionHandler, ViewGroup viewGroup) {
        this.handler = actionHandler;
        this.container = viewGroup;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.handler.attach(this.container);
    }
}
