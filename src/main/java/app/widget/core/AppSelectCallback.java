/*
 * Handles a tap in the local app list. The chosen icon item is posted on the event bus under a
 * decoded key before the selection activity is finished.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.adapter.SelectLocalAppListAdapter;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;
import com.dl.niuniu.small.widget.ui.act.SelectLocalAppAct;

public final class AppSelectCallback implements SelectLocalAppListAdapter.OnLocalAppClickListener {
    public final SelectLocalAppAct activity;

    public AppSelectCallback(SelectLocalAppAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(IconDetailItemBean.IconImgDetailBean it) {
        EventBus2.Holder.INSTANCE.post(StringDecoder.decode(""), it);
        activity.finish();
    }
}
