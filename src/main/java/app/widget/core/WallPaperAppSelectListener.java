/*
 * Handles a tap on a local app in the wallpaper app-selection list by publishing the chosen item
 * on the event bus and closing the selecting activity.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.adapter.SelectLocalAppListAdapter;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;
import com.dl.niuniu.small.widget.ui.act.WallPaperSettingAppAct;

public final class WallPaperAppSelectListener implements SelectLocalAppListAdapter.OnLocalAppClickListener {
    public final WallPaperSettingAppAct activity;

    @Override
    public final void onItemClick(IconDetailItemBean.IconImgDetailBean bean) {
        // Posting comes before finish so the bean is sent while the activity is still alive;
        // subscribers receive it under the key given as the first argument.
        EventBus2.Holder.INSTANCE.post(StringDecoder.decode(""), bean);
        activity.finish();
    }

    public WallPaperAppSelectListener(WallPaperSettingAppAct activity) {
        this.activity = activity;
    }
}
