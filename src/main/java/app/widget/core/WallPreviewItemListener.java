/*
 * Adapter click listener that forwards a tapped video item to DynamicWallPreviewAct.onVideoClick,
 * together with the activity it was built with.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.adapter.MainVideoAdapter;
import com.dl.niuniu.small.widget.bean.StaticWallListBean;
import com.dl.niuniu.small.widget.ui.act.DynamicWallPreviewAct;

public final class WallPreviewItemListener implements MainVideoAdapter.MainVideoItemClickListener {
    public final DynamicWallPreviewAct act;

    public WallPreviewItemListener(DynamicWallPreviewAct dynamicWallPreviewAct) {
        this.act = dynamicWallPreviewAct;
    }

    @Override
    public void onItemClick(StaticWallListBean.StaticWallListDetailBean bean) {
        // The static method takes the activity as an argument, so this listener keeps the activity
        // reference for as long as it lives.
        DynamicWallPreviewAct.onVideoClick(act, bean);
    }
}
