/*
 * Forwards each wallpaper item clicked in IconSetWallPaperAdapter to the WallPaperSetView select
 * listener given at construction, after passing the item through
 * Preconditions.requireNonNullWithText.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.adapter.IconSetWallPaperAdapter;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;
import com.dl.niuniu.small.widget.ui.view.WallPaperSetView;

public final class WallPaperClickAdapter implements IconSetWallPaperAdapter.OnWallPaperClickListener {

    public final WallPaperSetView.OnWallPaperSelectListener listener;

    @Override
    public final void onItemClick(IconDetailItemBean.WallPaperDetailBean item) {
        Preconditions.requireNonNullWithText(item, StringDecoder.decode("bkw="));
        this.listener.onWallPaperClick(item);
    }

    public WallPaperClickAdapter(WallPaperSetView.OnWallPaperSelectListener listener) {
        super();
        this.listener = listener;
    }
}
