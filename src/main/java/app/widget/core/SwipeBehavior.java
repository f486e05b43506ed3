/*
 * Abstract swipe helper bound to one view and its index; subclasses define settling, flinging,
 * dragging and state computation.
 */
package app.widget.core;

import android.view.View;
import android.widget.OverScroller;

public abstract class SwipeBehavior {
    public int index;
    public View view;
    public SwipeBehavior.ScrollState state;

    /**
     * maxScroll is the view width times the index, negated, so the result is true only for axes 0
     * when both are nonzero; width 300 and index 2 give -600 and true.
     */
    public boolean canScroll(int axes) {
        int maxScroll = -view.getWidth() * index;
        return (axes == 0 && maxScroll != 0);
    }

    public abstract void startSettle(OverScroller scroller, int duration, int velocityX);

    public abstract void startFling(OverScroller scroller, int minY, int maxY);


    public abstract boolean onDrag(int dx, float minY);

    public SwipeBehavior(int index, View view) {
        this.index = index;
        this.view = view;
        this.state = new ScrollState();
    }

    public abstract ScrollState computeState(int width, int axes);

    public static final class ScrollState {
        public int offset;
        public int position;
        public boolean settled;
    }
}
