/*
 * A LinearLayoutManager that refuses vertical scrolling, so a RecyclerView using it lays out its
 * items but never scrolls them vertically itself. Horizontal scrolling keeps the default
 * behaviour.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The pay page's layout manager for the VIP functions: the list does not scroll by itself, the page's
 * scroll view does.
 */
public class NonScrollingLayoutManager extends LinearLayoutManager {
    public final Activity activity;

    public NonScrollingLayoutManager(Activity activity, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
