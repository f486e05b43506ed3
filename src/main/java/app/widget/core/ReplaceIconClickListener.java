/*
 * Handles a tap in a row of the custom icon list. It stores that row's position on the adapter,
 * then opens the image picker from the adapter's context.
 */
package app.widget.core;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.widget.adapter.IconCustomAddAdapter;
import com.dl.niuniu.small.widget.bean.IconCustomAddInfoBean;

// 点击新图标：记下这一行，去相册选一张图片（结果回到 IconCustomActivity 的 12345 请求）
public class ReplaceIconClickListener extends DebouncedClickListener {
    public final IconCustomAddAdapter adapter;
    public final IconCustomAddInfoBean bean;
    public final BaseViewHolder holder;

    public ReplaceIconClickListener(IconCustomAddAdapter adapter, IconCustomAddInfoBean bean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onSafeClick(View v) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not bound to
        // a row at the time of the tap.
        adapter.selectedPosition = holder.getAdapterPosition();
        // The adapter's context must be an Activity, or this cast throws.
        AppUtils.requestPickImage((Activity) adapter.getContext(), 12345);
    }
}
