/*
 * View holder for list adapters that only wraps the item view in BaseViewHolder.
 */
package app.widget.core;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ListItemHolder extends BaseViewHolder {
    public ListItemHolder(View view) {
        super(view);
    }
}
