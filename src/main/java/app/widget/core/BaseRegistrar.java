/*
 * Abstract Glide app module base: subclasses must list their supported classes, and the factory
 * hook returns null unless a subclass overrides it.
 */
package app.widget.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.module.AppGlideModule;

import java.util.Set;

public abstract class BaseRegistrar extends AppGlideModule {
    @NonNull
    public abstract Set<Class<?>> getSupportedClasses();

    @Nullable
    public RequestManagerRetriever.RequestManagerFactory getDefaultOptions() {
        return null;
    }
}
