/*
 * Lets an implementer choose, for each view holder, which swipe and drag directions a RecyclerView
 * item allows.
 */
package app.widget.core;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemSwipeCallback {
    int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
    int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
