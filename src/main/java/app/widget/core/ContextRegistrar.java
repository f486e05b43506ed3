package app.widget.core;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface ContextRegistrar {
    void register(
            @NonNull Context context, @NonNull EngineComponents engineComponents);
}
