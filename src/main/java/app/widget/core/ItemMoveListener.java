/*
 * Callbacks for moving one RecyclerView item onto another, returning a boolean, and for clearing
 * an item.
 */
package app.widget.core;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemMoveListener {

    boolean onItemMove(RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder);

    void onItemClear(RecyclerView.ViewHolder viewHolder);
}
