/*
 * A plain Dialog subclass whose only addition is a public listener field that the owner sets and
 * reads.
 */
package app.widget.core;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that hands the user's choices to its {@link Listener}.
 */
public class Callbacks extends Dialog {
    public Listener listener;

    public Callbacks(Context context) {
        super(context);
    }

    /** What a dialog (or a queued task) is told through. */
    public interface Listener {
    }
}
