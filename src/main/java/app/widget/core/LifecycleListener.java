/*
 * Change listener that starts each lifecycle object as soon as it is added and does nothing when
 * one is removed.
 */
package app.widget.core;

import androidx.annotation.NonNull;

public class LifecycleListener implements ChangeListener {
    @Override
    public void onAdded(@NonNull LifecycleListener2 glideLifecycle) {
        glideLifecycle.onStart();
    }

    @Override
    public void onRemoved(@NonNull LifecycleListener2 glideLifecycle) {
    }
}
