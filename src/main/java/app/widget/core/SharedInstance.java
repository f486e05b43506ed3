/*
 * Exposes one eagerly created instance of a class that has no state.
 */
package app.widget.core;

import org.jetbrains.annotations.NotNull;

public final class SharedInstance {
    @NotNull
    public static final SharedInstance instance = new SharedInstance();
}
