/*
 * Runs a deferred resize that grows a view's height and top padding by offset minus
 * originalPadding, then reapplies the layout params.
 */
package app.widget.core;

import android.view.View;
import android.view.ViewGroup;

public class ViewResizeTask implements Runnable {
    public final ViewGroup.LayoutParams params;
    public final View view;
    public final int offset;
    public final Integer originalPadding;

    public ViewResizeTask(ViewGroup.LayoutParams params, View view, int offset, Integer originalPadding) {
        this.params = params;
        this.view = view;
        this.offset = offset;
        this.originalPadding = originalPadding;
    }

    @Override
    public void run() {
        // With height 100, offset 24 and originalPadding 0, height becomes 124 and top padding
        // rises by 24. getHeight is read when the task runs, and originalPadding is unboxed, so it
        // must not be null.
        params.height = ((view.getHeight() + offset) - originalPadding);
        view.setPadding(view.getPaddingLeft(), (view.getPaddingTop() + offset) - originalPadding,
                view.getPaddingRight(), view.getPaddingBottom());
        view.setLayoutParams(params);
    }
}
