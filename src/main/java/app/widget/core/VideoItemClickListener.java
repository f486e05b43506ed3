/*
 * Click listener bound to one list item that reports that item's bean to the adapter's item click
 * listener.
 */
package app.widget.core;

import android.view.View;

import com.dl.niuniu.small.widget.adapter.MainVideoAdapter;
import com.dl.niuniu.small.widget.bean.StaticWallListBean;

public class VideoItemClickListener implements View.OnClickListener {
    public final MainVideoAdapter adapter;
    public final StaticWallListBean.StaticWallListDetailBean bean;

    public VideoItemClickListener(MainVideoAdapter mainVideoAdapter, StaticWallListBean.StaticWallListDetailBean staticWallListDetailBean) {
        this.adapter = mainVideoAdapter;
        this.bean = staticWallListDetailBean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The listener is read at click time, so one set after this object was created is still
        // used; when it is null the click is ignored.
        MainVideoAdapter.MainVideoItemClickListener mainVideoItemClickListener = this.adapter.itemClickListener;
        if (mainVideoItemClickListener != null) {
            mainVideoItemClickListener.onItemClick(this.bean);
        }
    }
}
