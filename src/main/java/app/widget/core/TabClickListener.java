/*
 * Debounced click listener that opens the widget detail screen for its tab item; the adapter
 * passed to the constructor is not stored.
 */
package app.widget.core;

import android.view.View;

import com.dl.niuniu.small.widget.adapter.WidgetListAdapter;
import com.dl.niuniu.small.widget.bean.WidgetTabListBean;
import com.dl.niuniu.small.widget.ui.act.WidgetDetailAct;

public class TabClickListener extends DebouncedClickListener {
    public final WidgetTabListBean.WidgetTabItemBean tabItem;

    public TabClickListener(final WidgetListAdapter adapter, WidgetTabListBean.WidgetTabItemBean tabItem) {
        this.tabItem = tabItem;
    }


    @Override
    public void onSafeClick(View v) {
        WidgetDetailAct.launch(tabItem);
    }
}
