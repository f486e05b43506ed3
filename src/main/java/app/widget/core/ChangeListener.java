package app.widget.core;

import androidx.annotation.NonNull;

public interface ChangeListener {
    void onAdded(@NonNull LifecycleListener2 listener);

    void onRemoved(@NonNull LifecycleListener2 listener);
}
