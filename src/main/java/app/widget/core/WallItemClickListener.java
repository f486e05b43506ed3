/*
 * Click listener bound to one wall item; on click it hands that item to the adapter's item click
 * listener.
 */
package app.widget.core;

import android.view.View;

import com.dl.niuniu.small.widget.adapter.StaticWallAdapter;
import com.dl.niuniu.small.widget.bean.StaticWallListBean;

public class WallItemClickListener implements View.OnClickListener {

    public final StaticWallAdapter adapter;
    public final StaticWallListBean.StaticWallListDetailBean bean;

    public WallItemClickListener(StaticWallAdapter adapter, StaticWallListBean.StaticWallListDetailBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        AppLog2.logDebug(StringDecoder.decode("") + adapter.itemClickListener + StringDecoder.decode("") + bean);
        // The adapter's listener is read at click time, so one assigned after binding still gets
        // the click; with none set, the click is only logged.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(bean);
        }
    }
}
