package app.widget.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

public abstract class BaseRegistrar extends BaseModule2 {
    @NonNull
    public abstract Set<Class<?>> getSupportedClasses();

    @Nullable
    public ErrorHandler.Options getDefaultOptions() {
        return null;
    }
}
