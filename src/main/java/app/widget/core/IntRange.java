/*
 * Models a closed integer range from start to end with step 1 on top of IntProgression; a range
 * whose start is greater than its end is empty.
 */
package app.widget.core;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntRange extends IntProgression implements ClosedRange {

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The text is start, then the fixed separator, then end.
        MessageBuilder.appendWithSeparator(builder, this.start, "KRY=");
        return builder.append(this.end).toString();
    }

    public boolean isEmpty() {
        return this.start > this.end;
    }

    public int hashCode() {
        // Every empty range hashes to -1 to agree with equals, which treats any two empty ranges
        // as equal; a non-empty range 2..5 hashes to 31*2+5 = 67.
        return this.isEmpty() ? -1 : 31 * this.start + this.end;
    }

    public boolean equals(@Nullable Object other) {
        if (other instanceof IntRange) {
            // Empty ranges compare equal whatever their bounds, so 5..1 equals 9..3.
            if (this.isEmpty() && ((IntRange)other).isEmpty()) {
                return true;
            } else {
                return this.start == ((IntRange)other).start && this.end == ((IntRange)other).end;
            }
        } else {
            return false;
        }
    }

    @NotNull
    public Comparable getEndInclusive() {
        return this.end;
    }

    @NotNull
    public Comparable getStart() {
        return this.start;
    }

    public IntRange(int a, int b) {
        super(a, b, 1);
    }

    static {
        new IntRange(1, 0);
    }
}
