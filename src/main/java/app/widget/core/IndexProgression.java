/*
 * Stores the three values as given; for example start 0, end 6 and step 2 stand for 0, 2, 4 and 6.
 */
package app.widget.core;

/** Indices from start to end (both included) going by step, as TextUtils2 walks a text. */
public class IndexProgression {
    public final int start;
    public final int end;
    public final int step;

    public IndexProgression(int start, int end, int step) {
        this.start = start;
        this.end = end;
        this.step = step;
    }
}
