/*
 * Click handler for one item of an IconSetWallPaperAdapter, tied to that item's bean; clicks
 * arrive through the DebouncedClickListener base as onSafeClick.
 */
package app.widget.core;

import android.view.View;

import com.dl.niuniu.small.widget.adapter.IconSetWallPaperAdapter;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;

public class WallPaperClickListener extends DebouncedClickListener {
    public final IconSetWallPaperAdapter adapter;
    public final IconDetailItemBean.WallPaperDetailBean bean;

    public WallPaperClickListener(IconSetWallPaperAdapter adapter, IconDetailItemBean.WallPaperDetailBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onSafeClick(View v) {
        // The listener is read at click time, so one set after binding is used; with none set the
        // click does nothing.
        IconSetWallPaperAdapter.OnWallPaperClickListener listener = adapter.wallPaperClickListener;
        if (listener != null) {
            listener.onItemClick(bean);
        }
    }
}
