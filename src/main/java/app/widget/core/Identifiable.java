/*
 * Lets an object expose an identifier string, which may be null.
 */
package app.widget.core;

import androidx.annotation.Nullable;

public interface Identifiable {

    @Nullable
    String getIdentifier();
}
