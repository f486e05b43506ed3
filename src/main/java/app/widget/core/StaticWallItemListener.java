/*
 * Forwards a click on a static wall item to StaticWallPreviewAct.onItemClicked, together with the
 * owning activity, after checking the clicked item with Preconditions.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.adapter.StaticWallAdapter;
import com.dl.niuniu.small.widget.bean.StaticWallListBean;
import com.dl.niuniu.small.widget.ui.act.StaticWallPreviewAct;

public final class StaticWallItemListener implements StaticWallAdapter.StaticWallItemClickListener {
    @Override
    public final void onItemClick(StaticWallListBean.StaticWallListDetailBean staticWallListDetailBean) {
        // The activity is fixed at construction, and this listener keeps a reference to it for as
        // long as the listener itself is kept.
        StaticWallPreviewAct act = this.act;
        Preconditions.requireParameter(staticWallListDetailBean, StringDecoder.decode("bkw="));
        StaticWallPreviewAct.onItemClicked(act, staticWallListDetailBean);
    }

    public final StaticWallPreviewAct act;

    public StaticWallItemListener(StaticWallPreviewAct staticWallPreviewAct) {
        this.act = staticWallPreviewAct;
    }
}
