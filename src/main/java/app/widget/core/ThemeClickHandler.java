/*
 * Opens the theme detail screen for one tab item once the debounced base listener passes the click
 * and login is confirmed.
 */
package app.widget.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dl.niuniu.small.widget.adapter.ThemeListAdapter;
import com.dl.niuniu.small.widget.bean.MainIconTabListBean;
import com.dl.niuniu.small.widget.ui.act.ThemeDetailActivity;

public class ThemeClickHandler extends DebouncedClickListener {

    public final MainIconTabListBean.MainIconTabItemBean item;

    @Override
    public void onSafeClick(View v) {
        MainIconTabListBean.MainIconTabItemBean tempItem = this.item;
        Preconditions.requireNonNullWithMessage(tempItem, StringDecoder.decode(""));

        // Nothing happens when ensureLoggedIn returns false.
        if (ReceiverHelper.Companion.ensureLoggedIn()) {
            Context context = StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.getContext());
            Intent intent = new Intent(context, ThemeDetailActivity.class);
            intent.putExtra(StringDecoder.decode(""), item);
            // NEW_TASK is needed because the context comes from the application holder rather than
            // an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Only the bean is kept; the adapter argument is not stored.
     */
    public ThemeClickHandler(ThemeListAdapter adapter, MainIconTabListBean.MainIconTabItemBean bean) {
        this.item = bean;
    }
}
