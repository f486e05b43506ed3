/*
 * A declaration container that also reports a non-null target class.
 */
package app.widget.core;

import org.jetbrains.annotations.NotNull;

public interface TargetClassProvider extends DeclarationContainer {
    @NotNull
    Class<?> getTargetClass();
}
