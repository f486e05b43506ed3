/*
 * Immutable, serializable pair of two nullable values. It has value-based equality, a hash
 * combining both parts, and a parenthesised string form.
 */
package app.widget.core;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Pair3<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair3(A a, B b) {
        this.first = a;
        this.second = b;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof Pair3) {
                Pair3 pair3 = (Pair3) other;
                // Two pairs are equal when both parts match under a null-safe comparison. The same
                // instance counts as equal at once.
                if (!Preconditions.equalsNullSafe(this.first, pair3.first) || !Preconditions.equalsNullSafe(this.second, pair3.second)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        A a = this.first;
        // For example, a first part hashing to 2 and a second hashing to 5 give 2*31+5 = 67. A
        // null part counts as 0.
        int iHashCode = (a != null ? a.hashCode() : 0) * 31;
        B b = this.second;
        return iHashCode + (b != null ? b.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "(" + this.first + StringDecoder.decode("Kxg=") + this.second + ")";
    }
}
