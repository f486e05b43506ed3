/*
 * Declaration container whose items expose a name that may be null.
 */
package app.widget.core;

import org.jetbrains.annotations.Nullable;

public interface NamedItem<T> extends DeclarationContainer {
    @Nullable
    String getName();
}
