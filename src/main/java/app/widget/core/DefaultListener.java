/*
 * A listener that only stores the activity it was built with, holding a strong reference to it for
 * as long as the listener lives.
 */
package app.widget.core;

import android.app.Activity;

/**
 * The listener a dialog gets by default: it only knows the activity the dialog is shown over.
 */
public class DefaultListener implements Callbacks.Listener {
    public final Activity target;

    public DefaultListener(Activity target) {
        this.target = target;
    }
}
