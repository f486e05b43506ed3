/*
 * Horizontal swipe behavior for a drawer that slides left off-screen. computeState clamps x to the
 * range from minus the view width to zero, and the settle and fling methods start OverScroller
 * runs along x only.
 */
package app.widget.core;

import android.view.View;
import android.widget.OverScroller;

public class DrawerScroller extends SwipeBehavior {

    public DrawerScroller(View view) {
        super(1, view);
    }

    @Override
    public ScrollState computeState(int x, int y) {
        state.position = x;
        state.offset = y;
        state.settled = false;

        // Only a raw x of exactly zero counts as settled; the check happens before clamping.
        if (x == 0) {
            state.settled = true;
        }

        if (state.position >= 0) {
            state.position = 0;
        }

        if (state.position <= -view.getWidth()) {
            state.position = -view.getWidth();
        }

        return state;
    }

    @Override
    public void startSettle(OverScroller scroller, int distance, int duration) {
        // Example with width 300 and distance -120: the scroll starts at x 120 and moves by 180,
        // ending at 300.
        scroller.startScroll(Math.abs(distance), 0, view.getWidth() - Math.abs(distance), 0, duration);
    }

    @Override
    public void startFling(OverScroller scroller, int velocity, int duration) {
        scroller.startScroll(-Math.abs(velocity), 0, Math.abs(velocity), 0, duration);
    }

    @Override
    public boolean onDrag(int deltaX, float direction) {
        return direction > view.getWidth();
    }
}
