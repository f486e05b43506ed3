/*
 * Removes the adapter data item at the position fixed when the listener was built, then refreshes
 * the whole list, with clicks passing through the debounced base class.
 */
package app.widget.core;

import android.view.View;

import com.dl.niuniu.small.widget.adapter.IconCustomAddAdapter;

public class DeleteItemClickListener extends DebouncedClickListener {

    public final IconCustomAddAdapter adapter;
    public final int position;

    public DeleteItemClickListener(IconCustomAddAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSafeClick(View view) {
        adapter.getData().remove(position);
        adapter.notifyDataSetChanged();
    }

}
