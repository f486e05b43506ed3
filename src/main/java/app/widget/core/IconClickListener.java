/*
 * When an icon row is tapped, toggles the icon's selected flag, redraws that row in the adapter
 * and notifies the adapter's select listener, if one is set.
 */
package app.widget.core;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.widget.adapter.IconSelectSetListAdapter;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;

public class IconClickListener extends DebouncedClickListener {
    public final IconSelectSetListAdapter adapter;
    public final IconDetailItemBean.IconImgDetailBean bean;
    public final BaseViewHolder holder;

    @Override
    public void onSafeClick(View view) {
        bean.setSelect(!bean.isSelect());
        // getAdapterPosition is read at click time, so the row refreshed is where the holder sits
        // now, which can differ from its position when bound.
        adapter.notifyItemChanged(holder.getAdapterPosition());
        IconSelectSetListAdapter.OnSelectListener onSelectListener = adapter.selectListener;
        if (onSelectListener != null) {
            onSelectListener.onSelect();
        }
    }

    public IconClickListener(IconSelectSetListAdapter adapter, IconDetailItemBean.IconImgDetailBean bean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }
}
