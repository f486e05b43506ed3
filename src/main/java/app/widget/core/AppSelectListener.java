/*
 * When a local app is picked in the list, posts the picked item on the event bus under a decoded
 * event key, then finishes the selecting activity, so each single pick closes the picker.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.adapter.SelectLocalAppListAdapter;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;
import com.dl.niuniu.small.widget.ui.act.SelectLocalAppAct;

public final class AppSelectListener implements SelectLocalAppListAdapter.OnLocalAppClickListener {
    public final SelectLocalAppAct activity;

    @Override
    public final void onItemClick(IconDetailItemBean.IconImgDetailBean appInfo) {
        EventBus2.Holder.INSTANCE.post(StringDecoder.decode(""), appInfo);
        this.activity.finish();
    }

    public AppSelectListener(SelectLocalAppAct activity) {
        this.activity = activity;
    }
}
