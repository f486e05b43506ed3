/*
 * Step is always 1, so IndexRange(2, 4) covers 2, 3 and 4.
 */
package app.widget.core;

/** Indices from start to end (both included), one by one. */
public class IndexRange extends IndexProgression {
    public IndexRange(int start, int end) {
        super(start, end, 1);
    }
}
