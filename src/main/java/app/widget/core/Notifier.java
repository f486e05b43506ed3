package app.widget.core;

import java.util.List;

/**
 * What a {@link PermissionResultListener} does by default when its permissions are denied.
 */
public class Notifier {

    /** A denial asks nothing of a listener that has no answer of its own to it. */
    public static void notifyChanged(PermissionResultListener listener, List<String> permissions, boolean doNotAskAgain) {
    }
}
