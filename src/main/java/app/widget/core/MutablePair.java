/*
 * Two-slot holder with public mutable fields, compared by value.
 */
package app.widget.core;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MutablePair<T> {

    @Nullable
    public T first;

    @Nullable
    public T second;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MutablePair)) {
            return false;
        }
        MutablePair<?> p = (MutablePair<?>) o;
        // Each side matches when both hold the same reference, null included, or are equal by
        // equals(); the null check keeps equals from throwing.
        return (p.first == first || (p.first != null && p.first.equals(first)))
                && (p.second == second || (p.second != null && p.second.equals(second)));
    }

    @Override
    public int hashCode() {
        // XOR of the two hashes, with null counted as 0, so swapped values hash the same and a
        // pair of two equal values hashes to 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return EncodedStrings.decode("")
                + first
                + " "
                + second
                + EncodedStrings.decode("");
    }
}
