/*
 * Single-method predicate that tests whether a possibly null update object matches.
 */
package app.widget.core;

import androidx.annotation.Nullable;

public interface Matcher2 {
    boolean matches(@Nullable Object update);
}
