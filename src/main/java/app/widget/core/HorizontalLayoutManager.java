/*
 * A LinearLayoutManager that also keeps the activity it was made for; orientation and reverse
 * layout are passed straight to the base class.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The pay page's layout manager for the users' comments (a row inside the page's scroll view).
 */
public class HorizontalLayoutManager extends LinearLayoutManager {
    public final Activity activity;

    public HorizontalLayoutManager(Activity activity, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.activity = activity;
    }
}
